package app.navigation;

import app.lessons.blocks.ContentBlock;
import app.lessons.blocks.Lesson;
import app.quiz.GamificationScreensKt;
import app.reaction.Reaction;
import app.ui.screens.ScreenComposablesKt;
import app.ui.screens.XpAndConfettiKt;
import app.worker.WorkerUtils;

import compose.ComposeUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import androidx.navigation.NavController;

import reactionui.ReactionViewsKt;

import resources.StringResources;

import theme.ThemeMode;

import topics.Topic;

/**
 * The selector picks which composable to call and how the two captured objects are cast. A
 * mismatch throws ClassCastException.
 */
public final class ComposableCases implements TwoArgFunction {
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
                int iUpdateChangedFlags = ComposeUiKt.updateChangedFlags(1);
                StringResources.NavigationHost((NavController) this.$onNavigateBack, (Modifier) this.$currentEntry, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = ComposeUiKt.updateChangedFlags(1);
                StringResources.LabeledText((String) this.$onNavigateBack, (String) this.$currentEntry, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = ComposeUiKt.updateChangedFlags(1);
                Function0 secondAction = (Function0) this.$currentEntry;
                StringResources.ActionButtons((Function0) this.$onNavigateBack, secondAction, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                // Each branch passes its own fixed value to updateChangedFlags. Keep it paired
                // with its callee when reordering branches.
                int iUpdateChangedFlags4 = ComposeUiKt.updateChangedFlags(57);
                Topic topicDetail = (Topic) this.$onNavigateBack;
                Function0 onBack = (Function0) this.$currentEntry;
                ScreenComposablesKt.TopicDetailScreen(topicDetail, onBack, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int iUpdateChangedFlags5 = ComposeUiKt.updateChangedFlags(9);
                ScreenComposablesKt.ShowScreenWithBack((Topic) this.$onNavigateBack, (Function0) this.$currentEntry, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int iUpdateChangedFlags6 = ComposeUiKt.updateChangedFlags(9);
                WorkerUtils.PageScreen((Lesson) this.$onNavigateBack, (Function0) this.$currentEntry, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int iUpdateChangedFlags7 = ComposeUiKt.updateChangedFlags(1);
                WorkerUtils.ModeCard((ThemeMode) this.$onNavigateBack, (Function1) this.$currentEntry, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int iUpdateChangedFlags8 = ComposeUiKt.updateChangedFlags(1);
                ReactionViewsKt.ReactionView((Reaction) this.$onNavigateBack, (Modifier) this.$currentEntry, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int iUpdateChangedFlags9 = ComposeUiKt.updateChangedFlags(49);
                XpAndConfettiKt.ConfettiOverlay((List) this.$onNavigateBack, (Modifier) this.$currentEntry, composer, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                int iUpdateChangedFlags10 = ComposeUiKt.updateChangedFlags(1);
                String str = (String) this.$currentEntry;
                GamificationScreensKt.renderInputItem((ContentBlock.PromptExercise) this.$onNavigateBack, str, composer, iUpdateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                int iUpdateChangedFlags11 = ComposeUiKt.updateChangedFlags(1);
                String str2 = (String) this.$currentEntry;
                GamificationScreensKt.renderMarkdownParagraph((ContentBlock.Text) this.$onNavigateBack, str2, composer, iUpdateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                int iUpdateChangedFlags12 = ComposeUiKt.updateChangedFlags(1);
                String str3 = (String) this.$currentEntry;
                GamificationScreensKt.renderSectionItem((ContentBlock.KnowledgeCheck) this.$onNavigateBack, str3, composer, iUpdateChangedFlags12);
                return Unit.INSTANCE;
            // Covers selector 12 and any unlisted value. Here currentEntry is passed first and
            // onNavigateBack second, the reverse of the other branches.
            default:
                int iUpdateChangedFlags13 = ComposeUiKt.updateChangedFlags(1);
                ScreenComposablesKt.PremiumBanner((Modifier) this.$currentEntry, (Function0) this.$onNavigateBack, composer, iUpdateChangedFlags13);
                return Unit.INSTANCE;
        }
    }
}
