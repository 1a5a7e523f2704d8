package compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime helpers as the Java files name them. */
public final class ComposeUiKt {
    private ComposeUiKt() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
