package app.navigation;

import kotlin.Unit;

import functions.NoArgFunction;

import androidx.navigation.NavController;

/**
 * Each selector maps to one fixed action. Several values share the same route or back-pop, so
 * callers depend on the exact number, not just the target.
 */
public final class NavigationAction implements NoArgFunction {
    public final int $r8$classId;
    public final NavController $navController;

    public NavigationAction(NavController navController, int i) {
        this.$r8$classId = i;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        // Any selector above 28 falls to the default branch and opens "premium".
        switch (this.$r8$classId) {
            case 0:
                NavController.navigate$default(this.$navController, "quiz", null, 6);
                return Unit.INSTANCE;
            case 1:
                NavController.navigate$default(this.$navController, "gamification", null, 6);
                return Unit.INSTANCE;
            case 2:
                // Unlike the plain route calls, "srs" here is reached with NavCallbacks option 0.
                // Cases 2 and 27 use different options for the same route.
                NavCallbacks navCallbacks = new NavCallbacks(0);
                this.$navController.navigate(navCallbacks, "srs");
                return Unit.INSTANCE;
            case 3:
                NavController.navigate$default(this.$navController, "forkids", null, 6);
                return Unit.INSTANCE;
            case 4:
                NavController.navigate$default(this.$navController, "forseniors", null, 6);
                return Unit.INSTANCE;
            case 5:
                NavController.navigate$default(this.$navController, "about", null, 6);
                return Unit.INSTANCE;
            case 6:
                NavController.navigate$default(this.$navController, "lessons", null, 6);
                return Unit.INSTANCE;
            case 7:
                NavController.navigate$default(this.$navController, "premium", null, 6);
                return Unit.INSTANCE;
            case 8:
                NavController.navigate$default(this.$navController, "team", null, 6);
                return Unit.INSTANCE;
            case 9:
                NavController.navigate$default(this.$navController, "auth", null, 6);
                return Unit.INSTANCE;
            case 10:
                NavController.navigate$default(this.$navController, "minigames", null, 6);
                return Unit.INSTANCE;
            case 11:
                // A back-pop with an empty back stack is left to the controller; no fallback route
                // is tried.
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                NavController.navigate$default(this.$navController, "premium", null, 6);
                return Unit.INSTANCE;
            case 13:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 14:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 15:
                NavController.navigate$default(this.$navController, "premium", null, 6);
                return Unit.INSTANCE;
            case 16:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 17:
                NavController.navigate$default(this.$navController, "auth", null, 6);
                return Unit.INSTANCE;
            case 18:
                NavCallbacks navCallbacks2 = new NavCallbacks(2);
                // "lessons" is opened with NavCallbacks option 2, unlike case 6, which uses the
                // default navigation.
                this.$navController.navigate(navCallbacks2, "lessons");
                return Unit.INSTANCE;
            case 19:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 22:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 23:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 25:
                NavController.navigate$default(this.$navController, "premium", null, 6);
                return Unit.INSTANCE;
            case 26:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            case 27:
                NavCallbacks navCallbacks3 = new NavCallbacks(10);
                this.$navController.navigate(navCallbacks3, "srs");
                return Unit.INSTANCE;
            case 28:
                this.$navController.popBackStack();
                return Unit.INSTANCE;
            default:
                NavController.navigate$default(this.$navController, "premium", null, 6);
                return Unit.INSTANCE;
        }
    }
}
