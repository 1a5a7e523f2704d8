package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.flow.ModifierChain;

/** Compose resource reads, and the app's navigation graph, as the Java files call them. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return U0.c_2.V(id, composer);
    }

    /** The app's navigation graph, with the chain's elements as its modifier. */
    public static void NavigationHost(NavController navController, ModifierChain modifier, Composer composer, int changed) {
        Modifier chained = (Modifier) modifier.apply(Modifier.Companion, (acc, element) -> ((Modifier) acc).then(element));
        U0.c_2.d((NavHostController) navController, chained, composer, changed);
    }
}
