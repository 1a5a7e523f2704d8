package ai.zalvevan

import android.app.LocaleManager
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RuntimeEnvironment

/**
 * The host's part of the per-app language, which a device does and Robolectric doesn't: the language the app stored with
 * LocaleManager becomes the resources' locale qualifier, and the activity is recreated in it, as a device recreates it.
 */
object AppLanguageHost {
    /** The host's system language, as robolectric.properties sets it: the app's "System" choice. */
    private const val SYSTEM = "de"

    /** Applies the stored app language; when it differs from the resources' one, [scenario]'s activity is recreated. */
    fun apply(scenario: ActivityScenario<*>) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val stored = context.getSystemService(LocaleManager::class.java)!!.applicationLocales
        val language = if (stored.isEmpty) SYSTEM else stored[0].language
        if (context.resources.configuration.locales[0].language == language) return
        RuntimeEnvironment.setQualifiers("+$language")
        scenario.recreate()
    }
}
