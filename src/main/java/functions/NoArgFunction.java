package functions;

import kotlin.jvm.functions.Function0;

/** A Kotlin () -> Any? as the Java files name it. */
public interface NoArgFunction extends Function0 {
}
