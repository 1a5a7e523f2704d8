package app.login

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in user's token from the sign-in, kept in the app's private preferences; null when signed out. */
class TokenStore(private val prefs: SharedPreferences) {
    private val stored = MutableStateFlow(prefs.getString(TOKEN, null))

    /** The stored token as it changes, for screens that follow the sign-in. */
    val token: StateFlow<String?> = stored

    fun getToken(): String? = prefs.getString(TOKEN, null)

    fun saveToken(token: String) {
        prefs.edit().putString(TOKEN, token).apply()
        stored.value = token
    }

    private companion object {
        const val TOKEN = "token"
    }
}
