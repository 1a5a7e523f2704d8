package app.competency.ui

/** Asks the progress store to refresh. */
class TeamRefresher(private val vm: HomeViewModel) {
    suspend fun refresh() {
        // This suspends until the refresh returns. Any exception it throws reaches the caller.
        vm.progressStore.refreshProgress()
    }
}
