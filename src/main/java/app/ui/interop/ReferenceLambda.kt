/*
 * Dispatches one-argument function references by kind, each casting the bound receiver to what
 * that branch needs. The kinds cover focus entering, leaving and moving among embedded Android
 * views; rating a spaced-repetition card; answering the two quiz types; and forwards to an int
 * state, listener registration, cancellation, key handling and rating text. The result is a
 * FocusResult, a Boolean, the callee's value or Unit. The three view-model kinds replace their
 * state value with an updated copy, and each ignores input outside its review or playing phase.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.interop

import ai.zalvevan.data.api.SrsCardDto
import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toAndroidRect
import androidx.lifecycle.viewModelScope
import app.coroutines.CancellationTarget
import app.coroutines.cancelWith
import app.focus.FocusDirections
import app.focus.FocusMove
import app.focus.direction
import app.focus.FocusResult
import androidx.compose.ui.input.key.KeyEvent
import app.node.NodeOwners
import app.platform.ComposeHostView
import app.platform.fetchFocusRect
import app.learning.ReviewGrade
import app.quiz.ChoicePhase
import app.quiz.ChoiceQuizViewModel
import quiz3.AdaptiveQuizPhase
import quiz3.AdaptiveQuizViewModel
import app.srs.rateCard
import app.srs.SrsPhase
import app.srs.SrsUiState
import app.srs.SrsViewModel
import app.srs.RatingFormatter
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.text.TextFieldKeyInput
import data.srs.SrsCodec
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * kind picks the branch in invoke. The other parameters go to FunctionReferenceImpl, and its
 * receiver is the bound object each branch casts.
 */
class ReferenceLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // handled and rect are used only by kind 5. They stay false and null elsewhere.
        var handled = false
        var rect: Rect? = null
        return when (kind) {
            // Focus entering an embedded view: if the view holds no focus, focus is requested in
            // the mapped Android direction from the host's focused rect. Success returns Default
            // so Compose continues, and failure returns Cancel.
            0 -> {
                val direction = (p1 as FocusMove).direction
                val receiver = this.receiver as InteropFocusNode
                val view = InteropFocus.viewFor(receiver)
                val result: FocusResult
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (NodeOwners.requireOwner(receiver) as ComposeHostView).focusOwner
                    val hostView = NodeOwners.requireOwner(receiver) as View
                    result = if (FocusDirections.requestFocus(
                            view,
                            FocusDirections.toAndroidDirection(direction),
                            InteropFocus.focusedRect(focusOwner, hostView, view)
                        )
                    ) FocusResult.Default else FocusResult.Cancel
                } else {
                    // The view already holds focus, so nothing more is requested.
                    result = FocusResult.Default
                }
                result
            }
            // Focus leaving an embedded view: if the next Android view in that direction is still
            // inside it, focus moves there and the Compose move is cancelled. Otherwise focus goes
            // back to the host view and Compose continues.
            1 -> {
                val direction = (p1 as FocusMove).direction
                val receiver = this.receiver as InteropFocusNode
                val view = InteropFocus.viewFor(receiver)
                val result: FocusResult
                if (!view.hasFocus()) {
                    result = FocusResult.Default
                } else {
                    val focusOwner = (NodeOwners.requireOwner(receiver) as ComposeHostView).focusOwner
                    val hostView = NodeOwners.requireOwner(receiver) as View
                    // A plain View has no children to move between, so focus returns straight to
                    // the host.
                    if (view !is ViewGroup) {
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        result = FocusResult.Default
                    } else {
                        val focusedRect = InteropFocus.focusedRect(focusOwner, hostView, view)
                        // A direction with no Android mapping falls back to FOCUS_DOWN here.
                        val androidDirection = FocusDirections.toAndroidDirection(direction) ?: View.FOCUS_DOWN
                        val finder = FocusFinder.getInstance()
                        val focusedChild = receiver.focusedChild
                        // The search starts from the focused child when the node knows one,
                        // otherwise from the focused rect.
                        val next = if (focusedChild != null) {
                            finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, focusedRect, androidDirection)
                        }
                        if (next != null && InteropFocus.containsDescendant(view, next)) {
                            next.requestFocus(androidDirection, focusedRect)
                            result = FocusResult.Cancel
                        } else {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            result = FocusResult.Default
                        }
                    }
                }
                result
            }
            2 -> {
                // Stores the chosen index into the bound int state.
                val index = (p1 as Number).toInt()
                (receiver as MutableIntState).intValue = index
                Unit
            }
            // Rating applies only in REVIEW, with a card at the current index and its answer
            // shown. Remote decks hand off to rateCard, and local decks are rated inline.
            3 -> {
                val rating = (p1 as Number).toInt()
                val receiver = this.receiver as SrsViewModel
                val uiState = receiver.state
                val value = uiState.value
                if (value.phase == SrsPhase.REVIEW) {
                    val cards = value.cards
                    val index = value.currentIndex
                    val card: SrsCardDto? = cards.getOrNull(index)
                    if (card != null && value.showAnswer) {
                        if (value.isLocal) {
                            // Local cards are read at the same index as cards. If none exists
                            // there, no state changes.
                            val localCard = value.localCards.getOrNull(index)
                            if (localCard != null) {
                                val cardId = localCard.id
                                val store = receiver.repository
                                // The review is saved in the local deck and queued for the server. If the
                                // card is missing from the deck, nothing is saved, but the queue is still
                                // sent and the session advances.
                                val stored = SrsCodec.deckCards(store.loadDeck()).firstOrNull { it.id == cardId }
                                if (stored != null) {
                                    store.storeCard(
                                        cardId,
                                        rating,
                                        SrsCodec.applyReview(stored, ReviewGrade.from(rating), System.currentTimeMillis())
                                    )
                                }
                                // The queued reviews go to the server as soon as it answers; those it can't take stay queued.
                                receiver.viewModelScope.launch { store.syncOutbox() }
                                val nextCount = value.reviewsDone + 1
                                val size = cards.size
                                // Example: 5 cards and reviewsDone 4 give nextCount 5, so the
                                // session finishes. An empty list never finishes here. Fields not
                                // passed take SrsUiState's defaults.
                                val next = if (size > 0 && nextCount >= size) {
                                    SrsUiState(
                                        phase = SrsPhase.FINISHED,
                                        cards = value.cards,
                                        localCards = value.localCards,
                                        reviewsDone = nextCount
                                    )
                                } else {
                                    value.copy(currentIndex = index + 1, showAnswer = false, reviewsDone = nextCount)
                                }
                                uiState.value = next
                            }
                        } else {
                            // rateCard runs in a coroutine, so its state changes arrive after
                            // invoke returns.
                            receiver.viewModelScope.launch { rateCard(receiver, card, rating, value) }
                        }
                    }
                }
                Unit
            }
            // Adds the callback to the host view's listeners for the end of applied changes.
            4 -> {
                val listener = p1 as () -> Unit
                (receiver as ComposeHostView).registerOnEndApplyChangesListener(listener)
                Unit
            }
            // Moves focus among the host's Android views. The search starts from the Compose focus
            // rect when fetchFocusRect gives one, otherwise from the view holding focus. The
            // result tells whether a view took focus.
            5 -> {
                val direction = (p1 as FocusMove).direction
                val receiver = this.receiver as ComposeHostView
                // 7 and 8 are the enter and exit directions, which have no Android equivalent
                if (direction != 7 && direction != 8) {
                    // Any other direction must map to an Android direction, and one that does not
                    // is an error.
                    val androidDirection = FocusDirections.toAndroidDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val bounds = receiver.fetchFocusRect()
                    if (bounds != null) {
                        rect = bounds.toAndroidRect()
                    }
                    val finder = FocusFinder.getInstance()
                    val view = if (rect == null) {
                        finder.findNextFocus(receiver, receiver.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(receiver, rect, androidDirection)
                    }
                    if (view != null) {
                        handled = FocusDirections.requestFocus(view, androidDirection, rect)
                    }
                }
                handled
            }
            6 -> {
                // Cancels the bound target with the given throwable as the cause.
                val cause = p1 as Throwable
                (receiver as CancellationTarget).cancelWith(cause)
                Unit
            }
            7 -> {
                // The text field's key handler: typed characters (with dead-key accents) are committed, mapped keys run
                // their command; on a read-only field only selection moves run. true when the event was handled.
                (receiver as TextFieldKeyInput).process(p1 as KeyEvent)
            }
            // Turns the rating number into text through the bound RatingFormatter.
            8 -> {
                val rating = (p1 as Number).toInt()
                (receiver as RatingFormatter).format(rating)
            }
            // Takes one answer per round: a non-null selectedAnswer means the round is already
            // answered, so later taps are ignored. Example: answer true on a round whose isRisk is
            // false appends false to answers.
            9 -> {
                val answer = p1 as Boolean
                val uiState = (receiver as AdaptiveQuizViewModel)._uiState
                val value = uiState.value
                if (value.phase == AdaptiveQuizPhase.PLAYING && value.selectedAnswer == null) {
                    val round = value.rounds.getOrNull(value.currentIndex)
                    if (round != null) {
                        val correct = answer == round.isRisk
                        uiState.value = value.copy(selectedAnswer = answer, answers = value.answers + correct)
                    }
                }
                Unit
            }
            else -> {
                // Same one-answer rule, using selectedIndex. Example: chosen 2 against
                // correctIndex 2 appends true to results. The tracker is told only when one exists
                // and the topic id has at least one character.
                val chosen = (p1 as Number).toInt()
                val receiver = this.receiver as ChoiceQuizViewModel
                val uiState = receiver.uiState
                val value = uiState.value
                if (value.phase == ChoicePhase.PLAYING && value.selectedIndex == null) {
                    val question = receiver.questions.getOrNull(value.index)
                    if (question != null) {
                        val correct = chosen == question.correctIndex
                        val tracker = receiver.progressTracker
                        if (tracker != null) {
                            val topic = receiver.topic
                            if (topic.id.length > 0) {
                                tracker.recordAnswer(topic.id, correct)
                            }
                        }
                        uiState.value = value.copy(results = value.results + correct, selectedIndex = chosen)
                    }
                }
                Unit
            }
        }
    }
}
