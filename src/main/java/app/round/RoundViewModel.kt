package app.round

import ai.zalvevan.AppUseCases
import androidx.lifecycle.ViewModel
import app.learning.ProgressRepository

/** The view model ViewModelFactory builds for any index it has no other case for. */
class RoundViewModel(val useCases: AppUseCases, val repository: ProgressRepository) : ViewModel()
