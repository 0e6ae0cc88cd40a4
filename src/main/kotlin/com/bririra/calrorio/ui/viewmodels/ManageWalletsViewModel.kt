/*
 * Lists every wallet as id and name, and renames or deletes a wallet by id. The list flow re-emits
 * after either change because it re-queries whenever the table changes.
 */
package com.bririra.calrorio.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.bririra.calrorio.db.CalroRioDatabaseQueries
import com.bririra.calrorio.domain.model.WalletInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ManageWalletsViewModel(private val queries: CalroRioDatabaseQueries) : ViewModel() {
    val wallets: Flow<List<WalletInfo>> =
        queries.selectAllWallets { id, name, _, _ -> WalletInfo(id, name) }.asFlow().mapToList(Dispatchers.IO)

    fun rename(wallet: WalletInfo, name: String) {
        queries.renameWallet(name, wallet.id)
    }

    /** Its accounts, and their utxos and transactions, go with it (ON DELETE CASCADE). */
    fun delete(wallet: WalletInfo) {
        queries.deleteWalletById(wallet.id)
    }
}
