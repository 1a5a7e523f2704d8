/*
 * Reads a zip archive as a read-only okio FileSystem. openZip scans backwards from the end for the
 * end-of-central-directory record, follows a zip64 locator if one is present, and parses every
 * central-directory header into a ZipEntry. index then adds each missing parent directory, so
 * metadata and listing are answered from that map. Each source call reopens the archive and reads
 * the entry's local header and bytes into memory, inflating them when needed. Every write
 * operation throws.
 */
package filesystem

import java.io.FileNotFoundException
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.zip.Inflater

import kotlin.jvm.internal.Ref

import okio.Buffer
import okio.BufferedSource
import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.InflaterSource
import okio.Path
import okio.Path.Companion.toPath
import okio.Sink
import okio.Source
import okio.buffer

private val ROOT = "/".toPath()
/**
 * The largest unsigned 32-bit value; in a header it also marks a size or offset that is held in
 * the zip64 extra instead.
 */
private const val MAX_SIZE = 0xffffffffL

/** Opens the zip file [zipPath] of [fileSystem] as a read-only file system, from its central directory. */
internal fun openZip(zipPath: Path, fileSystem: FileSystem): FileSystem =
  fileSystem.openReadOnly(zipPath).use { handle ->
    // The end-of-central-directory record is the last 22 bytes plus a comment of up to 65535.
    var recordOffset = handle.size() - 22
    // A file shorter than 22 bytes cannot hold the record.
    if (recordOffset < 0L) throw IOException("not a zip: $zipPath")
    // The comment is at most 65535 bytes, so the backward scan never goes lower than this; for
    // example, a 100-byte file tries offsets 78 down to 0.
    val lowest = maxOf(recordOffset - 65535L, 0L)
    var entryCount: Long
    var directoryOffset: Long
    while (true) {
      val record = handle.source(recordOffset).buffer()
      if (record.readIntLe() == 0x06054b50) {
        // The code skips both disk numbers and this disk's count, reads the total entry count,
        // skips the directory size, and then reads the directory offset.
        record.skip(6)
        entryCount = (record.readShortLe().toInt() and 0xffff).toLong()
        record.skip(4)
        // Masking reads the 4 bytes as unsigned, so 0xFFFFFFFF becomes 4294967295 rather than -1.
        directoryOffset = record.readIntLe().toLong() and MAX_SIZE
        record.close()
        break
      }
      record.close()
      // The offset moves back one byte per round; going below lowest means no record was found.
      if (--recordOffset < lowest) throw IOException("not a zip: $zipPath")
    }
    // A zip64 locator just before the record points at the zip64 record with the 8-byte counts.
    if (recordOffset >= 20L) {
      // The 20-byte locator ends exactly where the record begins, and its offset field follows a
      // 4-byte disk number.
      handle.source(recordOffset - 20).buffer().use { locator ->
        if (locator.readIntLe() == 0x07064b50) {
          locator.skip(4)
          handle.source(locator.readLongLe()).buffer().use { record ->
            if (record.readIntLe() != 0x06064b50) throw IOException("bad zip: zip64 record missing")
            // The code skips the record size, both versions, both disk numbers and this disk's
            // count; the 8-byte values then replace those read above.
            record.skip(28)
            entryCount = record.readLongLe()
            record.skip(8)
            directoryOffset = record.readLongLe()
          }
        }
      }
    }
    val entries = mutableListOf<ZipEntry>()
    // Headers are read in sequence from the directory offset, and one bad signature aborts the
    // open.
    handle.source(directoryOffset).buffer().use { source ->
      for (i in 0 until entryCount) entries += readEntry(source)
    }
    // The archive handle is closed after parsing, which is why source opens the archive again for
    // each file.
    ZipFileSystem(zipPath, fileSystem, index(entries))
  }

// One central-directory file header.
private fun readEntry(source: BufferedSource): ZipEntry {
  if (source.readIntLe() != 0x02014b50) throw IOException("bad zip: central directory entry expected")
  source.skip(4)
  // Bit 0 of the general-purpose flags marks an encrypted entry.
  if (source.readShortLe().toInt() and 1 != 0) throw IOException("unsupported zip: encrypted entry")
  // The compression method is not kept here; source reads it again from the local header.
  source.skip(2)
  val time = source.readShortLe().toInt() and 0xffff
  val date = source.readShortLe().toInt() and 0xffff
  val crc = source.readIntLe().toLong() and MAX_SIZE
  // The values are boxed in Ref objects so that the zip64 parser can overwrite them in place.
  val compressedSize = Ref.LongRef().apply { element = source.readIntLe().toLong() and MAX_SIZE }
  val size = Ref.LongRef().apply { element = source.readIntLe().toLong() and MAX_SIZE }
  val nameSize = source.readShortLe().toInt() and 0xffff
  val extraSize = source.readShortLe().toInt() and 0xffff
  val commentSize = source.readShortLe().toInt() and 0xffff
  source.skip(8)
  val offset = Ref.LongRef().apply { element = source.readIntLe().toLong() and MAX_SIZE }
  val name = source.readUtf8(nameSize.toLong())
  // The zip64 record holds 8 bytes for each field whose regular value is the marker.
  val zip64Size = listOf(size, compressedSize, offset).count { it.element == MAX_SIZE } * 8L
  val zip64Seen = Ref.BooleanRef()
  readExtra(source, extraSize, Zip64ExtraParser(zip64Seen, zip64Size, compressedSize, source, size, offset))
  if (zip64Size > 0L && !zip64Seen.element) throw IOException("bad zip: zip64 extra required but absent")
  val comment = source.readUtf8(commentSize.toLong())
  // DOS fields: the year since 1980, the month (made 0-based for Calendar) and the day; hours,
  // minutes and halved seconds, hence "shl 1". For example, time 0x6000 is 12:00:00.
  val lastModified = GregorianCalendar(
    (date shr 9) + 1980, ((date shr 5) and 0xf) - 1, date and 0x1f, time shr 11, (time shr 5) and 0x3f, (time and 0x1f) shl 1,
  ).apply { set(Calendar.MILLISECOND, 0) }.timeInMillis
  // A name ending in "/" is a directory, and its path is resolved under the root.
  return ZipEntry(ROOT.resolve(name), name.endsWith("/"), comment, crc, size.element, compressedSize.element, lastModified, offset.element)
}

// Calls [onRecord] with each extra-field record's id and size; it reads the record's data or leaves it to be skipped.
private fun readExtra(source: BufferedSource, extraSize: Int, onRecord: (Int, Long) -> Unit) {
  var remaining = extraSize.toLong()
  while (remaining != 0L) {
    // Each record needs a 4-byte header holding its id and data size.
    if (remaining < 4) throw IOException("bad zip: truncated extra field")
    val headerId = source.readShortLe().toInt() and 0xffff
    val dataSize = (source.readShortLe().toInt() and 0xffff).toLong()
    remaining -= 4
    if (remaining < dataSize) throw IOException("bad zip: truncated extra field")
    // require buffers the whole record, so the callback's reads show up as a drop in the buffer
    // size.
    source.require(dataSize)
    val before = source.buffer.size
    onRecord(headerId, dataSize)
    // This is the data size minus what the callback consumed; for example, a 28-byte record of
    // which 16 bytes were read leaves 12 to skip.
    val unread = dataSize + source.buffer.size - before
    // A negative value means the callback read past its own record.
    if (unread < 0) throw IOException("bad zip: extra field overread")
    source.skip(unread)
    remaining -= dataSize
  }
}

// Every entry by path, with the directories above each entry made up and their children listed.
private fun index(entries: List<ZipEntry>): Map<Path, ZipEntry> {
  // The root is always present, so every upward walk ends at an existing entry.
  val byPath = mutableMapOf(ROOT to ZipEntry(ROOT))
  // Sorting puts a path before any longer path that has it as a prefix.
  for (entry in entries.sortedBy { it.path }) {
    // For duplicate paths the first entry is kept, and later ones are skipped along with their
    // parent walk.
    if (byPath.putIfAbsent(entry.path, entry) != null) continue
    var child = entry.path
    while (true) {
      val parent = child.parent ?: break
      val parentEntry = byPath[parent]
      if (parentEntry != null) {
        // The walk stops at the first ancestor already indexed; for example, /a/b/c with only the
        // root present creates /a/b and /a and links each to its child, and finally /a is added to
        // the root.
        parentEntry.children += child
        break
      }
      byPath[parent] = ZipEntry(parent).also { it.children += child }
      child = parent
    }
  }
  return byPath
}

/** A zip file read through [fileSystem]; entries keep the offsets of their local headers. */
internal class ZipFileSystem(
  private val zipPath: Path,
  private val fileSystem: FileSystem,
  private val entries: Map<Path, ZipEntry>,
) : FileSystem() {
  /**
   * Paths are normalized against the root, so relative and absolute forms name the same entry; an
   * unknown path throws.
   */
  override fun canonicalize(path: Path): Path =
    PathUtil.resolve(ROOT, path, normalize = true).takeIf { it in entries } ?: throw FileNotFoundException("$path")

  override fun metadataOrNull(path: Path): FileMetadata? {
    val entry = entries[PathUtil.resolve(ROOT, path, normalize = true)] ?: return null
    // Directories report no size; a missing path has already returned null.
    return FileMetadata(
      isRegularFile = !entry.isDirectory,
      isDirectory = entry.isDirectory,
      size = if (entry.isDirectory) null else entry.size,
      lastModifiedAtMillis = entry.lastModified,
    )
  }

  override fun list(dir: Path): List<Path> = listOrNull(dir) ?: throw IOException("not a directory: $dir")

  /**
   * Only directory entries list their children; files and unknown paths give null, which list
   * turns into an IOException.
   */
  override fun listOrNull(dir: Path): List<Path>? =
    entries[PathUtil.resolve(ROOT, dir, normalize = true)]?.takeIf { it.isDirectory }?.children?.toList()

  override fun source(file: Path): Source {
    val entry = entries[PathUtil.resolve(ROOT, file, normalize = true)] ?: throw FileNotFoundException("no such file: $file")
    if (entry.isDirectory) throw IOException("not a file: $file")
    // The whole compressed entry is read into memory before the archive is closed.
    val data = Buffer()
    val method = fileSystem.openReadOnly(zipPath).use { handle ->
      handle.source(entry.offset).buffer().use { local ->
        if (local.readIntLe() != 0x04034b50) throw IOException("bad zip: local header expected")
        // The code skips the version and flags, then, after the method, skips the time, date, CRC
        // and both sizes, since the central directory's sizes are used.
        local.skip(4)
        val method = local.readShortLe().toInt() and 0xffff
        local.skip(16)
        val nameSize = local.readShortLe().toLong() and 0xffff
        val extraSize = local.readShortLe().toLong() and 0xffff
        // The local name and extra lengths can differ from those in the central directory, so they
        // are read here.
        local.skip(nameSize + extraSize)
        local.readFully(data, entry.compressedSize)
        method
      }
    }
    // Stored data is returned as it is; deflated data goes through a raw Inflater with no zlib
    // header.
    return when (method) {
      java.util.zip.ZipEntry.STORED -> data
      java.util.zip.ZipEntry.DEFLATED -> InflaterSource(data, Inflater(true))
      else -> throw IOException("unsupported zip: compression method $method")
    }
  }

  /**
   * Entries can only be read as whole sources, not through random-access handles.
   */
  override fun openReadOnly(file: Path): FileHandle = throw UnsupportedOperationException("zip entries are read as sources")

  /**
   * This and every mutating operation below throw, because the archive is read-only.
   */
  override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle = throw IOException("zip file systems are read-only")

  override fun sink(file: Path, mustCreate: Boolean): Sink = throw IOException("zip file systems are read-only")

  override fun appendingSink(file: Path, mustExist: Boolean): Sink = throw IOException("zip file systems are read-only")

  override fun createDirectory(dir: Path, mustCreate: Boolean): Unit = throw IOException("zip file systems are read-only")

  override fun atomicMove(source: Path, target: Path): Unit = throw IOException("zip file systems are read-only")

  override fun delete(path: Path, mustExist: Boolean): Unit = throw IOException("zip file systems are read-only")

  override fun createSymlink(source: Path, target: Path): Unit = throw IOException("zip file systems are read-only")
}
