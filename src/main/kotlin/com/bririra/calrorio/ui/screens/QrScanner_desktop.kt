/*
 * Returns a remembered launcher that does nothing; onResult is never invoked.
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberQrScannerLauncher(onResult: (String) -> Unit): () -> Unit {
    return remember { {} }
}
