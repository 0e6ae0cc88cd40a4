package com.bririra.calrorio.ui.screens

// Shared instance that maps every item to null.
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Returns null for every input, including a null item.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
