package ai.zalvevan

import app.learning.LearningRepository

/** What the view models do beside their repositories: sync the learner's progress (nothing does yet). */
class AppUseCases(
    val learning: LearningRepository?,
)
