/*
 * Rebuilds one of three composables from arguments captured at construction, with classId choosing
 * which one: 0 renders a quiz error with retry and back callbacks, 1 renders an option button, and
 * any other value renders a choice item. The fields are typed Object so that one class can hold
 * the arguments of every case. invoke casts them back to the types its branch expects. The
 * incoming changedArg is never read; each branch builds its flags from a fixed constant instead.
 */
package quiz2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.lessons.blocks.ContentBlock;
import app.quiz.GamificationScreensKt;
import app.kikompetenz.ui.UiHelpersKt;
import app.widgets.OptionButtonKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuizButtonLambda implements Function2 {
    public final int classId;
    public final Object content;
    public final String title;
    public final Function0 action;
    public final Object icon;

    /**
     * The icon field holds a Function here. In case 0 it is read as the back callback (Function0),
     * and in the default case as the select callback (Function1) passed before action. The changed
     * parameter is not stored.
     */
    public QuizButtonLambda(Object content, String title, Function0 action, Function icon, int changed, int classId) {
        this.classId = classId;
        this.content = content;
        this.title = title;
        this.action = action;
        this.icon = icon;
    }

    /**
     * This constructor always sets classId 1, so it only builds option-button lambdas. Here icon
     * is a String, passed as the third text argument of showOptionButton.
     */
    public QuizButtonLambda(String title, String content, String icon, Function0 action, int changed) {
        classId = 1;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    Function0 onRetry = this.action;
                    Function0 onBack = (Function0) icon;
                    // In case 0 content must be a Modifier. Any other type fails this cast with a
                    // ClassCastException during recomposition.
                    UiHelpersKt.renderQuizError((Modifier) content, this.title, onRetry, onBack, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                    String title = this.title;
                    String iconText = (String) icon;
                    Function0 action = this.action;
                    OptionButtonKt.showOptionButton(title, (String) content, iconText, action, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    String title = this.title;
                    Function0 action = this.action;
                    Function1 onSelect = (Function1) icon;
                    // In this branch content must be a ContentBlock.Choice. The callback order
                    // differs from case 0: onSelect from icon comes before action.
                    GamificationScreensKt.renderChoiceItem((ContentBlock.Choice) content, title, onSelect, action, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
