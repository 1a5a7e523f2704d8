package app.prefs

import android.content.SharedPreferences

/** The gamification preferences, as the competency store keeps them. */
class PrefsStore(val preferences: SharedPreferences)
