package settings

import android.content.SharedPreferences

/** The learner's stored settings and standings. */
class UserPreferences(val prefs: SharedPreferences)
