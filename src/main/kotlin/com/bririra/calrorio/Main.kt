/*
 * Desktop entry point: one 480 by 720 dp window titled Calrorio shows App, and closing it exits
 * the application.
 */
package com.bririra.calrorio

import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState

fun main() = application {
    Window(
        onCloseRequest = ::exitApplication,
        title = "Calrorio",
        state = rememberWindowState(width = 480.dp, height = 720.dp),
    ) {
        App()
    }
}
