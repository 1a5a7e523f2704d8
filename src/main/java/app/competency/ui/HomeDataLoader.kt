/*
 * Fetches team progress, then writes subscription status and team into the view model's UI state,
 * but only for a logged-in user.
 */
package app.competency.ui

/** Loads home data: fetches team progress, checks subscription and team membership. */
class HomeDataLoader(private val vm: HomeViewModel, private val loggedIn: Boolean) {
    suspend fun load() {
        vm.repo.fetchTeamProgress(null)

        // A logged-out user gets premiumChecked set to true while premium stays unchanged.
        if (!loggedIn) {
            vm.uiState = vm.uiState.copy(premiumChecked = true)
            return
        }

        vm.subscriptionRepo.fetchSubscriptionStatus()
            .onSuccess { vm.uiState = vm.uiState.copy(premium = it, premiumChecked = true) }
            .onFailure { vm.uiState = vm.uiState.copy(premiumChecked = true) }

        // A failed team fetch leaves myTeam unchanged.
        vm.myTeamRepo.fetchMyTeam().onSuccess { vm.uiState = vm.uiState.copy(myTeam = it) }
    }
}
