package quiz3

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the device's capability for a feature is [available], and whether the check has ended ([initialized]). */
data class AvailabilityState(val available: Boolean = false, val initialized: Boolean = false)

/** Whether the device supports the feature at all. */
fun interface CapabilityChecker {
    fun isSupported(): Boolean
}

/** Asks the service whether the feature can be used now. */
interface AvailabilityClient {
    suspend fun checkAvailable(): Result<Boolean>
}

/** Holds the availability [mutableState] that checkAvailability fills from the [capabilityChecker] and [availabilityClient]. */
class AvailabilityHost(val capabilityChecker: CapabilityChecker, val availabilityClient: AvailabilityClient) {
    val mutableState = MutableStateFlow(AvailabilityState())
}
