package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes MainNavigation with the three values captured at construction, so the recomposed call
 * sees the same bar flag, title and click handler.
 */
public final class NavHostContent implements Function2<Object, Object, Object> {
    public final boolean showBar;
    public final String title;
    public final Function0<Unit> onClick;

    public NavHostContent(boolean showBar, String title, Function0<Unit> onClick, int i) {
        this.showBar = showBar;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        NavigationBarKt.MainNavigation(this.showBar, this.title, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
