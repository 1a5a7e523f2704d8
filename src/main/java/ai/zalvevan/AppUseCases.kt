package ai.zalvevan

import app.learning.LearningRepository
import app.srs.SrsReminderScheduler

/** What the view models do beside their repositories: report lesson progress (nothing does yet) and schedule the review reminder. */
class AppUseCases(
    val learning: LearningRepository?,
    val reviewReminders: SrsReminderScheduler,
)
