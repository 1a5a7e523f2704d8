/*
 * Provides composable screens and cards for modes, a mascot avatar, language choice, pages, lesson
 * lists and choice items, plus small float, interpolation and text-selection helpers and a base
 * class that answers SegmentFinder queries. Each composable opens a restart group under a fixed
 * key and combines the caller's changed bits with its own per-argument checks. When nothing
 * changed and the composer is skipping, it skips; otherwise it builds a Card, Scaffold or Box
 * around remembered content lambdas. Remembered values sit in replace groups read through
 * rememberedValue against Composer.Empty, so the groups must open in the same order on every
 * composition. Each composable ends by registering a restart lambda that re-invokes it with its
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.worker

import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.android.selection.SegmentFinder
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.ui.composable
import app.ui.updateScope
import cards.CardContentLambda
import cards.CardRestartLambda
import components.ActionLambda
import components.PairRestartLambda
import components.SingleRestartLambda
import content.ChoiceItem
import content.Page
import errors.ErrorType
import headers.TopBarContentLambda
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import lessons.LessonRestartLambda
import mascot.MascotContent
import mascot.MascotState
import mascot.StartEffect
import mascot.TriggerEffect
import material.Card
import material.Scaffold
import material.cardColors
import modes.Mode
import progress.ProgressCardContent
import progress.ProgressCardData
import app.ui.render
import screens.BodyLambda
import screens.ContentLambda
import screens.ScreenRestartLambda
import settings.LanguageOption
import settings.SemanticsLambda
import topbar.TopBarLambda
import topbar.TopBarRestartLambda
import kotlin.math.PI

/**
 * Every boundary found by the two abstract lookups can both start and end a segment, and -1 stands
 * for no boundary in each query below.
 */
@Suppress("KDocMissingDocumentation", "unused")
abstract class WorkerUtils : SegmentFinder {

    /**
     * Subclasses return the boundary preceding offset, or -1 when there is none; the end and start
     * queries below depend on that -1.
     */
    abstract fun previousBoundary(offset: Int): Int

    abstract fun nextBoundary(offset: Int): Int

    /**
     * Any boundary can end a segment, so the next end is simply the next boundary.
     */
    override fun nextEndBoundary(offset: Int): Int {
        return nextBoundary(offset)
    }

    /**
     * Likewise any boundary can start a segment, so no further check is needed here.
     */
    override fun previousStartBoundary(offset: Int): Int {
        return previousBoundary(offset)
    }

    // A boundary only counts if another one lies beyond it.
    override fun previousEndBoundary(offset: Int): Int {
        val boundary = previousBoundary(offset)
        // Returning -1 at once keeps the second lookup from being made with -1 as its offset.
        if (boundary == -1) {
            return -1
        }
        // With boundaries 0, 5 and 10, previousEndBoundary(3) finds 0, nothing precedes 0, so it
        // returns -1; from 7 it finds 5, which has 0 before it, so it returns 5.
        if (previousBoundary(boundary) == -1) {
            return -1
        }
        return boundary
    }

    override fun nextStartBoundary(offset: Int): Int {
        val boundary = nextBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        // The last boundary closes the final segment and cannot open one: with boundaries 0, 5 and
        // 10, nextStartBoundary(7) finds 10, nextBoundary(10) is -1, so it returns -1; from 2 it
        // returns 5.
        if (nextBoundary(boundary) == -1) {
            return -1
        }
        return boundary
    }

    companion object {

        @JvmField
        var sharedDecoder: ImageVector? = null

        @JvmField
        var sharedEncoder: ImageVector? = null

        /**
         * Density 1 with font scale 1 makes dp and sp convert to pixels one to one; each call
         * builds a new instance.
         */
        @JvmStatic
        fun defaultScale(): Density {
            return Density(1.0F, 1.0F)
        }

        @JvmStatic
        fun errorMessage(error: ErrorType, composer: Composer): String {
            // The replace group brackets the string lookup, so the lookup takes its own group in
            // the slot table on every call.
            composer.startReplaceGroup(-827704515)
            // Resource ids follow ErrorType ordinals, so adding or reordering constants needs a
            // matching branch or this throws NoWhenBranchMatchedException.
            val resId = when (error.ordinal) {
                0 -> 2131427372
                1 -> 2131427373
                2 -> 2131427374
                3 -> 2131427375
                4 -> 2131427370
                else -> throw NoWhenBranchMatchedException()
            }
            val message = composer.render { stringResource(resId) }
            composer.endReplaceGroup()
            return message
        }

        @JvmStatic
        fun ModeCard(mode: Mode?, onModeChange: (Any?) -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(984237296)
            // Slot 0 (mode) reports 4 if changed and 2 if not, slot 1 (onModeChange) 32 or 16.
            // With both unchanged and caller bits 0, the result is 2|16 = 18, which masked with
            // 0x13 stays 18, so the call skips. If mode changed, 4|16 masks to 16 and the body
            // runs. A caller setting bit 0 gives 19, which also prevents the skip.
            if ((((if (composer.changed(mode)) 4 else 2) or changed or (if (composer.changedInstance(onModeChange)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The content lambda is kept under a fixed key and captures mode and onModeChange;
                // 1.0 makes the card span the full width.
                Card(Modifier.fillMaxWidth(1.0F), null, null, null, null,
                    composer.render { rememberComposableLambda(1285827646, true, ContentLambda(7, mode, onModeChange)) }, composer, 196614, 30)
            }
            // endRestartGroup returns a scope only when the group must be restartable; the
            // registered lambda then re-runs ModeCard alone with the same mode, callback and
            // changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenRestartLambda(mode, changed, 6, onModeChange))
            }
        }

        @JvmStatic
        fun MascotAvatar(state: MascotState, onTap: (() -> Any?)?, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2010475218)
            // The state and onTap slots and bit 7 of changed decide the skip test against 0x93.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(onTap)) 0x20 else 0x10)
            val tapAction: (() -> Any?)?
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                // On a skip the restart lambda receives the caller's onTap as given, which may be
                // null.
                tapAction = onTap
            } else {
                val empty = Composer.Empty
                composer.startReplaceGroup(-1593330028)
                var remembered = composer.rememberedValue()
                // Composer.Empty marks a slot that was never written, so ActionLambda is created
                // on the first composition only and read back on later ones.
                if (remembered === empty) {
                    remembered = ActionLambda(14)
                    composer.updateRememberedValue(remembered)
                }
                val defaultTap = remembered as () -> Any?
                composer.endReplaceGroup()
                // Below, bob maps the transition value v (0 to 1 over 2000 ms, then restarting) to
                // sin(v·π)·4. For example, v = 0.5 gives 4 and v = 0.25 gives about 2.83, while
                // both ends give 0, so each cycle rises and falls smoothly.
                val density = composer.consume(LocalDensity)
                // Vertical bobbing offset driven by an endless transition.
                val bob = Math.sin((composer.render { rememberInfiniteTransition("kibotBob").animateFloat(0.0F, 1.0F,
                    infiniteRepeatable(tween(2000, easing = LinearEasing), RepeatMode.Restart), "bob") }.value * PI.toFloat()).toDouble()).toFloat() * 4.0F
                composer.startReplaceGroup(-1593309834)
                var rememberedScale = composer.rememberedValue()
                if (rememberedScale === empty) {
                    // tapScale starts at 0. MascotContent gets both this state and its
                    // spring-animated copy tapBounce, so any write to tapScale animates with a
                    // medium, bouncy spring.
                    rememberedScale = mutableFloatStateOf(0.0F)
                    composer.updateRememberedValue(rememberedScale)
                }
                val tapScale = rememberedScale as MutableFloatState
                composer.endReplaceGroup()
                val tapBounce = composer.render { animateFloatAsState(tapScale.floatValue, spring(Spring.DampingRatioMediumBouncy, Spring.StiffnessMedium), label = "tapBounce") }
                composer.startReplaceGroup(-1593300412)
                var rememberedItems = composer.rememberedValue()
                if (rememberedItems === empty) {
                    // This list state is shared by both launched effects and MascotContent. Under
                    // structural equality, writing an equal list does not recompose readers.
                    rememberedItems = mutableStateOf(emptyList<Any?>(), structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedItems)
                }
                val itemsState = rememberedItems as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1593297036)
                // True only when the state slot bits read 4 (changed). A new TriggerEffect then
                // captures the new state; otherwise the stored one is reused.
                val stateChanged = (dirty and 0xe) == 4
                var rememberedTrigger = composer.rememberedValue()
                if (stateChanged || rememberedTrigger === empty) {
                    rememberedTrigger = TriggerEffect(state, itemsState, null)
                    composer.updateRememberedValue(rememberedTrigger)
                }
                val triggerEffect = rememberedTrigger as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                // Keyed on state.trigger, this effect runs on entry and is cancelled and restarted
                // whenever trigger changes.
                composer.render { LaunchedEffect(state.trigger, triggerEffect as suspend CoroutineScope.() -> Unit) }
                composer.startReplaceGroup(-1593283005)
                var rememberedStart = composer.rememberedValue()
                if (rememberedStart === empty) {
                    // Keyed on Unit below, this effect starts once when the avatar enters
                    // composition and is not restarted by recomposition.
                    rememberedStart = StartEffect(itemsState, null)
                    composer.updateRememberedValue(rememberedStart)
                }
                val startEffect = rememberedStart as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                composer.render { LaunchedEffect(Unit, startEffect as suspend CoroutineScope.() -> Unit) }
                val total = state.total
                // For example, progress 3 of total 4 gives 0.75. A total of 0 or less gives 1.0
                // instead of dividing by zero.
                val progress = if (total > 0) state.progress.toFloat() / total else 1.0F
                // The state's label is formatted into a string resource, and the result becomes
                // the avatar's semantics description.
                val description = composer.render { stringResource(2131427436, state.label) }
                composer.startReplaceGroup(-1593268336)
                val descriptionChanged = composer.changed(description)
                var rememberedSemantics = composer.rememberedValue()
                // The semantics lambda is rebuilt only when the formatted description differs from
                // the last composition.
                if (descriptionChanged || rememberedSemantics === empty) {
                    rememberedSemantics = SemanticsLambda(description, 4)
                    composer.updateRememberedValue(rememberedSemantics)
                }
                val semantics = rememberedSemantics as (Any?) -> Any?
                composer.endReplaceGroup()
                // The caller's onTap, or defaultTap without one, reaches the content and the restart
                // lambda.
                tapAction = onTap ?: defaultTap
                composer.render {
                    // semantics(false) leaves descendants' semantics unmerged. The 20.dp clip also
                    // bounds the content drawn by MascotContent, which receives progress, bob, the
                    // tap states and the shared list.
                    Box((modifier ?: Modifier).semantics(false) { semantics(this) }.clip(RoundedCornerShape(20.dp)), Alignment.TopStart,
                        content = rememberComposableLambda(1284790168, true, MascotContent(progress, bob, tapBounce, density, tapAction, itemsState, tapScale, state)).composable())
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CardRestartLambda(state, tapAction, modifier, changed, 4))
            }
        }

        @JvmStatic
        fun LanguageSelector(currentLang: String, onLanguageChange: (Any?) -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1894868213)
            // Same skip test as ModeCard: currentLang is compared with changed (equality) in slot
            // 0, and onLanguageChange by instance in slot 1.
            if ((((if (composer.changed(currentLang)) 4 else 2) or changed or (if (composer.changedInstance(onLanguageChange)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // On every non-skipped composition the option list is rebuilt with localized
                // labels; each entry pairs a language code with a label and a symbol string.
                val options = listOf(
                    LanguageOption("system", composer.render { stringResource(2131427680) }, "\ud83d\udcf1"),
                    LanguageOption("de", composer.render { stringResource(2131427678) }, "\ud83c\udde9\ud83c\uddea"),
                    LanguageOption("en", composer.render { stringResource(2131427679) }, "\ud83c\uddec\ud83c\udde7")
                )
                // The card has 14.dp rounded corners. Its content receives the options, the change
                // callback and the current language code.
                Card(Modifier.fillMaxWidth(1.0F), RoundedCornerShape(14.dp), null, null, null,
                    composer.render { rememberComposableLambda(626306009, true, CardContentLambda(options, onLanguageChange, currentLang, 3)) }, composer, 196614, 28)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PairRestartLambda(currentLang, onLanguageChange, changed, 1))
            }
        }

        @JvmStatic
        fun PageScreen(page: Page?, onBack: () -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-417654423)
            // page is compared with changedInstance, which checks identity, so a new but equal
            // Page still counts as changed and recomposes the screen.
            if (((changed or (if (composer.changedInstance(page)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The Scaffold gets a top bar lambda holding page and onBack, and a body lambda
                // holding page; the other slots use their defaults.
                Scaffold(null, composer.render { rememberComposableLambda(-927436243, true, TopBarContentLambda(4, page, onBack)) }, null, null, null, 0, 0L, 0L, null,
                    composer.render { rememberComposableLambda(-672642056, true, BodyLambda(page, 7)) }, composer, 805306416, 509)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenRestartLambda(page, changed, 5, onBack))
            }
        }

        @JvmStatic
        fun LessonListScreen(changed: Int, onBack: () -> Any?, onOpenLesson: (Any?) -> Any?, composer: Composer) {
            composer.startRestartGroup(-748510706)
            // changed comes first here but is combined the same way: onBack fills the 4/2 bits and
            // onOpenLesson the 32/16 bits.
            if ((((if (composer.changedInstance(onBack)) 4 else 2) or changed or (if (composer.changedInstance(onOpenLesson)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Scaffold(null, composer.render { rememberComposableLambda(689102290, true, TopBarLambda(onBack, 18)) }, null, null, null, 0, 0L, 0L, null,
                    composer.render { rememberComposableLambda(1752214493, true, BodyLambda(onOpenLesson, 8)) }, composer, 805306416, 509)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LessonRestartLambda(onBack, onOpenLesson, changed, 1))
            }
        }

        @JvmStatic
        fun ChoiceCard(item: ChoiceItem?, composer: Composer, changed: Int) {
            composer.startRestartGroup(2138260411)
            // With one argument the mask is 3. An unchanged item gives 2 and skips, a changed one
            // gives 4, which masks to 0, and a caller's bit 0 gives 3; both of the latter run the
            // body.
            if ((((if (composer.changedInstance(item)) 4 else 2) or changed) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(2071674240)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (remembered === empty) {
                    // The selected index starts at -1, below every valid list index. It survives
                    // recompositions because it is remembered here and passed into the content
                    // lambda.
                    remembered = mutableIntStateOf(-1)
                    composer.updateRememberedValue(remembered)
                }
                val selectedIndex = remembered as MutableIntState
                composer.endReplaceGroup()
                composer.startReplaceGroup(2071676064)
                var rememberedFlag = composer.rememberedValue()
                if (rememberedFlag === empty) {
                    // The flag starts false and, like the index, is shared with CardContentLambda,
                    // which receives both states.
                    rememberedFlag = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedFlag)
                }
                val flagState = rememberedFlag as MutableState<Any?>
                composer.endReplaceGroup()
                val colorSchemeLocal = LocalColorScheme
                // Card colors are read from the theme's secondaryContainer and
                // onSecondaryContainer each time the body runs.
                val colors = cardColors(composer.consume(colorSchemeLocal).secondaryContainer, composer.consume(colorSchemeLocal).onSecondaryContainer, composer, 0, 12)
                Card(null, RoundedCornerShape(12.dp), colors, null, null,
                    composer.render { rememberComposableLambda(-2096729299, true, CardContentLambda(item, selectedIndex, flagState, 1)) }, composer, 196608, 25)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SingleRestartLambda(item, changed, 6))
            }
        }

        /** The progress card of [data] (DispatchLambda kind 6 composes it again). */
        @JvmStatic
        fun ProgressCard(data: ProgressCardData, composer: Composer, changed: Int) = composer.render { ProgressCardContent(data) }

        /**
         * Packs two floats into a Long, the first one in the high 32 bits.
         * */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // floatToRawIntBits keeps the exact bit pattern, NaN payloads included, so unpacking
            // gives back the same bits.
            val firstBits = java.lang.Float.floatToRawIntBits(first).toLong()
            val secondBits = java.lang.Float.floatToRawIntBits(second).toLong()
            // Masking secondBits stops a negative second float's sign extension from overwriting the high
            // half. Example: packFloats(1.0f, 2.0f) gives 0x3F80000040000000.
            return firstBits shl 32 or (secondBits and 0xffffffffL)
        }

        /**
         * The difference is scaled, then rounded: lerpInt(0.5, 10, 20) = 10 + 5 = 15, and
         * lerpInt(0.25, 0, 3) rounds 0.75 to 1. Fractions outside 0..1 extrapolate.
         */
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int = start + Math.round((stop - start).toDouble() * fraction).toInt()

        /**
         * Written as a·(1−t) + b·t, this returns a at t = 0 and b at t = 1; lerp(2, 4, 0.5) = 3.
         */
        @JvmStatic
        fun lerp(a: Float, b: Float, t: Float): Float = a * (1.0F - t) + b * t

        @JvmStatic
        fun cubeRoot(x: Float): Float {
            // a rough approximation for x ** (1 / 3)
            val initialApproximation = java.lang.Float.intBitsToFloat(java.lang.Float.floatToRawIntBits(x).toLong().and(0x1_ffff_ffffL).div(3).toInt() + 0x2a51_0554)
            // Two Newton iterations refine the estimate.
            val firstRefinement = (x / (initialApproximation * initialApproximation) - initialApproximation) * (1.0f / 3.0f) + initialApproximation
            // Each step is Newton's method for y³ = x: y' = y + (x/y² − y)/3. A correct estimate
            // is a fixed point; for x = 8 and y = 2 it stays (8/4 − 2)/3 + 2 = 2.
            return (x / (firstRefinement * firstRefinement) - firstRefinement) * (1.0f / 3.0f) + firstRefinement
        }

        @JvmStatic
        fun getSelectedText(value: TextFieldValue): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // min and max order a reversed selection: a range from 5 back to 2 returns characters
            // 2 to 4. A collapsed cursor returns an empty string.
            return text.subSequence(selection.min, selection.max)
        }

        @JvmStatic
        fun getTextAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // The end is clamped to the text length: with length 10, selection end 8 and maxChars
            // 5, this returns characters 8 and 9.
            return text.subSequence(selection.max, Math.min(selection.max + maxChars, value.annotatedString.text.length))
        }

        @JvmStatic
        fun getTextBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // The start is clamped at 0: with selection start 3 and maxChars 5, this returns
            // characters 0 to 2.
            return text.subSequence(Math.max(0, selection.min - maxChars), selection.min)
        }

    }
}
