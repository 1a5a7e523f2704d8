package app.srs

import app.learning.LearningRepository
import app.lessons.ReportableLessons

/** Reports a review to the lesson progress of reportable lessons; a rating of 3 or more counts as success. */
internal suspend fun reportLesson(learning: LearningRepository, lessonId: String?, rating: Int) {
  // Ratings below 3 are still recorded, as a failure.
  val success = rating >= 3
  // A null lessonId, or one missing from ReportableLessons.IDS, records and syncs nothing.
  if (lessonId != null && lessonId in ReportableLessons.IDS) {
    // The result is recorded before the sync so the sync can include it.
    learning.prefs.recordResult(lessonId, success)
    learning.syncProgress()
  }
}
