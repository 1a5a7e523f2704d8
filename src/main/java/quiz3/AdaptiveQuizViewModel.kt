package quiz3

import app.learning.CompetencySnapshotDao
import app.learning.ProgressStore
import app.ui.interop.ReferenceLambda
import dailychallenge.DailyTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import quiz.domains.DomainCatalog
import quiz.domains.StatementBank
import quiz.rounds.QuizConfig
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class AdaptiveQuizViewModel(
  val quizConfig: QuizConfig,
  val repository: ProgressStore,
  val domainCatalog: DomainCatalog,
  val dailyTracker: DailyTracker?,
  val snapshotDao: CompetencySnapshotDao?,
) : ViewModel() {
  internal val _uiState = MutableStateFlow(AdaptiveQuizUiState())
  val uiState: StateFlow<AdaptiveQuizUiState> = _uiState

  internal val random = Random.Default

  init {
    buildRounds()
  }

  /**
   * Build up to 10 personalized rounds using domain catalog weights.
   * Weak domains (lower level) are weighted heavier so they come up more often.
   */
  fun buildRounds() {
    val allowed = quizConfig.allowedDomains ?: StatementBank.defaultDomains
    val rounds = mutableListOf<AdaptiveRound>()
    val seen   = mutableSetOf<String>()
    var attempt = 0
    // Duplicates and empty pools use up attempts, so fewer than 10 rounds, even none, can result
    // after 40 draws.
    while (rounds.size < 10 && attempt < 40) {
      attempt++
      // Pick domain with higher weight for weak ones
      val weights = allowed.associateWith { id ->
        val stats = domainCatalog.stats(id)
        // level 0.0 -> weight 2.6 (prioritize), level 1.0 -> weight 0.3 (deprioritize)
        (2.6 - stats.level * 2.3).coerceIn(0.3, 2.6)
      }
      val total = weights.values.sum()
      var pick  = random.nextDouble() * total
      // Roulette pick: with weights 2.6 and 0.3, the first domain wins about 90% of draws. allowed
      // must be non-empty, as last() throws otherwise; it also covers rounding leaving pick just
      // above zero.
      var domain = allowed.last()
      for ((candidate, weight) in weights) {
        pick -= weight
        if (pick <= 0) { domain = candidate; break }
      }

      val isRisk = random.nextBoolean()
      val pool   = if (isRisk) StatementBank.riskStatements[domain] ?: emptyList()
                   else        StatementBank.safeStatements[domain] ?: emptyList()
      // Falls back to the other pool when the drawn one is empty; statements is still empty when both
      // are.
      val effectiveRisk = if (pool.isNotEmpty()) isRisk else !isRisk
      val statements = if (effectiveRisk)
                     StatementBank.riskStatements[domain] ?: emptyList()
                   else
                     StatementBank.safeStatements[domain] ?: emptyList()

      if (statements.isNotEmpty()) {
        val statement = statements[random.nextInt(statements.size)]
        // A repeated statement adds nothing and only consumes an attempt.
        if (seen.add(statement.id)) rounds.add(AdaptiveRound(statement, domain, effectiveRisk))
      }
    }
    // Replaces the whole state, so calling this again also clears answers and scores.
    _uiState.value = AdaptiveQuizUiState(rounds = rounds)
  }

  /** Takes the first answer to the current round: true when the learner calls it a risk. */
  fun selectAnswer(answer: Boolean) {
    ReferenceLambda(1, this, AdaptiveQuizViewModel::class.java, "selectAnswer", "selectAnswer(Z)V", 0, 9).invoke(answer)
  }

  /**
   * After an answer: the next round, or after the last one the result with a score per domain
   * (domains under 60 are weak) and 10 XP per correct answer; then the competency snapshot, the XP
   * and the daily bonus are recorded.
   */
  fun next() {
    val state = _uiState.value
    if (state.phase != AdaptiveQuizPhase.PLAYING || state.selectedAnswer == null) return
    if (state.currentIndex + 1 < state.rounds.size) {
      _uiState.value = state.copy(currentIndex = state.currentIndex + 1, selectedAnswer = null)
      return
    }
    val correct = state.answers.count { it }
    val domainScores = state.rounds.indices.groupBy { state.rounds[it].domain }.map { (domain, indices) ->
      DomainScore(domain, 100 * indices.count { state.answers.getOrNull(it) == true } / indices.size)
    }
    _uiState.value = state.copy(
      phase = AdaptiveQuizPhase.RESULT,
      earnedXp = correct * 10,
      domainScores = domainScores,
      weakDomains = domainScores.filter { it.score < 60 }.map { it.domain },
    )
    // Leaving the result screen at once must not cancel what is recorded.
    viewModelScope.launch {
      withContext(NonCancellable) {
        val kiki = domainCatalog.record(domainScores)
        _uiState.value = _uiState.value.copy(kiki = kiki)
        repository.awardXp(correct * 10)
        recordFinishedQuiz(correct, state.rounds.size)
      }
    }
  }

  /** A new set of rounds, chosen by the levels as they stand now. */
  fun restart() = buildRounds()
}
