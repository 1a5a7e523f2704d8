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

/**
 * The selector picks which composable to call and how the two captured objects are cast. A
 * mismatch throws ClassCastException.
 */
public final class ComposableCases implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final Object $currentEntry;
    public final Object $onNavigateBack;

    /**
     * Ignores its int argument and always stores selector 12, which falls through to the
     * PremiumBanner default branch.
     */
    public ComposableCases(Modifier $currentEntry, Function0 $onNavigateBack, int i) {
        this.$r8$classId = 12;
        this.$currentEntry = $currentEntry;
        this.$onNavigateBack = $onNavigateBack;
    }

    /**
     * The argument order differs from the other constructor: the onNavigateBack object comes
     * first, then the currentEntry object.
     */
    public ComposableCases(Object $onNavigateBack, int i, int classId, Object $currentEntry) {
        this.$r8$classId = classId;
        this.$onNavigateBack = $onNavigateBack;
        this.$currentEntry = $currentEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i7 = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i7) {
            case 0:
                AppNavHostKt.AppNavHost((NavHostController) this.$onNavigateBack, (Modifier) this.$currentEntry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                SharedContentKt.LabeledText((String) this.$onNavigateBack, (String) this.$currentEntry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Function0 secondAction = (Function0) this.$currentEntry;
                SharedContentKt.ActionButtons((Function0) this.$onNavigateBack, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                // Each branch passes its own fixed value to updateChangedFlags. Keep it paired
                // with its callee when reordering branches.
                Topic topicDetail = (Topic) this.$onNavigateBack;
                Function0 onBack = (Function0) this.$currentEntry;
                ScreenComposablesKt.TopicDetailScreen(topicDetail, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(57));
                return Unit.INSTANCE;
            case 4:
                ScreenComposablesKt.ShowScreenWithBack((Topic) this.$onNavigateBack, (Function0) this.$currentEntry, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 5:
                WorkerUtils.PageScreen((Lesson) this.$onNavigateBack, (Function0) this.$currentEntry, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 6:
                WorkerUtils.ModeCard((ThemeMode) this.$onNavigateBack, (Function1) this.$currentEntry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                ReactionViewsKt.ReactionView((Reaction) this.$onNavigateBack, (Modifier) this.$currentEntry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                XpAndConfettiKt.ConfettiOverlay((List) this.$onNavigateBack, (Modifier) this.$currentEntry, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 9:
                String str = (String) this.$currentEntry;
                GamificationScreensKt.renderInputItem((ContentBlock.PromptExercise) this.$onNavigateBack, str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                String str2 = (String) this.$currentEntry;
                GamificationScreensKt.renderMarkdownParagraph((ContentBlock.Text) this.$onNavigateBack, str2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                String str3 = (String) this.$currentEntry;
                GamificationScreensKt.renderSectionItem((ContentBlock.KnowledgeCheck) this.$onNavigateBack, str3, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Covers selector 12 and any unlisted value. Here currentEntry is passed first and
            // onNavigateBack second, the reverse of the other branches.
            default:
                ScreenComposablesKt.PremiumBanner((Modifier) this.$currentEntry, (Function0) this.$onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
