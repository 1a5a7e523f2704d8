/*
 * invoke picks a target from classId: the quiz state view for 0, a numbered illustration for 1,
 * and the default illustration otherwise. changedArg is ignored. The changed field has two roles.
 * In case 0 and the default, it holds the caller's changed bits and is passed as changed | 1. In
 * case 1 it is data passed first to renderIllustration, and the flags come from a constant.
 */
package quiz2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.media.IllustrationsKt;
import app.kikompetenz.ui.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the quiz state view and two illustrations. Depending on classId, state holds
 * a QuizState, the Modifier companion or a Modifier.
 */
public final class QuizFooterLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final Object state;

    /**
     * This constructor always builds case 1: state is typed Modifier.Companion, and the flags
     * parameter is not stored.
     */
    public QuizFooterLambda(int changed, Modifier.Companion state, int flags) {
        classId = 1;
        this.changed = changed;
        this.state = state;
    }

    /**
     * The type of state must match classId: a QuizState for 0, a Modifier otherwise.
     */
    public QuizFooterLambda(Object state, int changed, int classId) {
        this.classId = classId;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        switch (classId) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    UiHelpersKt.renderQuizState((QuizState) state, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                    // Here changed is an argument of the illustration, not recomposition flags.
                    IllustrationsKt.renderIllustration(changed, (Modifier.Companion) state, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    IllustrationsKt.renderDefaultIllustration((Modifier) state, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
