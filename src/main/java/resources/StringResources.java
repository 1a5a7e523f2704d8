package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;

/** Compose resource reads, and the app's navigation graph, as the Java files call them. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return U0.c_2.V(id, composer);
    }

    /** The app's navigation graph. */
    public static void NavigationHost(NavController navController, Modifier modifier, Composer composer, int changed) {
        U0.c_2.d((NavHostController) navController, modifier, composer, changed);
    }

    /** A title in bold over its text. */
    public static void LabeledText(String title, String text, Composer composer, int changed) {
        U0.c_2.c(title, text, composer, changed);
    }

    /** Two actions side by side: "back" runs the first, "continue" the second. */
    public static void ActionButtons(Function0 first, Function0 second, Composer composer, int changed) {
        U0.c_2.ActionButtons(first, second, composer, changed);
    }
}
