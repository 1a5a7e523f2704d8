/*
 * Runs one of four navigation steps on the held NavController, picked by a selector fixed at
 * construction, and returns Unit so it can serve as a no-argument callback.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

public final class AuthNavigationAction implements Function0<Object> {
    public final int classId;
    public final NavController navController;

    public AuthNavigationAction(NavController navController, int classId) {
        this.classId = classId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Selector 0 opens the srs route and passes a NavCallbacks(4) instance as the
                // NavOptions builder lambda.
                this.navController.navigate("srs", (Function1) new NavCallbacks(4));
                return Unit.INSTANCE;
            // Selectors 1 and 2 behave alike; popBackStack returns false and changes nothing when
            // no entry can be popped.
            case 1:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            // Selector 3 and any unlisted value open the auth route.
            default:
                this.navController.navigate("auth");
                return Unit.INSTANCE;
        }
    }
}
