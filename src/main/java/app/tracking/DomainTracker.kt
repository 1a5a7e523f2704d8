package app.tracking

import android.content.SharedPreferences

/** Counts the answers given in each competency domain, and how many were right, in [prefs]. */
class DomainTracker(private val prefs: SharedPreferences) {
    fun recordAnswer(domain: String, correct: Boolean) {
        val answered = "domain_answered_$domain"
        val right = "domain_correct_$domain"
        prefs.edit()
            .putInt(answered, prefs.getInt(answered, 0) + 1)
            .putInt(right, prefs.getInt(right, 0) + if (correct) 1 else 0)
            .apply()
    }
}
