package kotlin.jvm.internal;

/** Kotlin's Intrinsics helpers that it keeps to its package: the null-parameter message and stack trace cleaning. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static String parameterIsNullMessage(String name) {
        return "Parameter specified as non-null is null: " + name;
    }

    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        return Intrinsics.sanitizeStackTrace(throwable, classNameToDrop);
    }
}
