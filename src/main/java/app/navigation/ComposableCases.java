/*
 * Re-runs one of thirteen composable functions with two captured objects and the current Composer,
 * the function being picked by a selector. invoke unboxes the changed argument but gives each call
 * a mask from updateChangedFlags of a fixed per-branch value, such as 1, 9, 49 or 57. The captured
 * objects are untyped and cast per branch, so the selector and the objects' types must match or
 * invoke fails with ClassCastException.
 */
package app.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.lessons.blocks.ContentBlock;
import app.lessons.blocks.Lesson;
import app.quiz.GamificationScreensKt;
import app.reaction.Reaction;
import app.ui.screens.ScreenComposablesKt;
import app.ui.screens.SharedContentKt;
import app.ui.screens.XpAndConfettiKt;
import app.worker.WorkerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;


import kotlin.jvm.functions.Function2;
import reactionui.ReactionViewsKt;


import theme.ThemeMode;

import topics.Topic;

public final class ComposableCases implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction: the first constructor always sets 12, the second takes it as given.
     */
    public final int classId;
    public final Object second;
    public final Object first;

    /**
     * Builds the PremiumBanner case: the Modifier is stored as the second object and the callback
     * as the first, matching how the default branch reads them.
     */
    public ComposableCases(Modifier second, Function0 first, int i) {
        this.classId = 12;
        this.second = second;
        this.first = first;
    }

    /**
     * The argument order differs from the other constructor: the first object comes
     * first, then the second object.
     */
    public ComposableCases(Object first, int i, int classId, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (this.classId) {
            case 0:
                // Selector 0 restarts the nav host with the captured controller and modifier.
                AppNavHostKt.AppNavHost((NavHostController) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                SharedContentKt.LabeledText((String) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                SharedContentKt.ActionButtons((Function0) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                // Selectors 3 to 5 pair a content object with a Function0 callback; the detail
                // screen is given a different mask from the topic and page screens.
                ScreenComposablesKt.TopicDetailScreen((Topic) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(57));
                return Unit.INSTANCE;
            case 4:
                ScreenComposablesKt.TopicScreen((Topic) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 5:
                WorkerUtils.PageScreen((Lesson) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 6:
                WorkerUtils.ModeCard((ThemeMode) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                ReactionViewsKt.ReactionView((Reaction) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                XpAndConfettiKt.ConfettiOverlay((List) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 9:
                // Selectors 9 to 11 each render one lesson content block, taking the block from
                // the first object and a String from the second; a block of another ContentBlock
                // subtype under the wrong selector fails the cast.
                GamificationScreensKt.renderPromptExercise((ContentBlock.PromptExercise) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                GamificationScreensKt.renderMarkdownParagraph((ContentBlock.Text) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                GamificationScreensKt.renderKnowledgeCheck((ContentBlock.KnowledgeCheck) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Covers selector 12 and any unlisted value. Here the second object is passed before
            // the first, the reverse of the other branches.
            default:
                ScreenComposablesKt.PremiumBanner((Modifier) this.second, (Function0) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
