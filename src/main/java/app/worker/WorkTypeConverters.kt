/*
 * Converts WorkManager's enum values, passed here as ordinal plus one with 0 for null, to and from
 * plain Ints, and packs content URI triggers and network requests into byte arrays with Java
 * object streams. stateToInt and toWorkState, and networkTypeToInt and toNetworkType, are inverse
 * pairs. Each deserializer must read fields in the same order its serializer writes them. Empty
 * byte arrays stand for no triggers and for no request.
 */
package app.worker

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import androidx.work.Constraints
import androidx.work.NetworkType
import app.ui.screens.buildNetworkRequest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.LinkedHashSet

/** WorkManager's type converters: enum values stored as Ints, content URI triggers and network requests as bytes. */
object WorkTypeConverters {
    /**
     * Example: an encoded value of 3 is ordinal 2 and stores 2, and toWorkState(2) gives 3 back. A
     * value of 0 throws NullPointerException from ordinalOf.
     */
    @JvmStatic
    fun stateToInt(state: Int): Int =
        when (ordinalOf(state)) {
            // Results 0 to 5 pass through unchanged; any other result throws NoWhenBranchMatchedException.
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Ordinals 0 to 4 store as themselves, so networkType 3 stores 2.
     */
    @JvmStatic
    fun networkTypeToInt(networkType: Int): Int =
        when (ordinalOf(networkType)) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> {
                // The encoded value 6, ordinal 5, is accepted only from Android 11 (API 30);
                // anything else outside 0 to 4 throws, naming the NetworkType in the message.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || networkType != 6) {
                    throw IllegalArgumentException(
                        "Could not convert ${if (networkType == 0) null else NetworkType.entries[networkType - 1]} to int"
                    )
                }
                5
            }
        }

    /**
     * Inverse of networkTypeToInt: stored 0 to 4 become 1 to 5, and stored 5 becomes 6 only from
     * Android 11, so networkTypeToInt(6) = 5 round-trips to 6.
     */
    @JvmStatic
    fun toNetworkType(networkType: Int): Int =
        when (networkType) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || networkType != 5) {
                    throw IllegalArgumentException(
                        "Could not convert " + networkType + " to NetworkType"
                    )
                }
                6
            }
        }

    /**
     * Stored 0 and 1 become 1 and 2, the ordinal-plus-one form; any other stored value throws
     * rather than defaulting.
     */
    @JvmStatic
    fun toBackoffPolicy(backoffPolicy: Int): Int =
        when (backoffPolicy) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException(
                "Could not convert " + backoffPolicy + " to BackoffPolicy")
        }

    /**
     * Same two-value mapping as toBackoffPolicy, with its own error message.
     */
    @JvmStatic
    fun toOutOfQuotaPolicy(policy: Int): Int =
        when (policy) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException(
                "Could not convert " + policy + " to OutOfQuotaPolicy"
            )
        }

    /**
     * Inverse of stateToInt: stored 0 to 5 become 1 to 6; a stored 6 or a negative value throws.
     */
    @JvmStatic
    fun toWorkState(state: Int): Int =
        when (state) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> throw IllegalArgumentException(
                "Could not convert " + state + " to State")
        }

    /**
     * Serializes a set of content URI triggers and returns a ByteArray.
     *
     * @param triggers the triggers to serialize.
     * */
    @JvmStatic
    fun serializeTriggers(triggers: Set<Constraints.ContentUriTrigger>): ByteArray {
        // An empty set writes no stream header at all; deserializeTriggers and its empty check
        // depend on this.
        if (triggers.isEmpty()) {
            return ByteArray(0)
        }

        val byteArrayOutputStream = ByteArrayOutputStream()
        // Layout is a count, then per trigger its URI as modified UTF followed by its flag;
        // deserializeTriggers must read the same order. writeUTF throws for a string over 65535
        // encoded bytes.
        byteArrayOutputStream.use { outputStream ->
            ObjectOutputStream(outputStream).use { stream ->
                stream.writeInt(triggers.size)
                triggers.forEach {
                    stream.writeUTF(it.uri.toString())
                    stream.writeBoolean(it.isTriggeredForDescendants)
                }
            }
        }
        // The array is read after both use blocks have closed the streams, so the object stream
        // has flushed everything into the buffer.
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Deserializes a ByteArray to a LinkedHashSet of content URI triggers.
     *
     * @param bytes the ByteArray to deserialize.
     * @return a LinkedHashSet of the read triggers
     * */
    @JvmStatic
    fun deserializeTriggers(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
        val contentUris = LinkedHashSet<Constraints.ContentUriTrigger>()
        // Empty bytes, which serializeTriggers writes for an empty set, return an empty set
        // without opening an object stream.
        if (bytes.isEmpty()) {
            return contentUris
        }

        ByteArrayInputStream(bytes).use { inputStream ->
            try {
                ObjectInputStream(inputStream).use { stream ->
                    val size = stream.readInt()
                    // A negative count reads nothing, since repeat then runs zero times.
                    repeat(size) {
                        val uriString = stream.readUTF()
                        val triggerForDescendants = stream.readBoolean()
                        val uri = Uri.parse(uriString)
                        // The LinkedHashSet keeps the order the triggers were written in.
                        contentUris.add(Constraints.ContentUriTrigger(uri, triggerForDescendants))
                    }
                }
            } catch (e: IOException) {
                // A read failure is only logged: the set returned holds the triggers read before
                // the failure, possibly none, and the caller cannot tell it from a complete
                // result.
                e.printStackTrace()
            }
        }

        return contentUris
    }

    @JvmStatic
    fun serializeNetworkRequest(requestCompat: NetworkRequestCompat): ByteArray {
        // Below Android 9 (API 28) nothing is stored, and deserializeNetworkRequest returns
        // NetworkRequestCompat(null) on those versions whatever the bytes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return ByteArray(0)
        }

        // A request without a NetworkRequest also stores an empty array, which reads back as
        // NetworkRequestCompat(null).
        val networkRequest: NetworkRequest = requestCompat.networkRequest ?: return ByteArray(0)
        val byteArrayOutputStream = ByteArrayOutputStream()

        // Transport types checked in this order when the request cannot list them itself.
        val transports: IntArray =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 (API 31) the request lists its own transports and capabilities;
                // earlier versions probe each constant below with hasTransport or hasCapability,
                // so any type not in those lists is dropped.
                networkRequest.transportTypes
            } else {
                intArrayOf(
                    NetworkCapabilities.TRANSPORT_BLUETOOTH, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET,
                    NetworkCapabilities.TRANSPORT_LOWPAN, NetworkCapabilities.TRANSPORT_THREAD, NetworkCapabilities.TRANSPORT_USB,
                    NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_WIFI_AWARE,
                )
                    .filter { transportType -> networkRequest.hasTransport(transportType) }
                    .toIntArray()
            }

        // Capabilities checked in this order when the request cannot list them itself.
        val capabilities: IntArray =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                networkRequest.capabilities
            } else {
                intArrayOf(
                    NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL, NetworkCapabilities.NET_CAPABILITY_CBS, NetworkCapabilities.NET_CAPABILITY_DUN,
                    NetworkCapabilities.NET_CAPABILITY_EIMS, NetworkCapabilities.NET_CAPABILITY_ENTERPRISE, NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
                    NetworkCapabilities.NET_CAPABILITY_FOTA, NetworkCapabilities.NET_CAPABILITY_HEAD_UNIT, NetworkCapabilities.NET_CAPABILITY_IA,
                    NetworkCapabilities.NET_CAPABILITY_IMS, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_MCX,
                    NetworkCapabilities.NET_CAPABILITY_MMS, NetworkCapabilities.NET_CAPABILITY_MMTEL, NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                    NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_PRIORITIZE_BANDWIDTH,
                    NetworkCapabilities.NET_CAPABILITY_PRIORITIZE_LATENCY, NetworkCapabilities.NET_CAPABILITY_RCS, NetworkCapabilities.NET_CAPABILITY_SUPL,
                    NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                    NetworkCapabilities.NET_CAPABILITY_WIFI_P2P, NetworkCapabilities.NET_CAPABILITY_XCAP,
                )
                    .filter { capability -> networkRequest.hasCapability(capability) }
                    .toIntArray()
            }

        // Layout: transport count, each transport, capability count, each capability. A request
        // for Wi-Fi with internet writes 1, TRANSPORT_WIFI, 1, NET_CAPABILITY_INTERNET after the
        // stream header.
        byteArrayOutputStream.use { outputStream ->
            ObjectOutputStream(outputStream).use { stream ->
                stream.writeInt(transports.size)
                transports.indices.forEach {
                    stream.writeInt(transports[it])
                }

                stream.writeInt(capabilities.size)
                capabilities.indices.forEach {
                    stream.writeInt(capabilities[it])
                }
            }
        }

        return byteArrayOutputStream.toByteArray()
    }

    @JvmStatic
    fun deserializeNetworkRequest(bytes: ByteArray): NetworkRequestCompat {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return NetworkRequestCompat(null)
        }

        // Empty bytes mean no request, as written by serializeNetworkRequest for a null request or
        // on a device below Android 9.
        if (bytes.isEmpty()) {
            return NetworkRequestCompat(null)
        }

        // Truncated or foreign bytes make the stream reads throw here; unlike deserializeTriggers,
        // nothing is caught.
        return ByteArrayInputStream(bytes).use { inputStream ->
            ObjectInputStream(inputStream).use { stream ->
                val transportsSize = stream.readInt()
                // Each array is sized from the count just read; a negative count throws
                // NegativeArraySizeException, which is also not caught.
                val transports = IntArray(transportsSize) { stream.readInt() }
                val capabilitiesSize = stream.readInt()
                val capabilities = IntArray(capabilitiesSize) { stream.readInt() }
                // Capabilities are passed before transports, the reverse of their order in the
                // stream.
                buildNetworkRequest(capabilities, transports)
            }
        }
    }
}

/** The ordinal of an enum value stored unboxed as ordinal + 1; 0 stands for null. */
private fun ordinalOf(value: Int): Int {
    // Callers such as stateToInt therefore fail on a null enum with NullPointerException before
    // their own when runs; a value of 1 gives ordinal 0.
    if (value == 0) throw NullPointerException()
    return value - 1
}
