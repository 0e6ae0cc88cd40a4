/*
 * Lists every wallet with rename, delete and export actions, and owns the two confirmation
 * dialogs. The list passes the wallets and two state holders to WalletItemContent, which is
 * remembered and used as each item's content. A dialog shows whenever its holder is non-null, and
 * it clears the holder when closed. Confirmed changes go to the view model.
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bririra.calrorio.domain.model.WalletInfo
import com.bririra.calrorio.ui.viewmodels.ManageWalletsViewModel
import compose.icons.FeatherIcons
import compose.icons.feathericons.Edit2
import compose.icons.feathericons.Key
import compose.icons.feathericons.Trash2

@Composable
fun ManageWalletsScreen(viewModel: ManageWalletsViewModel, navController: NavController) {
    val wallets by viewModel.wallets.collectAsState(emptyList())
    // These are held as MutableState objects rather than delegated values, so the same holders can
    // be handed to WalletItemContent.
    val walletToRename = remember { mutableStateOf<WalletInfo?>(null) }
    val walletToDelete = remember { mutableStateOf<WalletInfo?>(null) }
    // Rebuilt only when the wallet list or the nav controller changes. The two holders keep their
    // identity, so they need not be keys.
    val itemContent = remember(wallets, navController) {
        WalletItemContent(wallets, navController, walletToRename, walletToDelete)
    }
    Scaffold(topBar = { BackTopBar({ Text("Manage Wallets") }, navController) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // Items are built by index. The key reads each wallet's id, so rows follow their
            // wallet across renames and deletions, and every item gets the null content type from
            // NullContentType.
            items(
                count = wallets.size,
                key = ItemKeyAt({ it.id }, wallets),
                contentType = ItemContentTypeAt(NullContentType, wallets),
            ) { index -> itemContent(this, index) }
        }
    }
    // The field's value is remembered per wallet, so opening the dialog for another wallet starts
    // from that wallet's name. Save stays disabled for blank input and passes the trimmed name, so
    // '  Savings ' is stored as 'Savings'.
    walletToRename.value?.let { wallet ->
        var name by remember(wallet) { mutableStateOf(wallet.name) }
        AlertDialog(
            onDismissRequest = { walletToRename.value = null },
            title = { Text("Rename wallet") },
            text = { OutlinedTextField(name, { name = it }, singleLine = true, label = { Text("Name") }) },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.rename(wallet, name.trim())
                        walletToRename.value = null
                    },
                    enabled = name.isNotBlank(),
                ) { Text("Save") }
            },
            dismissButton = { TextButton(onClick = { walletToRename.value = null }) { Text("Cancel") } },
        )
    }
    // If the wallet row is deleted, its accounts go with it through ON DELETE CASCADE. If it was
    // the last wallet, the emptied table makes App's noWalletLeft flow emit.
    walletToDelete.value?.let { wallet ->
        AlertDialog(
            onDismissRequest = { walletToDelete.value = null },
            title = { Text("Delete wallet") },
            text = { Text("Delete \"${wallet.name}\" and all its accounts?") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.delete(wallet)
                    walletToDelete.value = null
                }) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { walletToDelete.value = null }) { Text("Cancel") } },
        )
    }
}

/** A wallet's row: its name and the rename, delete and export actions. */
@Composable
fun WalletItem(wallet: WalletInfo, onRename: () -> Unit, onDelete: () -> Unit, onExport: () -> Unit) {
    // The name takes the width left over after the three icon buttons. Each button's description
    // includes the wallet name, so screen readers can tell the rows apart.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(wallet.name, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        IconButton(onClick = onRename) { Icon(FeatherIcons.Edit2, contentDescription = "Rename ${wallet.name}") }
        IconButton(onClick = onDelete) { Icon(FeatherIcons.Trash2, contentDescription = "Delete ${wallet.name}") }
        IconButton(onClick = onExport) { Icon(FeatherIcons.Key, contentDescription = "Export mnemonic of ${wallet.name}") }
    }
    HorizontalDivider()
}
