package filesystem

import okio.Path

/** The contents of an entry in a zip file system. */
internal class ZipEntry(
  val path: Path,
  val isDirectory: Boolean = true,
  val comment: String = "",
  val crc: Long = -1L,
  val size: Long = -1L,
  val compressedSize: Long = -1L,
  val lastModified: Long? = null,
  val offset: Long = -1L,
) {
  /**
   * Starts empty and is mutable, so child paths can be appended after construction.
   */
  val children = mutableListOf<Path>()
}
