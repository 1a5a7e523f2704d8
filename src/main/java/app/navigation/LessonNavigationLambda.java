/*
 * Coroutine body that, once launched, opens the lesson page for a pending slug and then reports
 * the navigation through a callback. create copies the three captured values onto a new instance
 * bound to the given continuation, and invoke runs that fresh instance at once, so each launch
 * starts from the stored values.
 */
package app.navigation;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LessonNavigationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navController;
    public final Function0<Object> onNavigated;
    public final String pendingLessonSlug;

    public LessonNavigationLambda(String pendingLessonSlug, NavController navController, Function0<Object> onNavigated, Continuation continuation) {
        super(2, continuation);
        this.pendingLessonSlug = pendingLessonSlug;
        this.navController = navController;
        this.onNavigated = onNavigated;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LessonNavigationLambda(this.pendingLessonSlug, this.navController, this.onNavigated, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LessonNavigationLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        String slug = this.pendingLessonSlug;
        // A null slug skips both the navigation and the callback; otherwise a slug of intro
        // becomes route lesson/intro, and the callback runs only after navigate returns.
        if (slug != null) {
            this.navController.navigate("lesson/".concat(slug));
            this.onNavigated.invoke();
        }
        return Unit.INSTANCE;
    }
}
