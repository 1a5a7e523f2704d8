/*
 * Renders one navigation destination through ScaffoldHost.render with two callbacks that survive
 * recomposition. The composer's remembered slots are walked in a fixed order: a coroutine scope
 * bound to the composition, a back action built from the NavHostController, and an AppCallbacks in
 * branch 0 that launches the next-lesson lookup in that scope. The second callback is rebuilt
 * whenever the scope, the app or the controller changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import ai.zalvevan.KiKompetenzApp
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.ScaffoldHost
import kotlin.coroutines.EmptyCoroutineContext

class ComposableRoute(
    val navController: NavHostController,
    val app: KiKompetenzApp,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
    ): Any {
        val animatedScope = o as AnimatedContentScope
        val entry = o1 as NavBackStackEntry
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // Slots are read in call order, so this rememberedValue must stay first. Composer.Empty
        // marks a slot that is not yet filled. The scope created in that case is stored once and
        // reused on later recompositions.
        val cached = composer.rememberedValue()
        val empty = Composer.Empty
        // remembered coroutine scope of the composition
        val scope =
            (
                (if (cached == empty) CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer)).also { composer.updateRememberedValue(it) } else cached) as CompositionScopedCoroutineScopeCanceller
            ).coroutineScope
        // Each startReplaceGroup is closed by endReplaceGroup, and the two must stay paired.
        composer.startReplaceGroup(1480918917)

        // remembered navigation action
        val onBackCached = navController
        // changedInstance compares by identity with the value it recorded last time, so only a new
        // NavHostController object forces a fresh back action.
        val onBackChanged = composer.changedInstance(onBackCached)
        val onBackSlot = composer.rememberedValue()
        val onBack =
            if (onBackChanged || onBackSlot == empty) {
                val new = NavigationAction(onBackCached, 15)
                composer.updateRememberedValue(new)
                new
            } else {
                onBackSlot
            }
        val onBackLam = onBack as () -> Any?
        composer.endReplaceGroup()

        // opens the next lesson of a chosen domain
        composer.startReplaceGroup(1480921917)
        val onNavCached = navController
        // The non-short-circuit or makes changedInstance run for all three values. With || the later checks
        // would be skipped once one was true.
        val onNavCond = composer.changedInstance(scope) or composer.changedInstance(app) or composer.changedInstance(onNavCached)
        val onNavSlot = composer.rememberedValue()
        val onNav =
            if (onNavCond || onNavSlot == empty) {
                // AppCallbacks branch 0 expects exactly this order: scope, app, controller.
                val new = AppCallbacks(scope, app, onNavCached, 0)
                composer.updateRememberedValue(new)
                new
            } else {
                onNavSlot
            }
        val onNavLam = onNav as (Any?) -> Any?
        composer.endReplaceGroup()

        // Now render
        ScaffoldHost.render(0, onBackLam, onNavLam, composer)
        return Unit
    }
}
