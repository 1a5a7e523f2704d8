/*
 * Coroutine body that opens the srs route when the login flag captured at construction is true and
 * otherwise does nothing. create copies the flag and controller onto a new instance for the given
 * continuation, and invoke runs that copy straight away with Unit as the resumed value.
 */
package app.navigation;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SrsNavigationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isLoggedIn;
    public final NavController navController;

    public SrsNavigationLambda(boolean isLoggedIn, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.isLoggedIn = isLoggedIn;
        this.navController = navController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SrsNavigationLambda(this.isLoggedIn, this.navController, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SrsNavigationLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumed result is rethrown before the flag is checked.
        ResultKt.throwOnFailure(result);
        if (this.isLoggedIn) {
            // Navigates with default options, unlike the srs pushes in the click callbacks that
            // pass a NavCallbacks builder.
            this.navController.navigate("srs");
        }
        return Unit.INSTANCE;
    }
}
