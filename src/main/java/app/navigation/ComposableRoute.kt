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
        val p0 = o as AnimatedContentScope
        val p1 = o1 as NavBackStackEntry
        val p2 = o2 as Composer
        val p3 = (o3 as Number).toInt()
        // The sentinel value marks an empty slot, so the scope is created once and reused on
        // recomposition.
        val cached = p2.rememberedValue()
        val nothing = Composer.Empty
        // remembered coroutine scope of the composition
        val scope =
            (
                (if (cached == nothing) CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, p2)).also { p2.updateRememberedValue(it) } else cached) as CompositionScopedCoroutineScopeCanceller
            ).coroutineScope
        // Each startReplaceGroup is closed by endReplaceGroup, and the two must stay paired.
        p2.startReplaceGroup(1480918917)

        // remembered navigation action
        val onBackCached = navController
        // The action is rebuilt only when navController changes. Otherwise the stored instance is
        // reused, keeping its identity stable.
        val onBackChanged = p2.changedInstance(onBackCached)
        val onBackSlot = p2.rememberedValue()
        val onBack =
            if (onBackChanged || onBackSlot == nothing) {
                val new = NavigationAction(onBackCached, 15)
                p2.updateRememberedValue(new)
                new
            } else {
                onBackSlot
            }
        val onBackLam = onBack as () -> Any?
        p2.endReplaceGroup()

        // opens the next lesson of a chosen domain
        p2.startReplaceGroup(1480921917)
        val onNavCached = navController
        // The non-short-circuit or makes h run for all three values. With || the later checks
        // would be skipped once one was true.
        val onNavCond = p2.changedInstance(scope) or p2.changedInstance(app) or p2.changedInstance(onNavCached)
        val onNavSlot = p2.rememberedValue()
        val onNav =
            if (onNavCond || onNavSlot == nothing) {
                val new = AppCallbacks(scope, app, onNavCached, 0)
                p2.updateRememberedValue(new)
                new
            } else {
                onNavSlot
            }
        val onNavLam = onNav as (Any?) -> Any?
        p2.endReplaceGroup()

        // Now render
        ScaffoldHost.render(0, onBackLam, onNavLam, p2)
        return Unit
    }
}
