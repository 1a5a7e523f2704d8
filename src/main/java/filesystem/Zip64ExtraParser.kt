package filesystem

import java.io.IOException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import okio.BufferedSource

/** Functor for parsing Zip64 meta in extra field. */
internal class Zip64ExtraParser(
  private val zip64Seen: Ref.BooleanRef,
  private val requiredSize: Long,
  private val compressedSize: Ref.LongRef,
  private val source: BufferedSource,
  private val uncompressedSize: Ref.LongRef,
  private val localHeaderOffset: Ref.LongRef,
) : Lambda<Unit>(2), Function2<Int, Long, Unit> {
  /**
   * Called once per extra-field record. Header IDs other than 0x0001 are ignored.
   */
  override fun invoke(headerId: Int, dataSize: Long) {
    if (headerId == 0x0001) {
      // Only one Zip64 record is allowed per extra field; a second one throws.
      if (zip64Seen.element) {
        throw IOException("bad zip: zip64 extra repeated")
      }
      zip64Seen.element = true
      // A record shorter than requiredSize is rejected before any field is read.
      if (dataSize < requiredSize) {
        throw IOException("bad zip: zip64 extra too short")
      }

      // Each field is read only when the regular header holds the 0xffffffff marker, in the ZIP
      // format's order: uncompressed size, compressed size, local header offset.
      uncompressedSize.element =
        if (uncompressedSize.element == 0xffffffffL) source.readLongLe() else uncompressedSize.element
      compressedSize.element =
        if (compressedSize.element == 0xffffffffL) source.readLongLe() else compressedSize.element
      localHeaderOffset.element =
        if (localHeaderOffset.element == 0xffffffffL) source.readLongLe() else localHeaderOffset.element
    }
  }
}
