package androidx.datastore.preferences.protobuf

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream

/** Varint sizes of protobuf's CodedOutputStream. */
object m_2 {
    fun t(value: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value)

    fun s(value: Int): Int = CodedOutputStream.computeInt32SizeNoTag(value)
}
