package lambdas;

import androidx.compose.runtime.Composer;

/** rememberComposableLambda as the Java files call it. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static Object rememberComposableLambda(int key, Object block, Composer composer) {
        return A0.h_2.b(key, block, composer);
    }
}
