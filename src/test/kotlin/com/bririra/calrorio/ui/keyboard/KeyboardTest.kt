/*
 * Tests KeyboardController on its own, and NumericNumpadLayout composed with a controller provided
 * through LocalKeyboardController. The controller test shows how keys edit the text and that Shift
 * and the symbol toggle flip on each press. It also shows that the Action key hands the text to
 * the callback given at construction. The numpad tests click keys and read the result back from
 * the controller.
 */
package com.bririra.calrorio.ui.keyboard

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bririra.calrorio.ui.keyboard.layouts.NumericNumpadLayout
import com.bririra.calrorio.ui.keyboard.model.KeyCode
import com.bririra.calrorio.ui.keyboard.state.KeyboardController
import com.bririra.calrorio.ui.keyboard.state.LocalKeyboardController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class KeyboardTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun keysEditTheTextAndShiftAndSymbolToggleSwitchBothWays() {
        var submitted: String? = null
        val controller = KeyboardController { submitted = it }
        // Backspace on empty text leaves it empty.
        controller.onKey(KeyCode.Backspace)
        assertEquals("", controller.text)

        controller.onKey(KeyCode.Letter('a'))
        controller.onKey(KeyCode.Shift)
        assertTrue(controller.isShifted)
        controller.onKey(KeyCode.Letter('b'))
        // Shift was still on after B, so this press turns it off and c is lowercase.
        controller.onKey(KeyCode.Shift)
        assertFalse(controller.isShifted)
        controller.onKey(KeyCode.Letter('c'))
        controller.onKey(KeyCode.Digit('7'))
        controller.onKey(KeyCode.Symbol('#'))
        controller.onKey(KeyCode.Space)
        // insertChar adds a character directly, without going through a key code.
        controller.insertChar('.')
        assertEquals("aBc7# .", controller.text)
        controller.onKey(KeyCode.Backspace)
        assertEquals("aBc7# ", controller.text)

        controller.onKey(KeyCode.SymbolToggle)
        assertTrue(controller.isSymbolMode)
        controller.onKey(KeyCode.SymbolToggle)
        assertFalse(controller.isSymbolMode)

        // Action passes the current text, trailing space included, to the callback.
        controller.onKey(KeyCode.Action)
        assertEquals("aBc7# ", submitted)
    }

    /**
     * The layout finds its controller through the composition local, not through a parameter.
     */
    private fun numpad(controller: KeyboardController, showDecimal: Boolean, isLocked: Boolean = false) = rule.setContent {
        CompositionLocalProvider(LocalKeyboardController provides controller) {
            NumericNumpadLayout(isLocked = isLocked, showDecimal = showDecimal)
        }
    }

    @Test
    fun numpadTypesDigitsTheDecimalPointAndDeletesThroughTheController() {
        val controller = KeyboardController()
        numpad(controller, showDecimal = true)
        listOf("1", "0", "9").forEach { rule.onNodeWithText(it).performClick() }
        rule.onNodeWithContentDescription("Decimal point").performClick()
        rule.onNodeWithText("5").performClick()
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("3").performClick()
        // Typing 1, 0, 9, the point and 5, deleting the 5, then typing 3 gives "109.3".
        assertEquals("109.3", controller.text)
    }

    @Test
    fun numpadWithoutDecimalHasNoDecimalKeyAndLockedDisablesEveryKey() {
        val controller = KeyboardController()
        numpad(controller, showDecimal = false, isLocked = true)
        rule.onNodeWithContentDescription("Decimal point").assertDoesNotExist()
        (0..9).forEach { rule.onAllNodesWithText("$it")[0].assertIsNotEnabled() }
        rule.onNodeWithContentDescription("Delete").assertIsNotEnabled()
        // A click on a disabled key never reaches the controller, so the text stays empty.
        rule.onNodeWithText("4").performClick()
        assertEquals("", controller.text)
    }
}
