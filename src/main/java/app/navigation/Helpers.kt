/*
 * Holds stateless helpers for hash mixing, protobuf varint sizes, string building, Compose group
 * switching and a parameter check. The hash functions compute (hash + addend) * factor, and Int
 * overflow wraps silently. The append helpers write into the caller's StringBuilder and return its
 * whole text, so content piles up across calls on one builder.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import kotlin.jvm.internal.ParameterChecks

object Helpers {
    /**
     * Int.hashCode is the value itself, so value 3, seed 1 and multiplier 31 give (3 + 1) * 31 =
     * 124.
     */
    @JvmStatic
    fun hashInt(
        value: Int,
        seed: Int,
        multiplier: Int,
    ): Int = (value.hashCode() + seed) * multiplier

    /**
     * computeUInt32SizeNoTag treats value as unsigned: 127 takes 1 byte, 300 takes 2 and any
     * negative Int takes 5. a, b and c are added unchanged.
     */
    fun varintSize(
        value: Int,
        a: Int,
        b: Int,
        c: Int,
    ): Int = CodedOutputStream.computeUInt32SizeNoTag(value) + a + b + c

    /**
     * Here value is the addend and seed the factor, the reverse of hashInt's naming; hashList uses
     * the same order.
     */
    fun hashString(
        value: Int,
        seed: Int,
        s: String,
    ): Int = (s.hashCode() + value) * seed

    fun hashList(
        value: Int,
        seed: Int,
        list: List<*>,
    ): Int = (list.hashCode() + value) * seed

    /**
     * Long.hashCode xors the high 32 bits into the low ones, so 1L gives 1 before mixing.
     */
    fun hashLong(
        value: Long,
        seed: Int,
        multiplier: Int,
    ): Int = (value.hashCode() + seed) * multiplier

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so true with seed 0 and multiplier 1
     * yields 1231.
     */
    fun hashBoolean(
        value: Boolean,
        seed: Int,
        multiplier: Int,
    ): Int = (value.hashCode() + seed) * multiplier

    fun concat(
        s: String,
        s1: String,
    ): String = StringBuilder(s).append(s1).toString()

    fun concat3(
        s: String,
        s1: String,
        s2: String,
    ): String = StringBuilder(s).append(s1).append(s2).toString()

    fun appendFloatChar(
        builder: StringBuilder,
        f: Float,
        c: Char,
    ): String {
        builder.append(f)
        builder.append(c)
        return builder.toString()
    }

    fun appendIntChar(
        builder: StringBuilder,
        i: Int,
        c: Char,
    ): String {
        builder.append(i)
        builder.append(c)
        return builder.toString()
    }

    fun appendIntString(
        builder: StringBuilder,
        i: Int,
        s: String,
    ): String {
        builder.append(i)
        builder.append(s)
        return builder.toString()
    }

    fun appendStrings(
        builder: StringBuilder,
        s: String,
        s1: String,
    ): String {
        builder.append(s)
        builder.append(s1)
        return builder.toString()
    }

    fun newBuilderIntString(
        s: String,
        i: Int,
        s1: String,
    ): StringBuilder = StringBuilder(s).append(i).append(s1)

    fun newBuilderStrings(
        s: String,
        s1: String,
        s2: String,
    ): StringBuilder = StringBuilder(s).append(s1).append(s2)

    fun newBuilderFiveStrings(
        s: String,
        s1: String,
        s2: String,
        s3: String,
        s4: String,
    ): StringBuilder = StringBuilder(s).append(s1).append(s2).append(s3).append(s4)

    fun checkInts(
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
        i4: Int,
    ) {
        Integer.toUnsignedLong(i)
        Integer.toUnsignedLong(i1)
        Integer.toUnsignedLong(i2)
        Integer.toUnsignedLong(i3)
        Integer.toUnsignedLong(i4)
    }

    /**
     * Treats 0 as the null marker: any other value returns quietly, while 0 throws a
     * NullPointerException whose message is built from paramName.
     */
    fun throwIfNull(
        i: Int,
        paramName: String,
    ) {
        if (i == 0) {
            val exception = NullPointerException(ParameterChecks.parameterIsNullMessage(paramName))
            ParameterChecks.sanitizeStackTrace(exception, ParameterChecks::class.java.name)
            throw exception
        }
    }

    /**
     * The Long is reinterpreted bit for bit as the packed ULong that Color takes, so no bits
     * change in the conversion.
     */
    fun appendLongString(
        color: Long,
        builder: StringBuilder,
        s: String,
    ) {
        builder.append(Color(color.toULong()).toString())
        builder.append(s)
    }

    /**
     * Null passes, and every non-null value throws, whatever its type.
     */
    fun throwCastFailure(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    fun appendIntStrings(
        builder: StringBuilder,
        i: Int,
        s: String,
        s1: String,
        s2: String,
    ) {
        builder.append(i)
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
    }

    fun clearAndSeek(
        cursor: BufferCursor,
        position: Long,
    ) {
        cursor.buffer().clear()
        cursor.seek(position)
    }

    /**
     * Closes the current node or replace group, then opens a replace group under key. It returns
     * whether navController is a different instance than last time. The caller must close the
     * group opened here.
     */
    fun applyAndCheck(
        composer: Composer,
        endNode: Boolean,
        key: Int,
        navController: NavHostController,
    ): Boolean {
        if (endNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(navController)
    }

    /**
     * computeInt32SizeNoTag sign-extends negatives, so any negative i counts as 10 bytes, against
     * 5 in varintSize.
     */
    fun signedVarintSize(
        i: Int,
        i1: Int,
        i2: Int,
    ): Int = CodedOutputStream.computeInt32SizeNoTag(i) + i1 + i2

    fun uint32SizeSum(
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
    ): Int = CodedOutputStream.computeUInt32SizeNoTag(i) + i1 + i2 + i3

    /**
     * Codes outside 1..5, 0 included, give the text "null", not a null reference.
     */
    fun stateName(i: Int): String =
        when (i) {
            1 -> "Measuring"
            2 -> "LookaheadMeasuring"
            3 -> "LayingOut"
            4 -> "LookaheadLayingOut"
            5 -> "Idle"
            else -> "null"
        }
}
