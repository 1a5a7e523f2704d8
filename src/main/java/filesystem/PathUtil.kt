@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package filesystem

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

internal object PathUtil {
  val SLASH = "/".encodeUtf8()
  val BACKSLASH = "\\".encodeUtf8()
  val DIRECTORY_SEPARATORS = "/\\".encodeUtf8()
  val CURRENT_DIR = ".".encodeUtf8()
  val PARENT_DIR = "..".encodeUtf8()

  /**
   * Returns the length of the path's root prefix, or -1 when the path is empty or relative. For
   * example, "/a" gives 1, "\\server\dir" gives 8 (the index of the backslash after "server"), and
   * "C:\x" gives 3. "C:x" gives -1 because no backslash follows the colon.
   */
  fun rootLength(path: Path): Int {
    if (path.bytes.size == 0) {
      return -1
    } else if (path.bytes[0] == '/'.code.toByte()) {
      return 1
    } else if (path.bytes[0] == '\\'.code.toByte()) {
      // Absolute UNC path, like "\\server\directory". Path is "\\server\", in which "server" is the
      // volume.
      if ((path.bytes.size > 2) && (path.bytes[1] == '\\'.code.toByte())) {
        // The search starts at 2 so that the two leading backslashes are not matched.
        val uncRootIndex = path.bytes.indexOf(BACKSLASH, fromIndex = 2)
        return when (uncRootIndex) {
          -1 -> path.bytes.size // "\\server\"
          else -> uncRootIndex // "\\server\dir" is the path. Return the length of "\\server\".
        }
      }
      return 1 // "\dir\" has the path "\dir\". Return "\" as the root.
    } else if (
      (path.bytes.size > 2) &&
      (path.bytes[1] == ':'.code.toByte()) &&
      (path.bytes[2] == '\\'.code.toByte()) &&
      (path.bytes[0].toInt().toChar() in 'a'..'z' || path.bytes[0].toInt().toChar() in 'A'..'Z')
    ) {
      // Absolute volume path, like "C:\directory". Return "C:\".
      return 3
    }
    return -1
  }

  /**
   * An absolute or rooted child replaces the base path. Otherwise the separator is taken from the
   * base path first, then from the child, then from the platform default.
   */
  fun resolve(path: Path, child: Path, normalize: Boolean): Path {
    if (rootLength(child) != -1) { // The child is absolute. Replace the path with the child.
      return child
    }
    if (child.root != null) { // The child is a complete sub-path like '\dir' (on Windows).
      return child
    }
    var separator = findSeparator(path)
    if (separator == null) {
      separator = findSeparator(child)
      if (separator == null) {
        // Can't find an existing separator. Use the platform default.
        separator = separatorFor(Path.DIRECTORY_SEPARATOR)
      }
    }
    val result = Buffer()
    result.write(path.bytes)
    // With an empty base, no separator is written, so resolving "a" against "" yields "a" rather
    // than "/a".
    if (result.size > 0L) {
      result.write(separator)
    }
    result.write(child.bytes)
    return result.normalize(normalize)
  }

  /**
   * When a path contains both separator kinds, the slash is preferred.
   */
  fun findSeparator(path: Path): ByteString? {
    if (path.bytes.indexOf(SLASH) != -1) return SLASH
    if (path.bytes.indexOf(BACKSLASH) != -1) return BACKSLASH
    return null
  }

  /**
   * Consumes this buffer. Only canonicalize lets ".." remove a previous segment; otherwise ".."
   * segments are kept as written.
   */
  fun Buffer.normalize(canonicalize: Boolean): Path {
    val normalizedSegments = Buffer()

    var segmentEnd: Long = 0
    var leadingSeparator: ByteString? = null
    var rootLength = 0
    // Consume the leading separators; the first one decides the separator type.
    while (rangeEquals(0, SLASH) || rangeEquals(0, BACKSLASH)) {
      val separatorByte = readByte()
      if (leadingSeparator == null) {
        leadingSeparator = separatorByte.toSeparator()
      }
      rootLength++
    }

    // Only two or more leading backslashes mark a UNC root. Repeated leading slashes collapse into
    // one, so "///a" becomes "/a".
    val isAbsolute = rootLength >= 2 && leadingSeparator == BACKSLASH

    when {
      isAbsolute -> {
        // Begin by adding the two leading separators of a UNC path.
        normalizedSegments.write(leadingSeparator!!)
        normalizedSegments.write(leadingSeparator)
      }

      rootLength > 0 ->
        // Begin by adding the leading separator.
        normalizedSegments.write(leadingSeparator!!)

      else -> {
        // Scan for a path segment separator.
        segmentEnd = indexOfElement(DIRECTORY_SEPARATORS)
        // Initialize the leading separator to the type used by this path.
        leadingSeparator =
          if (leadingSeparator === null) {
            // A relative path keeps the first separator it uses, or the platform default if it has
            // none.
            when (segmentEnd) {
              -1L -> separatorFor(Path.DIRECTORY_SEPARATOR)
              else -> get(segmentEnd).toSeparator()
            }
          } else {
            leadingSeparator
          }
        // Add a Windows Volume designator and volume separator, like "C:".
        if (
          (leadingSeparator == BACKSLASH) &&
          (size >= 2L && this[1].toInt().toChar() == ':') &&
          (this[0].toInt().toChar() in 'a'..'z' || this[0].toInt().toChar() in 'A'..'Z')
        ) {
          // The drive bytes are consumed here. In "C:\x" the separator is also consumed and
          // written, while "C:x" keeps a bare "C:" root.
          if (segmentEnd == 2L) {
            // Including third level path segment separator, like "C:\":
            normalizedSegments.write(this, 3)
          } else {
            // Not including third level path segment separator, like "C:":
            normalizedSegments.write(this, 2)
          }
        }
      }
    }
    // Whatever was written so far is the root of the path.
    val hasRootDirectory = normalizedSegments.size > 0L

    val parts = mutableListOf<ByteString>()
    while (!exhausted()) {
      // The final segment has no terminator and takes the rest of the buffer.
      val segmentTerminator: Long = indexOfElement(DIRECTORY_SEPARATORS)
      val part =
        when (segmentTerminator) {
          // The segment is terminated by the end of the string.
          -1L -> readByteString(size)
          // The segment is terminated by a slash.
          else -> {
            val segment = readByteString(segmentTerminator)
            readByte() // Discard the path segment separator.
            segment
          }
        }
      when (part) {
        PARENT_DIR -> { // Path segment is "..".
          when {
            // Ignore if attempting to go above root.
            hasRootDirectory && parts.isEmpty() -> continue
            // When canonicalizing, pop the previous segment.
            canonicalize && (hasRootDirectory || (parts.isNotEmpty() && parts[parts.lastIndex] != PARENT_DIR)) -> {
              // A UNC path keeps its volume segment.
              if (isAbsolute && parts.size == 1 || parts.isEmpty()) continue
              parts.removeAt(parts.lastIndex)
            }
            else -> parts.add(PARENT_DIR)
          }
        }
        // Ignore "." and empty path segments.
        CURRENT_DIR,
        ByteString.EMPTY -> {
          continue
        }
        else -> parts.add(part)
      }
    }
    // Join the parts
    // Separators go only between parts, because the root written earlier already carries its own
    // separator.
    for (i in 0 until parts.size) {
      if (i > 0) {
        // Add a path segment separator if necessary.
        normalizedSegments.write(leadingSeparator!!)
      }
      // Add the normalized segment.
      normalizedSegments.write(parts[i])
    }
    // A path that normalizes to nothing, like "a/..", becomes ".".
    if (normalizedSegments.size == 0L) {
      // The normalized path is now '.'.
      normalizedSegments.write(CURRENT_DIR)
    }
    return Path(normalizedSegments.readByteString())
  }

  /**
   * Throws for any byte other than '/' or '\'.
   */
  fun Byte.toSeparator(): ByteString = when (this) {
    '/'.code.toByte() -> SLASH
    '\\'.code.toByte() -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: $this")
  }

  /**
   * Accepts only "/" or "\"; any other string throws.
   */
  fun separatorFor(sep: String): ByteString = when (sep) {
    "/" -> SLASH
    "\\" -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: $sep")
  }
}
