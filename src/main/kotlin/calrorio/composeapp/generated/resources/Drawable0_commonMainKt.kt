/*
 * Registers a set of vector drawables with the Compose resource system. Each drawable is a lazily
 * built DrawableResource extension property on Res.drawable that points at one XML file under the
 * MD folder prefix. The collector function fills a map the caller supplies, from the bare name to
 * the matching property, and reading each property forces its lazy initializer. Building a
 * resource needs only its id string and a single ResourceItem path. Entries therefore do not
 * depend on each other and can be read in any order; the only thing they share is the constant
 * prefix.
 */
package calrorio.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Fills map with one entry per drawable declared below. Each key is the bare name, without the
 * drawable: prefix that the resource id carries, so ic_copy maps to the resource whose id is
 * drawable:ic_copy. put replaces any value already stored under the same key, so calling this
 * twice still leaves one entry per name. Entries the map already holds under other names are kept.
 * The caller owns the map, and the opt-in marker means callers must opt in to the internal
 * resource API.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The key uses an underscore while the file name in the path uses a hyphen:
  // compose_multiplatform resolves to drawable/compose-multiplatform.xml. Keys are therefore not
  // always a copy of the file stem, so look at the property's path rather than deriving it from
  // the key.
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  // Reading a property here runs its lazy block on first access, and later reads return the same
  // cached instance. The map and any direct property read therefore share one object per drawable.
  map.put("ic_arrow_down", Res.drawable.ic_arrow_down)
  map.put("ic_arrow_left", Res.drawable.ic_arrow_left)
  map.put("ic_arrow_right", Res.drawable.ic_arrow_right)
  map.put("ic_btc", Res.drawable.ic_btc)
  map.put("ic_btt", Res.drawable.ic_btt)
  map.put("ic_check", Res.drawable.ic_check)
  map.put("ic_chevron_down", Res.drawable.ic_chevron_down)
  map.put("ic_clock", Res.drawable.ic_clock)
  map.put("ic_close", Res.drawable.ic_close)
  map.put("ic_confirmed", Res.drawable.ic_confirmed)
  map.put("ic_copy", Res.drawable.ic_copy)
  map.put("ic_dai", Res.drawable.ic_dai)
  map.put("ic_delete", Res.drawable.ic_delete)
  map.put("ic_edit", Res.drawable.ic_edit)
  map.put("ic_eth", Res.drawable.ic_eth)
  map.put("ic_external_link", Res.drawable.ic_external_link)
  map.put("ic_eye", Res.drawable.ic_eye)
  map.put("ic_eye_off", Res.drawable.ic_eye_off)
  map.put("ic_failed", Res.drawable.ic_failed)
  map.put("ic_info", Res.drawable.ic_info)
  map.put("ic_link", Res.drawable.ic_link)
  map.put("ic_paste", Res.drawable.ic_paste)
  map.put("ic_plus", Res.drawable.ic_plus)
  map.put("ic_qr_code", Res.drawable.ic_qr_code)
  map.put("ic_receive", Res.drawable.ic_receive)
  map.put("ic_refresh", Res.drawable.ic_refresh)
  map.put("ic_search", Res.drawable.ic_search)
  map.put("ic_send", Res.drawable.ic_send)
  map.put("ic_share", Res.drawable.ic_share)
  map.put("ic_shield", Res.drawable.ic_shield)
  map.put("ic_swap", Res.drawable.ic_swap)
  map.put("ic_token_trc20", Res.drawable.ic_token_trc20)
  map.put("ic_ton", Res.drawable.ic_ton)
  map.put("ic_trx", Res.drawable.ic_trx)
  map.put("ic_usdc", Res.drawable.ic_usdc)
  map.put("ic_usdt", Res.drawable.ic_usdt)
  map.put("ic_wallet", Res.drawable.ic_wallet)
  map.put("ic_warning", Res.drawable.ic_warning)
  map.put("ic_wbtc", Res.drawable.ic_wbtc)
  // There are forty-one entries, one for each property below, and both lists follow the same
  // sorted order. A drawable declared below but left out here can still be used through its
  // property, but it will be absent from the map.
  map.put("ic_weth", Res.drawable.ic_weth)
}

/**
 * The delegate annotation attaches an integer to the lazy delegate rather than to the property,
 * and the initializer does not read it. OptIn lets this declaration call the internal resource
 * constructors without passing that requirement on to readers of the property.
 */
@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1690030098)
internal val Res.drawable.compose_multiplatform: DrawableResource by lazy {
      // Builds a single-variant resource. The id is drawable: plus the name, and the only
      // ResourceItem has an empty qualifier set, so it is the default variant with no more
      // specific alternative to choose from. The path is MD, then drawable/, then the file name,
      // giving
      // composeResources/calrorio.composeapp.generated.resources/drawable/compose-multiplatform.xml.
      DrawableResource("drawable:compose_multiplatform", setOf(
        ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-456519907)
internal val Res.drawable.ic_arrow_down: DrawableResource by lazy {
      // Every entry in this file has the same shape. Renaming a drawable means changing the
      // property name, the id after drawable:, the file name in the path and the key in the
      // collector together, so that all four stay matched.
      DrawableResource("drawable:ic_arrow_down", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_arrow_down.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-1369755829)
internal val Res.drawable.ic_arrow_left: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow_left", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_arrow_left.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1878140400)
internal val Res.drawable.ic_arrow_right: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow_right", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_arrow_right.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(251757380)
internal val Res.drawable.ic_btc: DrawableResource by lazy {
      // Reading Res.drawable.ic_btc only builds the descriptor object; nothing in this file opens
      // drawable/ic_btc.xml. A wrong or missing path is therefore not detected when the property
      // is read.
      DrawableResource("drawable:ic_btc", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_btc.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(927310173)
internal val Res.drawable.ic_btt: DrawableResource by lazy {
      DrawableResource("drawable:ic_btt", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_btt.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1347840706)
internal val Res.drawable.ic_check: DrawableResource by lazy {
      DrawableResource("drawable:ic_check", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_check.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-456519907)
internal val Res.drawable.ic_chevron_down: DrawableResource by lazy {
      DrawableResource("drawable:ic_chevron_down", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_chevron_down.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-74284131)
internal val Res.drawable.ic_clock: DrawableResource by lazy {
      DrawableResource("drawable:ic_clock", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_clock.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1169032581)
internal val Res.drawable.ic_close: DrawableResource by lazy {
      DrawableResource("drawable:ic_close", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_close.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1358034603)
internal val Res.drawable.ic_confirmed: DrawableResource by lazy {
      DrawableResource("drawable:ic_confirmed", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_confirmed.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(124357327)
internal val Res.drawable.ic_copy: DrawableResource by lazy {
      DrawableResource("drawable:ic_copy", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_copy.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1708822168)
internal val Res.drawable.ic_dai: DrawableResource by lazy {
      DrawableResource("drawable:ic_dai", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_dai.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(981227108)
internal val Res.drawable.ic_delete: DrawableResource by lazy {
      DrawableResource("drawable:ic_delete", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_delete.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(46707074)
internal val Res.drawable.ic_edit: DrawableResource by lazy {
      DrawableResource("drawable:ic_edit", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_edit.xml", -1, -1),
      ))
    }

/**
 * The lazy block runs at most once per property under Kotlin's default synchronized lazy, so
 * concurrent first reads from different threads still see a single instance.
 */
@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-755708718)
internal val Res.drawable.ic_eth: DrawableResource by lazy {
      DrawableResource("drawable:ic_eth", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_eth.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1183711965)
internal val Res.drawable.ic_external_link: DrawableResource by lazy {
      DrawableResource("drawable:ic_external_link", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_external_link.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(48360225)
internal val Res.drawable.ic_eye: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_eye.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1050304544)
internal val Res.drawable.ic_eye_off: DrawableResource by lazy {
      DrawableResource("drawable:ic_eye_off", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_eye_off.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-894766624)
internal val Res.drawable.ic_failed: DrawableResource by lazy {
      DrawableResource("drawable:ic_failed", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_failed.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(35236583)
internal val Res.drawable.ic_info: DrawableResource by lazy {
      DrawableResource("drawable:ic_info", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_info.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(310098812)
internal val Res.drawable.ic_link: DrawableResource by lazy {
      DrawableResource("drawable:ic_link", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_link.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(361985227)
internal val Res.drawable.ic_paste: DrawableResource by lazy {
      DrawableResource("drawable:ic_paste", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_paste.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-387158117)
internal val Res.drawable.ic_plus: DrawableResource by lazy {
      DrawableResource("drawable:ic_plus", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_plus.xml", -1, -1),
      ))
    }

/**
 * Names with more than one underscore, such as ic_qr_code, keep all their underscores in the key,
 * the id and the file name alike.
 */
@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1645097568)
internal val Res.drawable.ic_qr_code: DrawableResource by lazy {
      DrawableResource("drawable:ic_qr_code", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_qr_code.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-205148284)
internal val Res.drawable.ic_receive: DrawableResource by lazy {
      DrawableResource("drawable:ic_receive", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_receive.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1430819174)
internal val Res.drawable.ic_refresh: DrawableResource by lazy {
      DrawableResource("drawable:ic_refresh", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_refresh.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1663507084)
internal val Res.drawable.ic_search: DrawableResource by lazy {
      DrawableResource("drawable:ic_search", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_search.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-1367372829)
internal val Res.drawable.ic_send: DrawableResource by lazy {
      DrawableResource("drawable:ic_send", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_send.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-1539793504)
internal val Res.drawable.ic_share: DrawableResource by lazy {
      DrawableResource("drawable:ic_share", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_share.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1123318799)
internal val Res.drawable.ic_shield: DrawableResource by lazy {
      DrawableResource("drawable:ic_shield", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_shield.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1732338630)
internal val Res.drawable.ic_swap: DrawableResource by lazy {
      DrawableResource("drawable:ic_swap", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_swap.xml", -1, -1),
      ))
    }

/**
 * ic_token_trc20 follows the same rule: the collector key, the id suffix and the file stem are all
 * ic_token_trc20, mapping to drawable/ic_token_trc20.xml.
 */
@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-58592792)
internal val Res.drawable.ic_token_trc20: DrawableResource by lazy {
      DrawableResource("drawable:ic_token_trc20", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_token_trc20.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-667647657)
internal val Res.drawable.ic_ton: DrawableResource by lazy {
      DrawableResource("drawable:ic_ton", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_ton.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(825424238)
internal val Res.drawable.ic_trx: DrawableResource by lazy {
      DrawableResource("drawable:ic_trx", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_trx.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(368289928)
internal val Res.drawable.ic_usdc: DrawableResource by lazy {
      DrawableResource("drawable:ic_usdc", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_usdc.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(860458267)
internal val Res.drawable.ic_usdt: DrawableResource by lazy {
      DrawableResource("drawable:ic_usdt", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_usdt.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1043298853)
internal val Res.drawable.ic_wallet: DrawableResource by lazy {
      DrawableResource("drawable:ic_wallet", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_wallet.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-755383400)
internal val Res.drawable.ic_warning: DrawableResource by lazy {
      DrawableResource("drawable:ic_warning", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_warning.xml", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(-1539413196)
internal val Res.drawable.ic_wbtc: DrawableResource by lazy {
      DrawableResource("drawable:ic_wbtc", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_wbtc.xml", -1, -1),
      ))
    }

/**
 * This is the last entry here and in the collector. Both lists run in the same alphabetical order,
 * from compose_multiplatform through ic_weth.
 */
@OptIn(InternalResourceApi::class)
@delegate:ResourceContentHash(1039173290)
internal val Res.drawable.ic_weth: DrawableResource by lazy {
      DrawableResource("drawable:ic_weth", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_weth.xml", -1, -1),
      ))
    }

/**
 * A const val is inlined at compile time, so the lazy blocks above can use MD even though it is
 * declared after them; being private, it is visible only in this file. The value ends with a
 * slash, so appending drawable/ and a file name needs no extra separator.
 */
private const val MD: String = "composeResources/calrorio.composeapp.generated.resources/"
