/*
 * Renders a four-row numeric keypad and sends each key press either to callbacks the caller passes
 * in or to the keyboard controller found in the composition. Three lambdas are picked on each
 * composition, one each for digits, the decimal point and delete. Each caller override applies on
 * its own; where none is given, a remembered lambda calls the controller. The isLocked flag is
 * shared by every key, so locking disables all of them together.
 */
package com.bririra.calrorio.ui.keyboard.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bririra.calrorio.ui.keyboard.components.KeyboardKey
import com.bririra.calrorio.ui.keyboard.components.KeyboardRow
import com.bririra.calrorio.ui.keyboard.model.KeyCode
import com.bririra.calrorio.ui.keyboard.state.KeyboardController
import com.bririra.calrorio.ui.keyboard.state.LocalKeyboardController

/**
 * 3×4 numpad: ``1 2 3 / 4 5 6 / 7 8 9 / . 0 backspace``
 *
 * Used anywhere a pure numeric input is needed. The decimal key is
 * replaced by an empty slot when [showDecimal] is false (default for
 * integer-only fields).
 */
@Composable
fun NumericNumpadLayout(
    modifier: Modifier = Modifier,
    isLocked: Boolean = false,
    showDecimal: Boolean = false,
    /** Override if the caller needs to forward non-controller events.
     *  Otherwise falls through to the global controller. */
    onDigitClick: ((Int) -> Unit)? = null,
    onDecimalClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
) {
    // Read from the composition local. The calls below use ?., so if it yields null the fallback
    // lambdas do nothing when pressed.
    val controller = LocalKeyboardController.current
    // Keyed on controller so the fallback is rebuilt when a different controller is provided.
    // digitToChar only ever receives 0 to 9 here; for example, 7 becomes '7' and is sent as
    // KeyCode.Digit('7').
    val digit: (Int) -> Unit = onDigitClick ?: remember(controller) {
        { d -> controller?.onKey(KeyCode.Digit(d.digitToChar())) }
    }
    // The decimal point goes through insertChar rather than onKey, so a literal '.' character is
    // inserted.
    val decimal: () -> Unit = onDecimalClick ?: remember(controller) { { controller?.insertChar('.') } }
    val delete: () -> Unit = onDeleteClick ?: remember(controller) { { controller?.onKey(KeyCode.Backspace) } }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        KeyboardRow {
            // Each key gets weight 1f, so the three keys in a row share its width equally.
            listOf(1, 2, 3).forEach { d ->
                KeyboardKey(label = d.toString(), onClick = { digit(d) }, modifier = Modifier.weight(1f), enabled = !isLocked)
            }
        }
        KeyboardRow {
            listOf(4, 5, 6).forEach { d ->
                KeyboardKey(label = d.toString(), onClick = { digit(d) }, modifier = Modifier.weight(1f), enabled = !isLocked)
            }
        }
        KeyboardRow {
            listOf(7, 8, 9).forEach { d ->
                KeyboardKey(label = d.toString(), onClick = { digit(d) }, modifier = Modifier.weight(1f), enabled = !isLocked)
            }
        }
        KeyboardRow {
            if (showDecimal) {
                KeyboardKey(
                    label = ".",
                    onClick = { decimal() },
                    modifier = Modifier.weight(1f),
                    enabled = !isLocked,
                    contentDescription = "Decimal point",
                )
            } else {
                // This empty weighted slot keeps 0 and delete under the middle and right columns,
                // so the grid stays aligned when the decimal key is hidden.
                Box(modifier = Modifier.weight(1f))
            }
            KeyboardKey(label = "0", onClick = { digit(0) }, modifier = Modifier.weight(1f), enabled = !isLocked)
            KeyboardKey(label = "⌫", onClick = { delete() }, modifier = Modifier.weight(1f), enabled = !isLocked, contentDescription = "Delete")
        }
    }
}
