/*
 * Composable slot content for a bottom bar tab: selector 0 draws the tab's icon and any other
 * value draws its label text resolved from the string resource id. Both branches share the same
 * skip rule and read only the captured BottomTab.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import material.IconKt;
import material.TextKt;


public final class ScreenContent implements Function2<Object, Object, Object> {
    public final int classId;
    public final BottomTab tab;

    public ScreenContent(BottomTab bottomTab, int classId) {
        this.classId = classId;
        this.tab = bottomTab;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Skipped only when the changed flags report no change and skipping is allowed.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Passes null as the content description, so the icon itself carries no
                    // accessibility label.
                    IconKt.Icon(this.tab.icon, null, null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The label id is resolved through stringResource during composition, so the
                    // text follows the current resource configuration.
                    TextKt.Text(StringResources_androidKt.stringResource(this.tab.labelRes, composer2, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
