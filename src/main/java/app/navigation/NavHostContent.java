package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes MainNavigation with the three values captured at construction, so the recomposed call
 * sees the same tutorial flag, pending route and its handled callback.
 */
public final class NavHostContent implements Function2<Object, Object, Object> {
    public final boolean showTutorial;
    public final String pendingRoute;
    public final Function0<Unit> onPendingRouteHandled;

    public NavHostContent(boolean showTutorial, String pendingRoute, Function0<Unit> onPendingRouteHandled, int i) {
        this.showTutorial = showTutorial;
        this.pendingRoute = pendingRoute;
        this.onPendingRouteHandled = onPendingRouteHandled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        NavigationBarKt.MainNavigation(this.showTutorial, this.pendingRoute, this.onPendingRouteHandled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
