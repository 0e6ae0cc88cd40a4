package com.bririra.calrorio.ui.keyboard.state

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import com.bririra.calrorio.ui.keyboard.model.KeyCode

/**
 * Holds the text typed on the on-screen keyboard and the keyboard's modes, as Compose state.
 * [onAction] gets the text when the action key is pressed.
 */
@Stable
class KeyboardController(private val onAction: (String) -> Unit = {}) {
    var text by mutableStateOf("")
        private set
    var isShifted by mutableStateOf(false)
        private set

    /** True while the symbol layout is shown instead of the letters. */
    var isSymbolMode by mutableStateOf(false)
        private set

    fun onKey(code: KeyCode) {
        when (code) {
            is KeyCode.Letter -> insertChar(if (isShifted) code.char.uppercaseChar() else code.char)
            is KeyCode.Digit -> insertChar(code.char)
            is KeyCode.Symbol -> insertChar(code.char)
            KeyCode.Space -> insertChar(' ')
            KeyCode.Backspace -> text = text.dropLast(1)
            KeyCode.Shift -> isShifted = !isShifted
            KeyCode.SymbolToggle -> isSymbolMode = !isSymbolMode
            KeyCode.Action -> onAction(text)
        }
    }

    fun insertChar(char: Char) {
        text += char
    }
}

val LocalKeyboardController = staticCompositionLocalOf<KeyboardController?> { null }
