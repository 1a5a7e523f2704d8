package functions;

import kotlin.jvm.functions.Function1;

/** A Kotlin (Any?) -> Any? as the Java files name it. */
public interface OneArgFunction extends Function1 {
}
