/*
 * Puts the controller into LocalKeyboardController, whose default is null, so both layouts can
 * reach it without a parameter. It then picks the layout from isSymbolMode.
 */
package com.bririra.calrorio.ui.keyboard.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.bririra.calrorio.ui.keyboard.layouts.QwertyLayout
import com.bririra.calrorio.ui.keyboard.layouts.SymbolLayout
import com.bririra.calrorio.ui.keyboard.state.KeyboardController
import com.bririra.calrorio.ui.keyboard.state.LocalKeyboardController

/** Provides [controller] to the layouts and shows letters or symbols as its mode says. */
@Composable
fun KeyboardPanel(controller: KeyboardController, actionLabel: String, modifier: Modifier = Modifier) {
    CompositionLocalProvider(LocalKeyboardController provides controller) {
        // isSymbolMode is Compose state, so pressing SymbolToggle swaps the layout on the next
        // recomposition.
        if (controller.isSymbolMode) {
            SymbolLayout(modifier, actionLabel)
        } else {
            QwertyLayout(modifier, actionLabel)
        }
    }
}
