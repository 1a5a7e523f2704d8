/*
 * Rebuilds one of seven screens or cards chosen by classId: score summary, caption, login screen,
 * finished review, account screen, callout card, and for any other value an expandable item. The
 * three fields label, action and modifier are untyped slots whose contents depend on the case. The
 * three constructors differ only in parameter order, so each value must go in the slot that its
 * case reads. invoke never reads changedArg; the flags come from per-case constants.
 */
package quiz2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.account.AccountState;
import app.ui.screens.HomeScreensKt;
import app.lessons.blocks.ContentBlock;
import app.quiz.GamificationScreensKt;
import app.srs.SrsUiState;
import app.kikompetenz.ui.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuizDialogLambda implements Function2 {
    public final int classId;
    public final Object action;
    public final Object modifier;
    public final Object label;

    /**
     * Always classId 2. The three functions go to renderLoginScreen in the order onLogin (kept in
     * action), onContinue (in modifier), onBack (in label).
     */
    public QuizDialogLambda(Function0 onLogin, Function0 onContinue, Function0 onBack, int changed) {
        classId = 2;
        this.action = onLogin;
        this.modifier = onContinue;
        this.label = onBack;
    }

    /**
     * The modifier slot is typed Modifier here, which fits cases 0, 1, 3 and 4, where it is read
     * as a Modifier. The changed parameter is not stored.
     */
    public QuizDialogLambda(Object label, Object action, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.label = label;
        this.action = action;
        this.modifier = modifier;
    }

    /**
     * Here modifier is untyped and action is typed Function0. This fits cases 5 and the default,
     * where modifier holds a ContentBlock and label holds the text.
     */
    public QuizDialogLambda(Object modifier, Object label, Function0 action, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        switch (classId) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(65);
                    // In case 0 label carries the QuizState and action carries the callback passed
                    // to renderScoreSummary.
                    QuizState state = (QuizState) this.label;
                    Function0 onAction = (Function0) action;
                    UiHelpersKt.renderScoreSummary((Modifier) this.modifier, state, onAction, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    // The caption comes from action and the first text from label. Swapping them
                    // at construction swaps the two texts on screen.
                    String caption = (String) action;
                    Modifier modifier = (Modifier) this.modifier;
                    UiHelpersKt.renderCaption((String) this.label, caption, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    Function0 onContinue = (Function0) this.modifier;
                    Function0 onBack = (Function0) this.label;
                    UiHelpersKt.renderLoginScreen((Function0) action, onContinue, onBack, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    // In case 3 label holds an SrsUiState instead of a quiz state.
                    SrsUiState srsState = (SrsUiState) this.label;
                    Function0 onAction = (Function0) action;
                    UiHelpersKt.renderReviewFinished((Modifier) this.modifier, srsState, onAction, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                    // In case 4 label holds the AccountState, and the modifier goes after the
                    // callback in this call.
                    HomeScreensKt.showAccountScreen((AccountState) this.label, (Function0) action, (Modifier) this.modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    String text = (String) this.label;
                    Function0 onAction = (Function0) action;
                    // In case 5 the modifier slot carries the ContentBlock.Callout, not a
                    // Modifier.
                    GamificationScreensKt.renderCalloutCard((ContentBlock.Callout) this.modifier, text, onAction, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    String text = (String) this.label;
                    Function0 onAction = (Function0) action;
                    // Any classId other than 0 to 5 lands here, so modifier must then be a
                    // ContentBlock.Expandable.
                    GamificationScreensKt.renderExpandableItem((ContentBlock.Expandable) this.modifier, text, onAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
