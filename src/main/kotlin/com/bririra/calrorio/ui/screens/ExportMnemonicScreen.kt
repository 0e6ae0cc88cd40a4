/*
 * Shows a wallet's name and its mnemonic words, read from viewModel.wallet, in a scrolling column
 * under a back bar.
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bririra.calrorio.ui.viewmodels.ExportMnemonicViewModel

/** The wallet's stored mnemonic, one numbered word a line. */
@Composable
fun ExportMnemonicScreen(viewModel: ExportMnemonicViewModel, navController: NavController) {
    val wallet by viewModel.wallet.collectAsState(null)
    Scaffold(topBar = { BackTopBar({ Text("Export Mnemonic") }, navController) }) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The column stays empty until the wallet arrives.
            val shown = wallet ?: return@Column
            Text(shown.name, style = MaterialTheme.typography.titleLarge)
            // Decodes the bytes as UTF-8, splits on single spaces and drops the empty pieces, so
            // 'alpha  beta' gives two words, not three. A null mnemonic or blank text ends as an
            // empty list.
            val words = shown.mnemonic?.decodeToString()?.split(' ')?.filter { it.isNotEmpty() }.orEmpty()
            if (words.isEmpty()) {
                Text("No mnemonic is stored for this wallet.")
            } else {
                // Numbering starts at 1, so the first word prints as '1. alpha'.
                words.forEachIndexed { i, word -> Text("${i + 1}. $word", style = MaterialTheme.typography.bodyLarge) }
            }
        }
    }
}
