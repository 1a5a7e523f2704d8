/*
 * Rebuilds one of five composables chosen by classId: a quiz intro (0), labeled text (1), a prompt
 * exercise (2), an animated entry card (3), or an interactive block (any other value). The changed
 * field has two roles. In cases 0 and 3 it is data: a count or an index, with fixed flags. In
 * cases 1, 2 and the default it holds the caller's changed bits and is passed on as changed | 1.
 * owner holds a String or a Function0, depending on the case.
 */
package quiz2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.lessons.blocks.ContentBlock;
import app.quiz.GamificationScreensKt;
import app.kikompetenz.ui.UiHelpersKt;
import app.ui.screens.ScreenComposablesKtKt;
import app.ui.screens.SharedContentKt;
import content.ContentEntry;
import widgets.LessonWidgetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuizSectionLambda implements Function2 {
    public final int classId;
    public final Object content;
    public final Object owner;
    public final int changed;

    /**
     * owner is untyped here and comes last. This suits cases 1 and 2, where it holds a String.
     */
    public QuizSectionLambda(Object content, int changed, int classId, Object owner) {
        this.classId = classId;
        this.content = content;
        this.owner = owner;
        this.changed = changed;
    }

    /**
     * owner is typed Function0 here, which fits cases 0, 3 and the default. The flags parameter is
     * not stored.
     */
    public QuizSectionLambda(Object content, int changed, Function0 owner, int flags, int classId) {
        this.classId = classId;
        this.content = content;
        this.changed = changed;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        switch (classId) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    // changed is the count passed to renderQuizIntro, so the flags have to come
                    // from a constant.
                    int count = changed;
                    Function0 onStart = (Function0) this.owner;
                    UiHelpersKt.renderQuizIntro((Modifier) content, count, onStart, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Both slots hold Strings here, content first and owner second, in the order
                    // LabeledText takes them.
                    SharedContentKt.LabeledText((String) content, (String) this.owner, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    GamificationScreensKt.renderPromptExercise((ContentBlock.PromptExercise) content, (String) this.owner, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(393);
                    // changed serves as the entry index. The flags use the separate constant 393.
                    int index = changed;
                    Function0 onExpand = (Function0) this.owner;
                    ScreenComposablesKtKt.AnimatedEntryCard((ContentEntry) content, index, onExpand, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The default branch also catches negative classId values and any value above
                    // 3. content must be a String and owner a callback.
                    LessonWidgetsKt.renderInteractiveBlock((String) content, (Function0) this.owner, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
