/*
 * Packs several unrelated two-argument callbacks into one class, dispatched on kind, with target
 * holding each case's data. Kinds 0, 1, 5, 6 and the default case call a composable with target,
 * the Composer from the first argument and changed flags built from a constant. Kinds 2 and 3 are
 * search steps: given a CharSequence and a start index, they return the index and length of the
 * first match, or null. Kind 4 is a fold step. It compares each element of an emitting coroutine
 * context with the collector's context and throws when an emission comes from another coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "TYPEALIAS_EXPANSION_DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.worker.WorkerUtils
import app.onboarding.screens.LanguageChoiceContent
import app.onboarding.screens.OnboardingPageContent
import app.ui.layout.ModifierContent
import app.ui.screens.showDifficultyBadge
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import progress.ProgressCardData
import quiz.rounds.Difficulty
import kotlin.coroutines.CoroutineContext

class DispatchLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke; any value outside 0 to 6 falls to the difficulty badge branch.
     */
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // The middle argument only selects this constructor and is not stored.
    constructor(target: Any?, marker: Int, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? =
        when (kind) {
            0 -> {
                val composer = obj as Composer
                // The flags passed on come from a constant, and the composable branches ignore
                // obj2.
                val changed = updateChangedFlags(1)
                OnboardingPageContent(target as OnboardingPage, composer, changed)
                Unit
            }
            1 -> {
                val composer = obj as Composer
                val changed = updateChangedFlags(1)
                LanguageChoiceContent(target as (Any?) -> Any?, composer, changed)
                Unit
            }
            2 -> {
                val sequence = obj as CharSequence
                val startIndex = obj2 as Int
                // A match is always one character, so the result pairs the index with length 1.
                // For example, chars ',' and ';' searched in "a;b" from 0 give (1, 1).
                val index = sequence.indexOfAny(target as CharArray, startIndex, false)
                if (index < 0) null else Pair(index, 1)
            }
            3 -> {
                val sequence = obj as CharSequence
                val startIndex = obj2 as Int
                val strings = target as List<String>
                val match: Pair<Int, String>? =
                    if (strings.size == 1) {
                        val string = strings.single()
                        val index = sequence.indexOf(string, startIndex, false)
                        if (index >= 0) Pair(index, string) else null
                    } else {
                        // Each index from the clamped start through the length is tried. At the
                        // first index where any listed string matches, the earliest string in the
                        // list wins. For example, ["a", "ab"] searched in "ab" gives (0, "a").
                        val indices = startIndex.coerceAtLeast(0)..sequence.length
                        if (sequence is String) {
                            indices.firstNotNullOfOrNull { index ->
                                strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                                    ?.let { Pair(index, it) }
                            }
                        } else {
                            indices.firstNotNullOfOrNull { index ->
                                strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                                    ?.let { Pair(index, it) }
                            }
                        }
                    }
                // The matched string is reduced to its length, so kinds 2 and 3 return the same
                // shape, such as (2, 2) for "ab" found at 2.
                match?.let { Pair(it.first, it.second.length) }
            }
            // This is a fold step over the emitting context. obj is the running count, obj2 the
            // current element, and target's collectContext holds the collector's context. Equal elements add 1.
            // A differing non-Job element sets Int.MIN_VALUE, which stays negative through the
            // remaining increments, so the mismatch survives the fold.
            4 -> {
                var count = obj as Int
                val element = obj2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent = element as Job?
                    // Walk up through scope coroutines until the collecting job or another parent is reached.
                    while (true) {
                        if (emissionParent == null) {
                            break
                        }
                        if (emissionParent === collectJob || emissionParent !is ScopeCoroutine<*>) {
                            break
                        }
                        // The parent handle's parent is the next job up; a missing handle ends the
                        // walk at null.
                        val handle = emissionParent.parentHandle
                        emissionParent = handle?.parent
                    }
                    // The emitting job must reach the collecting job through ScopeCoroutine<*> jobs only. Any
                    // other chain means the emission came from another coroutine and is rejected.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            (
                                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    emissionParent + ", expected child of " + collectJob +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                            ).toString(),
                        )
                    }
                    // A null collecting job passes the check only when the walk also ends at null,
                    // and it adds nothing to the count.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            5 -> {
                val composer = obj as Composer
                val changed = updateChangedFlags(1)
                ModifierContent(target as Modifier.Companion, composer, changed)
                Unit
            }
            6 -> {
                val composer = obj as Composer
                // The progress card's flags are built from 9 rather than the 1 used by the other
                // composable branches.
                val changed = updateChangedFlags(9)
                WorkerUtils.ProgressCard(target as ProgressCardData, composer, changed)
                Unit
            }
            else -> {
                val composer = obj as Composer
                val changed = updateChangedFlags(1)
                showDifficultyBadge(target as Difficulty, composer, changed)
                Unit
            }
        }
}
