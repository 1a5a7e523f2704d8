/*
 * Composable content lambda that shows the navigation bar only while the captured flag is set,
 * building the bar's items from the current destination and nav controller captured at
 * construction.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import material.NavigationBarKt;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ConditionalContent implements Function2<Object, Object, Object> {
    public final boolean showBottomBar;
    public final NavDestination currentDestination;
    public final NavController navController;

    public ConditionalContent(boolean showBottomBar, NavDestination currentDestination, NavController navController) {
        this.showBottomBar = showBottomBar;
        this.currentDestination = currentDestination;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping;
        // otherwise the flag decides whether anything is emitted, and false emits nothing.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.showBottomBar) {
            // The item content is wrapped in a remembered composable lambda so it keeps its
            // identity across recompositions.
            NavigationBarKt.NavigationBar(null, 0L, 0L, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1132949186, true, new ScreenContentLambda(0, this.currentDestination, this.navController), composer, 0), composer, 196608);
        }
        return Unit.INSTANCE;
    }
}
