package ai.zalvevan

import app.learning.LearningRepository
import app.login.TokenStore
import app.srs.SrsReminderScheduler

/**
 * What the view models do beside their repositories: report lesson progress (nothing does yet), schedule the review
 * reminder and follow the sign-in ([tokens]).
 */
class AppUseCases(
    val learning: LearningRepository?,
    val reviewReminders: SrsReminderScheduler,
    val tokens: TokenStore,
)
