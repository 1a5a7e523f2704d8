package storage

import android.content.SharedPreferences

/** Hands one SharedPreferences file to the stores that keep their data there. */
class PrefsHolder(val sharedPrefs: SharedPreferences)
