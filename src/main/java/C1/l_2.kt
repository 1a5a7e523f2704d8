package C1

/** Guava's ListenableFuture, as the files hold it without its type argument. */
typealias l_2 = com.google.common.util.concurrent.ListenableFuture<Any?>
