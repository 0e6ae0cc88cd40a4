/*
 * Builds one wallet row per index: it looks up the wallet, turns rename and delete into writes to
 * shared state holders and export into navigation, then passes them to WalletItem.
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.bririra.calrorio.domain.model.WalletInfo
import com.bririra.calrorio.navigation.Screen

// Renders the wallet row at the given index with remembered rename, delete and export callbacks.
class WalletItemContent(
    private val items: List<WalletInfo>,
    private val navController: NavController,
    private val walletToRename: MutableState<WalletInfo?>,
    private val walletToDelete: MutableState<WalletInfo?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val wallet = items[index]
        // Keyed on wallet, so the same lambda is kept across recompositions until this row's
        // wallet changes.
        val onRename = remember(wallet) { { walletToRename.value = wallet } }
        val onDelete = remember(wallet) { { walletToDelete.value = wallet } }
        // Also keyed on navController, so a new controller gets a fresh lambda.
        val onExport = remember(navController, wallet) { { navController.navigate(Screen.ExportMnemonic(wallet.id)) } }
        WalletItem(wallet, onRename, onDelete, onExport)
    }
}
