package com.bririra.calrorio.ui.screens

// Maps an index to the key of the item at that index.
class ItemKeyAt<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    /**
     * An index outside items throws; key must not yield null.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
