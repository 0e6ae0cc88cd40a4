/*
 * Erases accounts and then wallets in one transaction, so either both tables are emptied or
 * neither is.
 */
package com.bririra.calrorio.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.bririra.calrorio.db.CalroRioDatabaseQueries

class SettingsViewModel(private val queries: CalroRioDatabaseQueries) : ViewModel() {
    fun eraseAll() = queries.transaction {
        queries.deleteAll()
        queries.deleteAllWallets()
    }
}
