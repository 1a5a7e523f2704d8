/*
 * No-argument navigation callback whose selector, fixed at construction, maps to one fixed step on
 * the held NavController: pushing a named route or popping the back stack. Many selectors share a
 * step, for example selectors 7, 12, 15 and 25 and the default branch all open premium, and
 * selectors 9 and 17 both open auth. Every branch returns Unit.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

public final class NavigationAction implements Function0<Object> {
    /**
     * Values 0 to 28 have explicit branches; any other value falls into the default, which opens
     * premium.
     */
    public final int classId;
    public final NavController navController;

    public NavigationAction(NavController navController, int classId) {
        this.classId = classId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Route strings must match destinations registered on the nav graph; navigate
                // throws IllegalArgumentException for a route the graph does not contain.
                this.navController.navigate("quiz");
                return Unit.INSTANCE;
            case 1:
                this.navController.navigate("gamification");
                return Unit.INSTANCE;
            case 2:
                // The srs and lessons pushes at selectors 2, 18 and 27 are the only ones passing a
                // NavOptions builder, each a NavCallbacks instance with its own argument; the
                // other routes navigate with default options.
                this.navController.navigate("srs", (Function1) new NavCallbacks(0));
                return Unit.INSTANCE;
            case 3:
                this.navController.navigate("forkids");
                return Unit.INSTANCE;
            case 4:
                this.navController.navigate("forseniors");
                return Unit.INSTANCE;
            case 5:
                this.navController.navigate("about");
                return Unit.INSTANCE;
            case 6:
                this.navController.navigate("lessons");
                return Unit.INSTANCE;
            case 7:
                this.navController.navigate("premium");
                return Unit.INSTANCE;
            case 8:
                this.navController.navigate("team");
                return Unit.INSTANCE;
            case 9:
                this.navController.navigate("auth");
                return Unit.INSTANCE;
            case 10:
                this.navController.navigate("minigames");
                return Unit.INSTANCE;
            case 11:
                // The back branches (11, 13, 14, 16, 19 to 24, 26 and 28) ignore popBackStack's
                // boolean result, so when nothing can be popped the screen stays as it is without
                // error.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navController.navigate("premium");
                return Unit.INSTANCE;
            case 13:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 14:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navController.navigate("premium");
                return Unit.INSTANCE;
            case 16:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.navController.navigate("auth");
                return Unit.INSTANCE;
            case 18:
                this.navController.navigate("lessons", (Function1) new NavCallbacks(2));
                return Unit.INSTANCE;
            case 19:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 22:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 23:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navController.navigate("premium");
                return Unit.INSTANCE;
            case 26:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.navController.navigate("srs", (Function1) new NavCallbacks(10));
                return Unit.INSTANCE;
            case 28:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                // Reached by selector 29 and above or by any negative value.
                this.navController.navigate("premium");
                return Unit.INSTANCE;
        }
    }
}
