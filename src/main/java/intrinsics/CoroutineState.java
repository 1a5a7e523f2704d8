package intrinsics;

/** Kotlin's coroutine marker as the Java files name it. */
public enum CoroutineState {
    COROUTINE_SUSPENDED
}
