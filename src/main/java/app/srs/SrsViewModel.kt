package app.srs

import ai.zalvevan.AppUseCases
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.learning.CompetencyStore
import app.learning.LearningRepository
import app.learning.SrsSyncRepository
import app.ui.interop.ReferenceLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The SRS review: loads the due cards, reveals each answer and rates the card. */
class SrsViewModel internal constructor(
    useCases: AppUseCases,
    internal val repository: SrsSyncRepository,
    coordinator: CoroutineScope,
    competencyStore: CompetencyStore,
) : ViewModel() {
    val state = mutableStateOf(SrsUiState())
    internal val learning: LearningRepository? = useCases.learning
    internal val scheduler: SrsReminderScheduler = useCases.reviewReminders

    init {
        load()
    }

    fun load() {
        viewModelScope.launch { loadSrs(this@SrsViewModel) }
    }

    fun revealAnswer() {
        state.value = state.value.copy(showAnswer = true)
    }

    /** Rates the current card; ignored unless a card is under review with its answer shown. */
    fun rate(rating: Int) {
        ReferenceLambda(1, this, SrsViewModel::class.java, "rate", "rate(I)V", 0, 3).invoke(rating)
    }
}
