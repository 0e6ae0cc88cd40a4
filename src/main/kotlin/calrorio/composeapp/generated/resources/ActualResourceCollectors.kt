/*
 * Builds maps of drawable, string, string-array, plural and font resources, keyed by name, and
 * exposes them as read-only extension properties on Res. Each map sits in a private lazy delegate,
 * so it is built once, on the first read of its getter. Only the drawable map is passed to a
 * collector function before it is returned; the other four are always empty.
 */
package calrorio.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still build this map only once.
 */
private val allDrawableResourcesDelegate: Lazy<MutableMap<String, DrawableResource>> = lazy {
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}

/**
 * Typed as Map, so callers cannot change the map through this property.
 */
internal val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

private val allStringResourcesDelegate: Lazy<MutableMap<String, StringResource>> = lazy {
    val map = mutableMapOf<String, StringResource>()
    map
}

internal val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value

private val allStringArrayResourcesDelegate: Lazy<MutableMap<String, StringArrayResource>> = lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

internal val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

private val allPluralStringResourcesDelegate: Lazy<MutableMap<String, PluralStringResource>> = lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    map
}

internal val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

private val allFontResourcesDelegate: Lazy<MutableMap<String, FontResource>> = lazy {
    val map = mutableMapOf<String, FontResource>()
    map
}

internal val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
