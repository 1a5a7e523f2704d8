/*
 * Presents class-loader resources as a read-only okio FileSystem by overlaying one or more mounted
 * roots. Every read operation first turns the requested path into a path relative to "/" and then
 * tries each root in list order. Opening a file takes the first root that succeeds, metadata takes
 * the first root that returns a value, and a listing merges the children of every root that has
 * the directory. Every write operation throws IOException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package filesystem

import java.io.FileNotFoundException
import java.io.IOException

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.Sink
import okio.Source

internal class ClassLoaderFileSystem(private val classLoader: ClassLoader) : FileSystem() {
  /**
   * This is captured at construction and passed to loadRoots when the roots are first read.
   */
  private val systemFileSystem = SYSTEM

  override fun source(file: Path): Source {
    if (!isResourcePath(file)) {
      throw FileNotFoundException("file not found: $file")
    }

    // Resolving against "/" with normalization drops any ".." that would climb above the root, so
    // "/a/../../b" becomes "b" and cannot escape a mount point.
    val relativePath =
      ROOT
        .resolve(file, normalize = true)
        .relativeTo(ROOT)
        .bytes
        .utf8()

    // Only FileNotFoundException moves on to the next root; any other IOException from a root
    // propagates at once.
    for ((fileSystem, mountPoint) in roots.value) {
      val mountedPath = mountPoint.resolve(relativePath)
      try {
        return mountedPath.let(fileSystem::source)
      } catch (ignored: FileNotFoundException) {
      }
    }
    throw FileNotFoundException("file not found: $file")
  }

  override fun metadataOrNull(path: Path): FileMetadata? {
    if (!isResourcePath(path)) return null

    val relativePath =
      ROOT
        .resolve(path, normalize = true)
        .relativeTo(ROOT)
        .bytes
        .utf8()

    for ((fileSystem, mountPoint) in roots.value) {
      val mountedPath = mountPoint.resolve(relativePath)
      // A root that returns null is skipped, and the first non-null metadata wins.
      return mountedPath.let(fileSystem::metadataOrNull) ?: continue
    }
    return null
  }

  /**
   * This is purely lexical and never checks that the path exists.
   */
  override fun canonicalize(path: Path): Path = ROOT.resolve(path, normalize = true)

  override fun list(dir: Path): List<Path> = listOrNull(dir) ?: throw FileNotFoundException("file not found: $dir")

  // The listings of every root that holds the directory are joined; class files are left out.
  override fun listOrNull(dir: Path): List<Path>? {
    val relativePath = canonicalize(dir).relativeTo(ROOT).toString()
    val result = linkedSetOf<Path>()
    var found = false
    for ((fileSystem, mountPoint) in roots.value) {
      val children = fileSystem.listOrNull(mountPoint.resolve(relativePath)) ?: continue
      found = true
      // Children are re-based onto the requested directory, and the linked set drops names that
      // appear in several roots while keeping the order in which they were first seen.
      children.filter { isResourcePath(it) }.mapTo(result) { canonicalize(dir).resolve(it.name) }
    }
    // Null means that no root has the directory; a directory that exists but is empty gives an
    // empty list.
    return if (found) result.toList() else null
  }

  override fun openReadOnly(file: Path): FileHandle {
    if (!isResourcePath(file)) throw FileNotFoundException("file not found: $file")
    val relativePath = canonicalize(file).relativeTo(ROOT).toString()
    for ((fileSystem, mountPoint) in roots.value) {
      try {
        return fileSystem.openReadOnly(mountPoint.resolve(relativePath))
      } catch (ignored: FileNotFoundException) {
      }
    }
    throw FileNotFoundException("file not found: $file")
  }

  // Resources are read-only.
  override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle = throw IOException("resources are not writable")

  override fun sink(file: Path, mustCreate: Boolean): Sink = throw IOException("$this is read-only")

  override fun appendingSink(file: Path, mustExist: Boolean): Sink = throw IOException("$this is read-only")

  override fun createDirectory(dir: Path, mustCreate: Boolean): Unit = throw IOException("$this is read-only")

  override fun atomicMove(source: Path, target: Path): Unit = throw IOException("$this is read-only")

  override fun delete(path: Path, mustExist: Boolean): Unit = throw IOException("$this is read-only")

  override fun createSymlink(source: Path, target: Path): Unit = throw IOException("$this is read-only")

  // Each root pairs a file system with the base path that resources are resolved against.
  private val roots: Lazy<List<Pair<FileSystem, Path>>> = lazy {
    // Kotlin's default lazy is synchronized, so the roots are computed once on first use, even
    // when threads race.
    loadRoots(classLoader, systemFileSystem)
  }

  companion object {
    private val ROOT = "/".toPath()
  }
}
