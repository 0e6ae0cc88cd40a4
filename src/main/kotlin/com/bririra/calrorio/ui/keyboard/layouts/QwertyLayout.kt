/*
 * Draws a four-row QWERTY keyboard and turns each tap into a KeyCode sent to the controller from
 * LocalKeyboardController. The controller's shift flag, read on each composition, sets letter case
 * on labels and the Shift key's active look. Key widths come from Modifier.weight, so a key's
 * share of its row is its weight over the row's total.
 */
package com.bririra.calrorio.ui.keyboard.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bririra.calrorio.ui.keyboard.components.KeyboardKey
import com.bririra.calrorio.ui.keyboard.components.KeyboardRow
import com.bririra.calrorio.ui.keyboard.model.KeyCode
import com.bririra.calrorio.ui.keyboard.state.LocalKeyboardController

@Composable
fun QwertyLayout(
    modifier: Modifier = Modifier,
    actionLabel: String = "Done",
) {
    // The controller is nullable. When it is null, every onClick does nothing through the safe
    // call, and isShifted falls back to false, so labels stay lowercase.
    val controller = LocalKeyboardController.current
    val isShifted = controller?.isShifted ?: false

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        KeyboardRow {
            // Shift changes only the label: KeyCode.Letter always gets the lowercase character
            // from this list. Keying remember on controller and char keeps each click lambda
            // stable across recompositions.
            listOf('q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p').forEach { char ->
                KeyboardKey(
                    label = if (isShifted) char.uppercaseChar().toString() else char.toString(),
                    onClick = remember(controller, char) { { controller?.onKey(KeyCode.Letter(char)) } },
                    modifier = Modifier.weight(1f),
                )
            }
        }
        // The 12 dp side padding insets this nine-key row under the ten-key row.
        KeyboardRow(modifier = Modifier.padding(horizontal = 12.dp)) {
            listOf('a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l').forEach { char ->
                KeyboardKey(
                    label = if (isShifted) char.uppercaseChar().toString() else char.toString(),
                    onClick = remember(controller, char) { { controller?.onKey(KeyCode.Letter(char)) } },
                    modifier = Modifier.weight(1f),
                )
            }
        }
        // Weights total 1.5 + 7 + 1.5 = 10, like the top row, so letters here match its key width.
        KeyboardRow {
            KeyboardKey(
                label = "\u21E7",
                onClick = remember(controller) { { controller?.onKey(KeyCode.Shift) } },
                modifier = Modifier.weight(1.5f),
                isActive = isShifted,
                contentDescription = "Shift",
            )
            listOf('z', 'x', 'c', 'v', 'b', 'n', 'm').forEach { char ->
                KeyboardKey(
                    label = if (isShifted) char.uppercaseChar().toString() else char.toString(),
                    onClick = remember(controller, char) { { controller?.onKey(KeyCode.Letter(char)) } },
                    modifier = Modifier.weight(1f),
                )
            }
            KeyboardKey(
                label = "\u232B",
                onClick = remember(controller) { { controller?.onKey(KeyCode.Backspace) } },
                modifier = Modifier.weight(1.5f),
                contentDescription = "Delete",
            )
        }
        // Weights total 1.5 + 4 + 2 = 7.5, so Space takes 4/7.5 of the row, just over half.
        KeyboardRow {
            KeyboardKey(
                label = "?123",
                onClick = remember(controller) { { controller?.onKey(KeyCode.SymbolToggle) } },
                modifier = Modifier.weight(1.5f),
                contentDescription = "Symbols",
            )
            KeyboardKey(
                label = " ",
                onClick = remember(controller) { { controller?.onKey(KeyCode.Space) } },
                modifier = Modifier.weight(4f),
                contentDescription = "Space",
            )
            KeyboardKey(
                label = actionLabel,
                onClick = remember(controller) { { controller?.onKey(KeyCode.Action) } },
                modifier = Modifier.weight(2f),
            )
        }
    }
}
