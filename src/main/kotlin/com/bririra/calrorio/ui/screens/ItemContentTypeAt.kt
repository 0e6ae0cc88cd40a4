package com.bririra.calrorio.ui.screens

// Maps an index to the content type of the item at that index.
class ItemContentTypeAt<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    /**
     * Reads items on each call, so an index past the end throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
