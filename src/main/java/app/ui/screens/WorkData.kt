package app.ui.screens

import android.net.NetworkRequest
import androidx.room.RoomSQLiteQuery
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.Logger
import androidx.work.hasKeyWithValueOfType
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import app.worker.NetworkRequestCompat
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable

// WorkManager helpers: the binary Data codec, the content-URI trigger limit, the remote-worker input and
// network requests built from their capabilities and transports.

fun dataToByteArray(
    data: Data
): ByteArray {
    return try {
        val byteArrayOutput = ByteArrayOutputStream()
        DataOutputStream(byteArrayOutput).use { output ->
            // Header: magic number followed by the format version.
            output.writeShort(-21521)
            output.writeShort(1)
            val keyValueMap = data.keyValueMap
            // The entry count precedes the entries; a reader loops that many times.
            output.writeInt(keyValueMap.size)
            for ((key, value) in keyValueMap) {
                writeDataValue(output, key, value)
            }
            output.flush()
            // The limit is checked after the whole map is written, so it covers the header and
            // keys too. IllegalStateException is not an IOException, so it escapes the catch below
            // rather than yielding an empty array.
            if (output.size() > Data.MAX_DATA_BYTES) {
                throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
            }
            byteArrayOutput.toByteArray()
        }
    } catch (exception: IOException) {
        Logger.get().error(Logger.tagWithPrefix("Data"), "Error in Data#toByteArray: ", exception)
        ByteArray(0)
    }
}

/**
 * Writes one entry as a type tag byte, then the value, then the key. The tags 0 to 14 must match
 * readDataValue exactly. Because the key follows the value, a reader takes the tag, the value,
 * then the key.
 */
@Throws(IOException::class)
fun writeDataValue(
    output: DataOutputStream,
    key: String,
    value: Any?
) {
    when (value) {
        null -> output.writeByte(0)
        is Boolean -> {
            output.writeByte(1)
            output.writeBoolean(value)
        }
        is Byte -> {
            output.writeByte(2)
            output.writeByte(value.toInt())
        }
        is Int -> {
            output.writeByte(3)
            output.writeInt(value)
        }
        is Long -> {
            output.writeByte(4)
            output.writeLong(value)
        }
        is Float -> {
            output.writeByte(5)
            output.writeFloat(value)
        }
        is Double -> {
            output.writeByte(6)
            output.writeDouble(value)
        }
        is String -> {
            output.writeByte(7)
            output.writeUTF(value)
        }
        is Array<*> -> {
            val valueType = when (value::class) {
                Array<Boolean>::class -> 8
                Array<Byte>::class -> 9
                Array<Int>::class -> 10
                Array<Long>::class -> 11
                Array<Float>::class -> 12
                Array<Double>::class -> 13
                Array<String>::class -> 14
                else -> throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
            }
            output.writeByte(valueType)
            // The element count comes before the elements so the reader can size the array first.
            output.writeInt(value.size)
            for (element in value) {
                when (valueType) {
                    // Null elements of the primitive element types are written as false or zero
                    // and read back that way, not as null.
                    8 -> output.writeBoolean(element as? Boolean ?: false)
                    9 -> output.writeByte((element as? Byte)?.toInt() ?: 0)
                    10 -> output.writeInt(element as? Int ?: 0)
                    11 -> output.writeLong(element as? Long ?: 0L)
                    12 -> output.writeFloat(element as? Float ?: 0.0f)
                    13 -> output.writeDouble(element as? Double ?: 0.0)
                    // Null strings are written as a placeholder that is read back as null.
                    14 -> output.writeUTF(element as? String ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                }
            }
        }
        else -> {
            throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
        }
    }
    // writeUTF throws UTFDataFormatException, an IOException, when a key or string value encodes
    // to more than 65535 bytes.
    output.writeUTF(key)
}

/**
 * Rewrites a spec whose input has a package and class name but no delegating-worker name. The
 * original worker class name moves into the input, and the delegating worker takes its place. Any
 * other spec, including one already rewritten, comes back unchanged, so a second call changes
 * nothing.
 */
fun addRemoteWorkerArgs(
    schedulers: List<*>,
    workSpec: WorkSpec
): WorkSpec {
    val inputData = workSpec.input
    val hasRemoteArg = inputData.hasKeyWithValueOfType<String>(
        "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME"
    )
    val hasPackageName = inputData.hasKeyWithValueOfType<String>(
        "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME"
    )
    val hasClassName = inputData.hasKeyWithValueOfType<String>(
        "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME"
    )
    if (hasRemoteArg || !hasPackageName || !hasClassName) {
        return workSpec
    }
    // putAll comes first so every original input entry is kept alongside the new one.
    val updatedInputData = Data.Builder()
        .putAll(inputData)
        .putString(
            "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME",
            workSpec.workerClassName
        )
        .build()
    return workSpec.copy(
        workerClassName = "androidx.work.multiprocess.RemoteListenableDelegatingWorker",
        input = updatedInputData
    )
}

/**
 * Throws IllegalArgumentException when this enqueue would push active work with content URI
 * triggers past the configured limit. Reaching the limit exactly is allowed: with limit 8 and 6
 * already enqueued, 2 new pass and 3 new throw.
 */
fun checkContentUriTriggerLimit(
    workDatabase: WorkDatabase,
    configuration: Configuration,
    continuation: WorkContinuationImpl
) {
    val pending = mutableListOf(continuation)
    var alreadyEnqueuedCount = 0
    var newWorkCount = 0
    // Drains pending, counting work items whose constraints carry content URI triggers, parents included.
    while (pending.isNotEmpty()) {
        val current = pending.removeLast()
        newWorkCount += current.work.count { it.workSpec.constraints.hasContentUriTriggers() }
        // The continuations this one waits for are enqueued with it, so their work counts too.
        current.parents?.let { pending.addAll(it) }
    }
    // With no new triggered work the limit cannot be exceeded, so the database is not queried.
    if (newWorkCount == 0) {
        return
    }
    // Counts stored work specs with a non-empty trigger list whose state is not 2, 3 or 5.
    val query = RoomSQLiteQuery.acquire(
        "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
        0
    )
    // The query runs synchronously on the calling thread, after asserting the caller is not inside
    // a suspending transaction.
    workDatabase.assertNotSuspendingTransaction()
    val cursor = workDatabase.query(query)
    try {
        // An empty cursor leaves the existing count at zero.
        if (cursor.moveToFirst()) {
            alreadyEnqueuedCount = cursor.getInt(0)
        }
    } finally {
        // The cursor is closed and the pooled query released even if reading the count throws.
        cursor.close()
        query.release()
    }
    val limit = configuration.contentUriTriggerWorkersLimit
    if (alreadyEnqueuedCount + newWorkCount > limit) {
        throw IllegalArgumentException(
            "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + limit +
                ";\nalready enqueued count: " + alreadyEnqueuedCount +
                ";\ncurrent enqueue operation count: " + newWorkCount +
                ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
        )
    }
}

/**
 * Inverse of writeDataValue for a single value. The caller has already read the tag byte and reads
 * the key afterwards. An unknown tag throws IllegalStateException.
 */
@Throws(IOException::class)
fun readDataValue(
    input: DataInputStream,
    type: Byte
): Serializable? = when (type.toInt()) {
    0 -> null
    1 -> input.readBoolean()
    2 -> input.readByte()
    3 -> input.readInt()
    4 -> input.readLong()
    5 -> input.readFloat()
    6 -> input.readDouble()
    7 -> input.readUTF()
    // The array length is read first, matching the count writeDataValue wrote. Primitive element
    // types come back as boxed arrays.
    8 -> Array(input.readInt()) { input.readBoolean() }
    9 -> Array(input.readInt()) { input.readByte() }
    10 -> Array(input.readInt()) { input.readInt() }
    11 -> Array(input.readInt()) { input.readLong() }
    12 -> Array(input.readInt()) { input.readFloat() }
    13 -> Array(input.readInt()) { input.readDouble() }
    14 -> Array<String?>(input.readInt()) {
        val value = input.readUTF()
        // The placeholder written for null string elements maps back to null. An element whose
        // text equals the placeholder is also read as null.
        if (value == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else value
    }
    else -> {
        throw IllegalStateException("Unsupported type $type")
    }
}

/**
 * Reads what dataToByteArray wrote: the header, the entry count, then each entry's tag, value and
 * key. Unreadable bytes are logged and give the entries read before them.
 */
fun byteArrayToData(bytes: ByteArray): Data {
    if (bytes.size > Data.MAX_DATA_BYTES) {
        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
    }
    val values = LinkedHashMap<String, Any?>()
    try {
        DataInputStream(bytes.inputStream()).use { input ->
            if (input.readShort() != (-21521).toShort() || input.readShort() != 1.toShort()) {
                throw IOException("Not a serialized Data")
            }
            repeat(input.readInt()) {
                val value = readDataValue(input, input.readByte())
                values[input.readUTF()] = value
            }
        }
    } catch (exception: IOException) {
        Logger.get().error(Logger.tagWithPrefix("Data"), "Error in Data#fromByteArray: ", exception)
    }
    return Data.Builder().putAll(values).build()
}

fun buildNetworkRequest(capabilities: IntArray, transports: IntArray): NetworkRequestCompat {
    val builder = NetworkRequest.Builder()
    for (capability in capabilities) {
        // An unsupported capability is only logged, so the request is still built from the rest.
        // Transport types are not guarded this way.
        try {
            builder.addCapability(capability)
        } catch (e: IllegalArgumentException) {
            val logger = Logger.get()
            val tag = NetworkRequestCompat.TAG
            val message = "Ignoring adding capability '$capability'"
            logger.warning(tag, message, e)
        }
    }
    for (transport in transports) {
        builder.addTransportType(transport)
    }
    val request = builder.build()
    return NetworkRequestCompat(request)
}
