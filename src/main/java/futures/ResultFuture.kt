package futures

typealias ResultFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>
