package app.util

/** Runs [action] on the settings [store]. */
suspend fun <S> withStore(store: S, action: suspend (S) -> Unit) = action(store)
