/*
 * Replays the question card: Compose keeps this object as the restart block of renderQuestionCard
 * and calls it with a composer when the card must be drawn again. The constructor captures the
 * modifier, the state and both callbacks, and invoke hands exactly these back to
 * renderQuestionCard.
 */
package quiz2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.kikompetenz.ui.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for renderQuestionCard. Both classId branches make the same call with flags fixed
 * at 65, so classId does not change the result. The constructor's changed is not stored.
 */
public final class QuestionCardLambda implements Function2 {
    /**
     * The fields are final, so the captured values stay fixed, and a new state needs a new
     * instance.
     */
    public final int classId;
    public final Modifier modifier;
    public final QuizState state;
    public final Function1 onAnswer;
    public final Function0 onNext;

    public QuestionCardLambda(Modifier modifier, QuizState state, Function1 onAnswer, Function0 onNext, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.state = state;
        this.onAnswer = onAnswer;
        this.onNext = onNext;
    }

    /**
     * composerArg is cast to Composer, so an argument of any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // changedArg is ignored, and the flags come only from the constant, whatever
                    // the caller passed.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(65);
                    Function1 onAnswer = this.onAnswer;
                    Function0 onNext = this.onNext;
                    UiHelpersKt.renderQuestionCard(modifier, state, onAnswer, onNext, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(65);
                    Function1 onAnswer = this.onAnswer;
                    Function0 onNext = this.onNext;
                    UiHelpersKt.renderQuestionCard(modifier, state, onAnswer, onNext, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
