/*
 * One destructive button opens a confirmation dialog. Only the dialog's Erase button calls
 * viewModel.eraseAll; any dismissal just closes the dialog.
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bririra.calrorio.ui.viewmodels.SettingsViewModel

@Composable
fun SettingsScreen(viewModel: SettingsViewModel, navController: NavController) {
    var confirming by remember { mutableStateOf(false) }
    // The error colours mark the button as destructive; pressing it only sets the flag that shows
    // the dialog.
    Scaffold(topBar = { BackTopBar({ Text("Settings") }, navController) }) { padding ->
        Button(
            onClick = { confirming = true },
            modifier = Modifier.padding(padding).padding(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error,
                contentColor = MaterialTheme.colorScheme.onError,
            ),
        ) { Text("Erase all wallets and accounts") }
    }
    if (confirming) {
        // The flag is cleared before eraseAll runs, so the dialog closes at once. If wallets
        // existed and none are left afterwards, App's noWalletLeft flow emits once to
        // StartupNavigationCollector.
        AlertDialog(
            onDismissRequest = { confirming = false },
            title = { Text("Erase everything?") },
            text = { Text("Every wallet and account is removed from this device.") },
            confirmButton = {
                TextButton(onClick = {
                    confirming = false
                    viewModel.eraseAll()
                }) { Text("Erase") }
            },
            dismissButton = { TextButton(onClick = { confirming = false }) { Text("Cancel") } },
        )
    }
}
