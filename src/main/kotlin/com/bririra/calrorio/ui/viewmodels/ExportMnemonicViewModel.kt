/*
 * Exposes the wallet row as a flow that re-queries on IO after each table change. It emits null
 * when no wallet has this id, and the row's mnemonic may itself be null.
 */
package com.bririra.calrorio.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.bririra.calrorio.db.CalroRioDatabaseQueries
import com.bririra.calrorio.db.Wallets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ExportMnemonicViewModel(walletId: Long, queries: CalroRioDatabaseQueries) : ViewModel() {
    val wallet: Flow<Wallets?> = queries.selectWalletById(walletId).asFlow().mapToOneOrNull(Dispatchers.IO)
}
