/*
 * Draws a six-row symbol keyboard in Compose in which each key sends a KeyCode to the keyboard
 * controller read from composition. Most rows are built by looping over a character list, and each
 * key's click lambda is remembered per controller and character, so it is reused across
 * recompositions until one of them changes. Each row's width is split by key weights.
 */
package com.bririra.calrorio.ui.keyboard.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bririra.calrorio.ui.keyboard.components.KeyboardKey
import com.bririra.calrorio.ui.keyboard.components.KeyboardRow
import com.bririra.calrorio.ui.keyboard.model.KeyCode
import com.bririra.calrorio.ui.keyboard.state.LocalKeyboardController

// KeyboardController is taken from the CompositionLocal
@Composable
fun SymbolLayout(
    modifier: Modifier = Modifier,
    actionLabel: String = "Done"
) {
    // This may be null, and every onKey call uses a safe call, so keys do nothing without a
    // provided controller. It is also a remember key, so a new controller rebuilds the lambdas.
    val controller = LocalKeyboardController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Row 1: Numbers 1-0
        KeyboardRow {
            // Digits send KeyCode.Digit rather than KeyCode.Symbol, and the ten weight-1 keys
            // share the row equally.
            listOf('1', '2', '3', '4', '5', '6', '7', '8', '9', '0').forEach { digit ->
                KeyboardKey(
                    label = digit.toString(),
                    onClick = remember(controller, digit) { { controller?.onKey(KeyCode.Digit(digit)) } },
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // Row 2: Common symbols
        KeyboardRow {
            // The single quote and backslash need escaping as Char literals. Ten keys keep widths
            // matching row 1.
            listOf('!', '?', ';', ':', '"', '\'', ',', '.', '/', '\\').forEach { symbol ->
                KeyboardKey(
                    label = symbol.toString(),
                    onClick = remember(controller, symbol) { { controller?.onKey(KeyCode.Symbol(symbol)) } },
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // Row 3: More symbols
        KeyboardRow {
            listOf('<', '>', '|', '`', '-', '=', '(', ')', '[', ']').forEach { symbol ->
                KeyboardKey(
                    label = symbol.toString(),
                    onClick = remember(controller, symbol) { { controller?.onKey(KeyCode.Symbol(symbol)) } },
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // Row 4: Special symbols and backspace
        KeyboardRow {
            // Nine weight-1 keys plus a weight-2 backspace make 11 units, so each symbol gets 1/11
            // of the row and backspace 2/11, about 18%.
            listOf('{', '}', '@', '#', '$', '^', '&', '*', '+').forEach { symbol ->
                KeyboardKey(
                    label = symbol.toString(),
                    onClick = remember(controller, symbol) { { controller?.onKey(KeyCode.Symbol(symbol)) } },
                    modifier = Modifier.weight(1f)
                )
            }

            // Only the controller is a remember key, because this lambda captures no loop
            // variable.
            KeyboardKey(
                label = "\u232B",
                onClick = remember(controller) { { controller?.onKey(KeyCode.Backspace) } },
                modifier = Modifier.weight(2f),
                contentDescription = "Delete"
            )
        }

        // Row 5: More common symbols and backspace
        KeyboardRow {
            // Six weight-1 keys plus backspace make 8 units, so these keys are wider than row 4's,
            // at 1/8 versus 1/11.
            listOf('_', '%', '~', '€', '£', '¥').forEach { symbol ->
                KeyboardKey(
                    label = symbol.toString(),
                    onClick = remember(controller, symbol) { { controller?.onKey(KeyCode.Symbol(symbol)) } },
                    modifier = Modifier.weight(1f)
                )
            }

            // This sends the same KeyCode.Backspace as the row 4 key, so both delete identically.
            KeyboardKey(
                label = "\u232B",
                onClick = remember(controller) { { controller?.onKey(KeyCode.Backspace) } },
                modifier = Modifier.weight(2f),
                contentDescription = "Delete"
            )
        }

        // Row 6: Function keys
        KeyboardRow {
            KeyboardKey(
                label = "?ABC",
                onClick = remember(controller) { { controller?.onKey(KeyCode.SymbolToggle) } },
                modifier = Modifier.weight(1.5f),
                contentDescription = "Letters"
            )

            // The label is a lone space, so the key shows nothing and relies on its content
            // description.
            // The weights 1.5 + 4 + 2 make 7.5 units, so space takes about 53% of the row.
            KeyboardKey(
                label = " ",
                onClick = remember(controller) { { controller?.onKey(KeyCode.Space) } },
                modifier = Modifier.weight(4f),
                contentDescription = "Space"
            )

            // The click sends KeyCode.Action whatever actionLabel says. The lambda ignores the
            // label, so it is not a remember key.
            KeyboardKey(
                label = actionLabel,
                onClick = remember(controller) { { controller?.onKey(KeyCode.Action) } },
                modifier = Modifier.weight(2f)
            )
        }
    }
}
