package app.navigation

import android.content.Context

/** The best score stored for the lesson numbered [order] ("lesson_score_<order>", as tracking.CompetencyTracker keeps it), or -1. */
internal fun OpenLessonCoroutine.loadLessonProgress(slug: String, order: Int): Int =
    app.getSharedPreferences("kikompetenz_gamification", Context.MODE_PRIVATE).getInt("lesson_score_$order", -1)
