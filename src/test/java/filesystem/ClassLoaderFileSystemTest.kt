package filesystem

import java.io.File
import java.net.URLClassLoader
import okio.Path.Companion.toPath
import org.junit.Assert.assertEquals
import org.junit.Test

class ClassLoaderFileSystemTest {
  // The jar's central directory gives the entry's sizes and offset only in a zip64 extra field.
  @Test
  fun readsAZip64EntryOfAJarOnTheClassPath() {
    val jar = File(javaClass.getResource("/filesystem/zip64.jar")!!.toURI())
    val fileSystem = ClassLoaderFileSystem(URLClassLoader(arrayOf(jar.toURI().toURL()), null))
    val file = "/notes/hello.txt".toPath()

    assertEquals(240L, fileSystem.metadata(file).size)
    assertEquals("hello zip64\n".repeat(20), fileSystem.read(file) { readUtf8() })
    assertEquals(listOf("/notes/hello.txt".toPath()), fileSystem.list("/notes".toPath()))
  }
}
