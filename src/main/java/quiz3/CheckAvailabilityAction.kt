/*
 * Sets the availability state and marks it initialized in every branch. It is marked available
 * only when the capability is supported and the client reports success.
 */
package quiz3

private suspend fun AvailabilityHost.checkAvailability() {
    if (!capabilityChecker.isSupported()) {
        mutableState.value = AvailabilityState(initialized = true)
        return
    }
    availabilityClient.checkAvailable().onSuccess { available ->
        mutableState.value =
            AvailabilityState(
                available = available,
                initialized = true
            )
    }.onFailure {
        // A failed check still sets initialized, leaving available at its default.
        mutableState.value = AvailabilityState(initialized = true)
    }
}
