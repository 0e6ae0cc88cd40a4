package com.bririra.calrorio.ui.keyboard.model

/** What a key of the on-screen keyboard sends to the KeyboardController. */
sealed interface KeyCode {
    data class Letter(val char: Char) : KeyCode
    data class Digit(val char: Char) : KeyCode
    data class Symbol(val char: Char) : KeyCode
    data object Backspace : KeyCode
    data object Shift : KeyCode
    data object SymbolToggle : KeyCode
    data object Space : KeyCode
    data object Action : KeyCode
}
