/*
 * Checks that the generated drawable resources match the files in their folder. The folder is
 * found from one drawable's URI, and its file count must equal the resource count. Every
 * resource's bytes must be vector XML identical to some file read through readBytes, and one
 * resource is also compared byte for byte with its file.
 */
package calrorio.composeapp.generated.resources

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.URI

class ResTest {
    @Test
    fun everyDrawableReachesAFileThroughItsPathReadBytesAndGetUri() = runBlocking {
        val environment = getSystemResourceEnvironment()
        val folder = File(URI(Res.getUri("drawable/ic_btc.xml"))).parentFile
        val files = folder.list()!!.sorted()
        assertEquals(Res.allDrawableResources.size, files.size)
        val fileBytes = files.map { Res.readBytes("drawable/$it") }
        for ((name, resource) in Res.allDrawableResources) {
            val bytes = getDrawableResourceBytes(environment, resource)
            assertTrue(name, bytes.decodeToString().contains("<vector"))
            assertTrue(name, fileBytes.any { it.contentEquals(bytes) })
        }
        assertArrayEquals(File(folder, "compose-multiplatform.xml").readBytes(), getDrawableResourceBytes(environment, Res.drawable.compose_multiplatform))
    }
}
