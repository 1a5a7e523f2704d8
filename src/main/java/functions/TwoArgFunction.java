package functions;

import kotlin.jvm.functions.Function2;

/** A Kotlin (Any?, Any?) -> Any? as the Java files name it. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
