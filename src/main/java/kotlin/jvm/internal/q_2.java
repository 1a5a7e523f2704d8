package kotlin.jvm.internal;

/** Minified helpers of Kotlin's Intrinsics: the null-check message and stack trace cleaning. */
public final class q_2 {
    private q_2() {
    }

    public static String h(String name) {
        return "Parameter specified as non-null is null: " + name;
    }

    public static <T extends Throwable> T k(T throwable, String classNameToDrop) {
        return Intrinsics.sanitizeStackTrace(throwable, classNameToDrop);
    }
}
