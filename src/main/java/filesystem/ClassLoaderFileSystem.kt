package filesystem

import java.io.FileNotFoundException

import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.Source

internal class ClassLoaderFileSystem(private val classLoader: ClassLoader) : FileSystem() {
  private val systemFileSystem = SYSTEM

  override fun source(file: Path): Source {
    // Paths rejected here fail before any root is loaded or consulted.
    if (!isResourcePath(file)) {
      throw FileNotFoundException("file not found: $file")
    }

    // Resolving against "/" with normalization drops ".." above the root, so "/a/../../b" becomes
    // "b". A request therefore stays under each mount point.
    val relativePath =
      ROOT
        .resolve(file, normalize = true)
        .relativeTo(ROOT)
        .bytes
        .utf8()

    // Roots are tried in order, and the first one that opens the file wins.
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
      // The first root with metadata for the path wins; roots returning null are skipped.
      return mountedPath.let(fileSystem::metadataOrNull) ?: continue
    }
    return null
  }

  // Each root pairs a file system with the base path that resources are resolved against.
  private val roots: Lazy<List<Pair<FileSystem, Path>>> = lazy {
    // Runs on the first lookup, not at construction.
    loadRoots(classLoader, systemFileSystem)
  }

  companion object {
    private val ROOT = "/".toPath()
  }
}
