package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material3's Icon as the Java files call it. */
public final class IconKt {
    private IconKt() {
    }

    public static void Icon(ImageVector image, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        p0.t0_2.a(image, description, modifier, tint, composer, changed, defaults);
    }
}
