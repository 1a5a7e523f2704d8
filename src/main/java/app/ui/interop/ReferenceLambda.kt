package app.ui.interop

import ai.zalvevan.data.api.SrsCardDto
import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope
import app.coroutines.CancellationTarget
import app.focus.FocusDirections
import app.focus.FocusMove
import app.focus.FocusResult
import app.input.KeyInput
import app.input.UiSupport
import app.node.NodeOwners
import app.platform.ComposeHostView
import app.quiz.ChoicePhase
import app.quiz.ChoiceQuizViewModel
import app.quiz.TrueFalsePhase
import app.quiz.TrueFalseQuizViewModel
import app.review.RateRemoteCardTask
import app.review.ReviewPhase
import app.review.ReviewUiState
import app.review.ReviewViewModel
import app.review.SubmitRatingTask
import app.srs.RatingFormatter
import app.srs.cards.CardScheduler
import app.srs.grading.Ratings
import app.state.IndexedState
import app.text.KeyCommandAction
import app.text.PreparedSelection
import app.text.TextKeyInputHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Function reference whose bound receiver and argument are cast according to kind. Each branch
 * returns what its caller expects: a focus result, a Boolean, a String or Unit.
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
        // handled and rect are used only by kinds 5 and 7. They stay false and null elsewhere.
        var handled = false
        var rect: Rect? = null
        return when (kind) {
            0 -> {
                val direction = (p1 as FocusMove).direction
                val receiver = this.receiver as InteropFocusNode
                val view = InteropFocus.viewFor(receiver)
                val result: FocusResult
                // Focus entering the view. It is asked to take focus only when neither it nor a
                // descendant holds focus, and a refusal cancels the move.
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
                    result = FocusResult.Default
                }
                result
            }
            1 -> {
                val direction = (p1 as FocusMove).direction
                val receiver = this.receiver as InteropFocusNode
                val view = InteropFocus.viewFor(receiver)
                val result: FocusResult
                // Focus leaving the view. If the view holds no focus, the default move goes ahead.
                if (!view.hasFocus()) {
                    result = FocusResult.Default
                } else {
                    val focusOwner = (NodeOwners.requireOwner(receiver) as ComposeHostView).focusOwner
                    val hostView = NodeOwners.requireOwner(receiver) as View
                    // A plain view has nowhere inside to move to, so focus goes back to the host.
                    // The host must accept it.
                    if (view !is ViewGroup) {
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        result = FocusResult.Default
                    } else {
                        val focusedRect = InteropFocus.focusedRect(focusOwner, hostView, view)
                        // Directions with no Android equivalent search downward.
                        val androidDirection = FocusDirections.toAndroidDirection(direction) ?: View.FOCUS_DOWN
                        val finder = FocusFinder.getInstance()
                        val focusedChild = receiver.focusedChild
                        // The search starts from the focused child when there is one. Otherwise it
                        // starts from the focused rect.
                        val next = if (focusedChild != null) {
                            finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, focusedRect, androidDirection)
                        }
                        // When the next target lies inside the view, focus moves there and the
                        // outer move is cancelled, so focus stays within the view.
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
                val index = (p1 as Number).toInt()
                (receiver as IndexedState).select(index)
                Unit
            }
            3 -> {
                val rating = (p1 as Number).toInt()
                val receiver = this.receiver as ReviewViewModel
                val uiState = receiver.uiState
                val value = uiState.value
                // Ratings are ignored unless the phase is REVIEW, a card exists at the index and
                // its answer is shown.
                if (value.phase == ReviewPhase.REVIEW) {
                    val cards = value.dueCards
                    val index = value.index
                    val card: SrsCardDto? = cards.getOrNull(index)
                    if (card != null && value.answerShown) {
                        if (value.isLocal) {
                            // Local cards are read at the same index as dueCards. If none exists
                            // there, no state changes.
                            val localCard = value.localCards.getOrNull(index)
                            if (localCard != null) {
                                val cardId = localCard.cardId
                                val store = receiver.cardStore
                                // If the card is missing from the store, no local review is saved,
                                // but the remote submit and the advance still happen.
                                val stored = CardScheduler.decode(store.load()).firstOrNull { it.cardId == cardId }
                                if (stored != null) {
                                    store.saveReview(
                                        cardId,
                                        rating,
                                        CardScheduler.schedule(stored, Ratings.toGrade(rating), System.currentTimeMillis())
                                    )
                                }
                                val remoteId = localCard.remoteId
                                val api = receiver.reviewApi
                                // Without an API the rating is kept only locally.
                                if (api != null) {
                                    receiver.viewModelScope.launch(block = SubmitRatingTask(api, remoteId, rating, null))
                                }
                                val nextCount = value.reviewedCount + 1
                                val size = cards.size
                                // Example: 5 cards and reviewedCount 4 give nextCount 5, so the
                                // session finishes. An empty list never finishes here. Fields not
                                // passed take ReviewUiState's defaults.
                                val next = if (size > 0 && nextCount >= size) {
                                    ReviewUiState(
                                        phase = ReviewPhase.FINISHED,
                                        dueCards = value.dueCards,
                                        localCards = value.localCards,
                                        reviewedCount = nextCount
                                    )
                                } else {
                                    value.copy(index = index + 1, answerShown = false, reviewedCount = nextCount)
                                }
                                uiState.value = next
                            }
                        } else {
                            // In remote mode the launched task takes care of the state. Nothing is
                            // updated here.
                            receiver.viewModelScope.launch(block = RateRemoteCardTask(receiver, card, rating, value, null))
                        }
                    }
                }
                Unit
            }
            4 -> {
                val listener = p1 as () -> Unit
                val listeners = (receiver as ComposeHostView).endApplyListeners
                // A listener is registered only once. Repeated adds are ignored.
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
                Unit
            }
            5 -> {
                val direction = (p1 as FocusMove).direction
                val receiver = this.receiver as ComposeHostView
                // 7 and 8 are the enter and exit directions, which have no Android equivalent
                if (direction != 7 && direction != 8) {
                    // Any other direction without an Android mapping throws.
                    val androidDirection = FocusDirections.toAndroidDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val intDirection = androidDirection.toInt()
                    // With a focus rect, the search starts from it. Otherwise it starts from the
                    // currently focused view.
                    val bounds = receiver.fetchFocusRect()
                    if (bounds != null) {
                        rect = bounds.toAndroidRect()
                    }
                    val finder = FocusFinder.getInstance()
                    val view = if (rect == null) {
                        finder.findNextFocus(receiver, receiver.findFocus(), intDirection)
                    } else {
                        finder.findNextFocusFromRect(receiver, rect, intDirection)
                    }
                    if (view != null) {
                        // handled stays false when no next view is found or it refuses focus.
                        handled = FocusDirections.requestFocus(view, intDirection, rect)
                    }
                }
                handled
            }
            6 -> {
                val cause = p1 as Throwable
                (receiver as CancellationTarget).cancelWith(cause)
                Unit
            }
            7 -> {
                val event = (p1 as KeyInput).nativeEvent
                val receiver = this.receiver as TextKeyInputHandler
                val commit: CommitTextCommand?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = receiver.accentCombiner
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                        combiner.pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val accent = combiner.pendingAccent
                        if (accent != null) {
                            combiner.pendingAccent = null
                            val deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar)
                            codePoint = deadChar.takeIf { it != 0 } ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commit = if (codePoint != null) {
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        CommitTextCommand(text, 1)
                    } else {
                        null
                    }
                } else {
                    commit = null
                }
                val selectionState = receiver.selectionState
                val editable = receiver.editable
                // On a read-only field committed text is discarded, the key mapping is not
                // consulted and the event stays unhandled.
                if (commit != null) {
                    if (editable) {
                        receiver.apply(UiSupport.commandListOf(commit))
                        selectionState.cachedX = null
                        handled = true
                    }
                } else if (UiSupport.keyEventType(event) == 2) {
                    // 2 is the key-down event type
                    val command = receiver.keyMapping.map(event)
                    // 0 means the event maps to no command.
                    if (command != 0) {
                        // 1 marks commands that edit the text, 0 those that only move the selection
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> 0
                            in 18..25, in 44..48 -> 1
                            else -> throw NullPointerException()
                        }
                        // Editing commands are skipped on read-only fields. Selection moves always
                        // run.
                        if (editsText == 0 || editable) {
                            val consumed = Ref.BooleanRef()
                            // Starts true. The action may clear it, and then the event is reported
                            // as unhandled.
                            consumed.element = true
                            val action = KeyCommandAction(command, receiver, consumed)
                            val layoutResult = receiver.textState.layoutResult()
                            val value = receiver.value
                            val offsetMapping = receiver.offsetMapping
                            val selection = PreparedSelection(value, offsetMapping, layoutResult, selectionState)
                            val text = selection.text
                            action.invoke(selection)
                            // onValueChange fires only when the text or the selection actually
                            // changed.
                            if (selection.selection != value.selection || text != value.annotatedString) {
                                val newValue = value.copy(annotatedString = text, selection = selection.selection)
                                receiver.onValueChange.invoke(newValue)
                            }
                            val undoTracker = receiver.undoTracker
                            if (undoTracker != null) {
                                // Every command that runs forces the next undo snapshot.
                                undoTracker.forceNextSnapshot = true
                            }
                            handled = consumed.element
                        }
                    }
                }
                handled
            }
            8 -> {
                val rating = (p1 as Number).toInt()
                (receiver as RatingFormatter).format(rating)
            }
            9 -> {
                val answer = p1 as Boolean
                val uiState = (receiver as TrueFalseQuizViewModel).uiState
                val value = uiState.value
                // Only the first answer to a question counts. Later calls are ignored until the
                // answer is cleared.
                if (value.phase == TrueFalsePhase.PLAYING && value.selectedAnswer == null) {
                    val questions = value.questions
                    val question = questions.getOrNull(value.index)
                    if (question != null) {
                        val correct = answer == question.answer
                        // One result is appended per answered question.
                        uiState.value = value.copy(selectedAnswer = answer, results = value.results + correct)
                    }
                }
                Unit
            }
            else -> {
                val chosen = (p1 as Number).toInt()
                val receiver = this.receiver as ChoiceQuizViewModel
                val uiState = receiver.uiState
                val value = uiState.value
                // Only the first choice per question counts.
                if (value.phase == ChoicePhase.PLAYING && value.selectedIndex == null) {
                    val questions = receiver.questions
                    val question = questions.getOrNull(value.index)
                    if (question != null) {
                        val correct = chosen == question.correctIndex
                        val tracker = receiver.progressTracker
                        if (tracker != null) {
                            val topic = receiver.topic
                            // An empty topic id skips progress recording, but the answer is still
                            // added to results.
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
