package ai.zalvevan

import app.learning.LearningRepository
import app.learning.ProgressRepository
import app.login.TokenStore
import app.srs.SrsReminderScheduler

/**
 * What the view models do beside their repositories: report lesson progress (nothing does yet), schedule the review
 * reminder, follow the sign-in ([tokens]) and refresh the team's progress ([progress]).
 */
class AppUseCases(
    val learning: LearningRepository?,
    val reviewReminders: SrsReminderScheduler,
    val tokens: TokenStore,
    val progress: ProgressRepository,
)
