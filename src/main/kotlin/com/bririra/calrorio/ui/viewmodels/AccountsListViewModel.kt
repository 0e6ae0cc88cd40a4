/*
 * Exposes one wallet's name and its native accounts as flows that re-query on IO whenever the
 * underlying tables change.
 */
package com.bririra.calrorio.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.bririra.calrorio.db.Accounts
import com.bririra.calrorio.db.CalroRioDatabaseQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccountsListViewModel(val walletId: Long, queries: CalroRioDatabaseQueries) : ViewModel() {
    /**
     * A missing wallet, such as one just deleted, yields an empty name instead of null.
     */
    val walletName: Flow<String> =
        queries.selectWalletById(walletId).asFlow().mapToOneOrNull(Dispatchers.IO).map { it?.name.orEmpty() }

    /**
     * Token rows, which have a parent account, are left out.
     */
    val accounts: Flow<List<Accounts>> =
        queries.selectNativeAccountsByWalletId(walletId).asFlow().mapToList(Dispatchers.IO)
}
