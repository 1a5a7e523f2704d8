package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Re-invokes MainNavigation with the three values captured at construction, so the recomposed call
 * sees the same bar flag, title and click handler.
 */
public final class NavHostContent implements functions.TwoArgFunction {
    public final boolean showBar;
    public final String title;
    public final functions.NoArgFunction onClick;

    public NavHostContent(boolean showBar, String title, functions.NoArgFunction onClick, int i) {
        this.showBar = showBar;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NavigationBarKt.MainNavigation(this.showBar, this.title, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
