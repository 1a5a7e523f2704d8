package app.navigation;

import app.flow.ModifierChain;
import app.lessons.blocks.ContentBlock;
import app.quiz.GamificationScreensKt;
import app.reaction.Reaction;
import app.ui.screens.ScreenComposablesKt;
import app.worker.WorkerUtils;

import compose.ComposeUiKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.TwoArgFunction;

import java.util.List;

import lesson.Lesson;

import androidx.navigation.NavController;

import reactionui.ReactionViewsKt;

import resources.StringResources;

import theme.ThemeMode;

import topic.Topic;
import topic.TopicDetail;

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
    public ComposableCases(ModifierChain $currentEntry, NoArgFunction $onNavigateBack, int i) {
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
                StringResources.NavigationHost((NavController) this.$onNavigateBack, (ModifierChain) this.$currentEntry, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = ComposeUiKt.updateChangedFlags(1);
                StringResources.LabeledText((String) this.$onNavigateBack, (String) this.$currentEntry, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = ComposeUiKt.updateChangedFlags(1);
                NoArgFunction secondAction = (NoArgFunction) this.$currentEntry;
                StringResources.ActionButtons((NoArgFunction) this.$onNavigateBack, secondAction, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                // Each branch passes its own fixed value to updateChangedFlags. Keep it paired
                // with its callee when reordering branches.
                int iUpdateChangedFlags4 = ComposeUiKt.updateChangedFlags(57);
                TopicDetail topicDetail = (TopicDetail) this.$onNavigateBack;
                NoArgFunction onBack = (NoArgFunction) this.$currentEntry;
                ScreenComposablesKt.TopicDetailScreen(topicDetail, onBack, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int iUpdateChangedFlags5 = ComposeUiKt.updateChangedFlags(9);
                ScreenComposablesKt.ShowScreenWithBack((Topic) this.$onNavigateBack, (NoArgFunction) this.$currentEntry, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int iUpdateChangedFlags6 = ComposeUiKt.updateChangedFlags(9);
                WorkerUtils.LessonScreen((Lesson) this.$onNavigateBack, (NoArgFunction) this.$currentEntry, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int iUpdateChangedFlags7 = ComposeUiKt.updateChangedFlags(1);
                WorkerUtils.ModeSelector((ThemeMode) this.$onNavigateBack, (OneArgFunction) this.$currentEntry, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int iUpdateChangedFlags8 = ComposeUiKt.updateChangedFlags(1);
                ReactionViewsKt.ReactionView((Reaction) this.$onNavigateBack, (ModifierChain) this.$currentEntry, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int iUpdateChangedFlags9 = ComposeUiKt.updateChangedFlags(49);
                ScreenComposablesKt.ConfettiOverlay((List) this.$onNavigateBack, (ModifierChain) this.$currentEntry, composer, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                int iUpdateChangedFlags10 = ComposeUiKt.updateChangedFlags(1);
                String str = (String) this.$currentEntry;
                GamificationScreensKt.renderInputItem((ContentBlock.Input) this.$onNavigateBack, str, composer, iUpdateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                int iUpdateChangedFlags11 = ComposeUiKt.updateChangedFlags(1);
                String str2 = (String) this.$currentEntry;
                GamificationScreensKt.renderMarkdownParagraph((ContentBlock.Paragraph) this.$onNavigateBack, str2, composer, iUpdateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                int iUpdateChangedFlags12 = ComposeUiKt.updateChangedFlags(1);
                String str3 = (String) this.$currentEntry;
                GamificationScreensKt.renderSectionItem((ContentBlock.Section) this.$onNavigateBack, str3, composer, iUpdateChangedFlags12);
                return Unit.INSTANCE;
            // Covers selector 12 and any unlisted value. Here currentEntry is passed first and
            // onNavigateBack second, the reverse of the other branches.
            default:
                int iUpdateChangedFlags13 = ComposeUiKt.updateChangedFlags(1);
                ScreenComposablesKt.PremiumBanner((ModifierChain) this.$currentEntry, (NoArgFunction) this.$onNavigateBack, composer, iUpdateChangedFlags13);
                return Unit.INSTANCE;
        }
    }
}
