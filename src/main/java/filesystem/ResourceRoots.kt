package filesystem

import java.io.File
import java.net.URL

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.Path.Companion.toPath

// Class files are code, not resources.
internal fun isResourcePath(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)

/**
 * The class loader's roots: its directories on [fileSystem], then each jar (found by its manifest)
 * opened as a zip file system mounted at "/".
 */
internal fun loadRoots(classLoader: ClassLoader, fileSystem: FileSystem): List<Pair<FileSystem, Path>> =
  classLoader.getResources("").toList().mapNotNull { url ->
    if (url.protocol == "file") fileSystem to File(url.toURI()).toOkioPath() else null
  } + classLoader.getResources("META-INF/MANIFEST.MF").toList().mapNotNull { url -> jarRoot(url, fileSystem) }

// "jar:file:/x/y.jar!/META-INF/MANIFEST.MF" names the zip file /x/y.jar.
private fun jarRoot(url: URL, fileSystem: FileSystem): Pair<FileSystem, Path>? {
  val text = url.toString()
  if (!text.startsWith("jar:file:")) return null
  val zipPath = File(URL(text.substring(4, text.lastIndexOf("!"))).toURI()).toOkioPath()
  return openZip(zipPath, fileSystem) to "/".toPath()
}
