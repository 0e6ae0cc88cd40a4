package com.bririra.calrorio.ui.screens

// Shared instance that maps every item to null.
object NullContentType : (Any?) -> Nothing? {
    /**
     * Returns null for every input, including a null item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
