/*
 * Each branch passes count unchanged to its widget, with flags built from the constant 1. Neither
 * the constructor's changed argument nor changedArg is used, so the widget is recomposed with the
 * captured count alone. The class holds no other state.
 */
package quiz2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.kikompetenz.ui.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for four count widgets. classId selects renderLives, renderPoints or
 * renderStreak; any other value selects renderSecondsLeft.
 */
public final class QuizScreenLambda implements Function2 {
    public final int classId;
    public final int count;

    /**
     * Since count is final, showing a new number requires a new lambda instance. The changed
     * parameter is dropped.
     */
    public QuizScreenLambda(int count, int changed, int classId) {
        this.classId = classId;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        switch (classId) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    // Lives, points, streak and seconds left all take the same int, so only
                    // classId decides what the number means.
                    UiHelpersKt.renderLives(count, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    UiHelpersKt.renderPoints(count, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    UiHelpersKt.renderStreak(count, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    UiHelpersKt.renderSecondsLeft(count, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
