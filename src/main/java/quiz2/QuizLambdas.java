/*
 * Two shared, stateless instances render fixed content. classId 0 draws a Text from a string
 * resource. Any other value draws an Icon from ResultUtils.homeIcon, with a string resource as its
 * content description. Each branch follows the Compose skip rule: when the low two bits of
 * changedArg equal 2 and the composer is skipping, it calls skipToGroupEnd and draws nothing.
 */
package quiz2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.screens.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.IconKt;
import material.TextKt;

public final class QuizLambdas implements Function2 {
    /**
     * Both instances hold no per-call data, so the same object serves every screen that uses the
     * title or navigation icon.
     */
    public static final QuizLambdas textContent = new QuizLambdas(0);
    public static final QuizLambdas iconContent = new QuizLambdas(1);
    public final int classId;

    public QuizLambdas(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // For example, changedArg 2 in a skipping pass skips the group. changedArg 0
                    // or 3 gives 0 or 3 after the mask, so the text is drawn again.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.Text(StringResources_androidKt.stringResource(2131427648, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                                0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    // The icon branch uses the same skip test as the text branch.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        IconKt.Icon(ResultUtils.homeIcon(), StringResources_androidKt.stringResource(2131427627, composer, 0), null, 0L, composer, 0, 12);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
