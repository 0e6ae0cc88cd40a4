/*
 * Resolves resource paths under one fixed prefix, either reading the bytes with a suspend call or
 * returning a URI; its nested objects are empty namespaces, one per resource kind.
 */
package calrorio.composeapp.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
    // Paths are relative to this module's resource directory.
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/calrorio.composeapp.generated.resources/" + path)

    /**
     * Uses the same prefix as readBytes, so both refer to the same file for a given path.
     */
    fun getUri(path: String): String =
        getResourceUri("composeResources/calrorio.composeapp.generated.resources/" + path)

    object drawable

    object string

    object array

    object plurals

    object font
}
