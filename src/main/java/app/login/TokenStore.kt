package app.login

import android.content.SharedPreferences

/** The signed-in user's token from the sign-in, kept in the app's private preferences; null when signed out. */
class TokenStore(private val prefs: SharedPreferences) {
    fun getToken(): String? = prefs.getString(TOKEN, null)

    fun saveToken(token: String) {
        prefs.edit().putString(TOKEN, token).apply()
    }

    private companion object {
        const val TOKEN = "token"
    }
}
