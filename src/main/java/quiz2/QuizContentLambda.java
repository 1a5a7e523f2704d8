/*
 * Rebuilds one of three composables, with classId choosing which one: 0 renders the result view
 * from a quiz state, score tier and modifier; 1 renders a matching exercise; any other value
 * renders a hint item. Unlike the button lambdas, it keeps the caller's changed bits and passes
 * changed | 1 to updateChangedFlags, so the low bit is set in every case. The meaning of tier and
 * modifier depends on the case.
 */
package quiz2;

import ai.zalvevan.data.api.KiScoreTierDto;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import app.lessons.blocks.ContentBlock;
import app.quiz.GamificationScreensKt;
import app.ui.screens.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuizContentLambda implements Function2 {
    public final int classId;
    public final Object subject;
    public final Object tier;
    public final Object modifier;
    public final int changed;

    /**
     * The arguments must match the case chosen by classId. For 0: a QuizState, a KiScoreTierDto
     * and Modifier.Companion. For the other cases: a content block, a String and a Function0.
     */
    public QuizContentLambda(Object subject, Object tier, Object modifier, int changed, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.tier = tier;
        this.modifier = modifier;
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
                    KiScoreTierDto tierDto = (KiScoreTierDto) tier;
                    // Case 0 needs the Modifier.Companion object itself. A chained Modifier would
                    // fail this cast.
                    Modifier.Companion modifier = (Modifier.Companion) this.modifier;
                    ResultUtils.renderResult((QuizState) subject, tierDto, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Here tier holds a String and modifier holds a callback, so the field names
                    // only fit case 0.
                    GamificationScreensKt.renderMatchingExercise((ContentBlock.QuizQuestion) subject, (String) tier,
                            (Function0) this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The default branch also catches negative classId values and any value above
                    // 1.
                    GamificationScreensKt.renderHintItem((ContentBlock.Hint) subject, (String) tier,
                            (Function0) this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
