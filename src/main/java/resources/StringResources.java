package resources;

import androidx.compose.runtime.Composer;

/** Compose resource reads as the Java files call them. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return U0.c_2.V(id, composer);
    }
}
