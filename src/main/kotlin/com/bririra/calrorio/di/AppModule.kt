/*
 * Koin bindings: one SQLite driver, one query object built on it, and a factory for each screen's
 * view model, three of which take a walletId parameter.
 */
package com.bririra.calrorio.di

import app.cash.sqldelight.db.SqlDriver
import com.bririra.calrorio.db.CalroRioDatabase
import com.bririra.calrorio.db.CalroRioDatabaseQueries
import com.bririra.calrorio.db.openDatabase
import com.bririra.calrorio.ui.viewmodels.AccountsListViewModel
import com.bririra.calrorio.ui.viewmodels.CreateAccountViewModel
import com.bririra.calrorio.ui.viewmodels.ExportMnemonicViewModel
import com.bririra.calrorio.ui.viewmodels.ManageWalletsViewModel
import com.bririra.calrorio.ui.viewmodels.SettingsViewModel
import com.bririra.calrorio.ui.viewmodels.StartupViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.onClose
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

/** The database, opened where the setting says, and the screens' view models. */
val appModule = module {
    // One driver lasts for the whole Koin lifetime. onClose closes it when Koin shuts down, and ?.
    // covers a null instance.
    single<SqlDriver> { openDatabase() } withOptions { onClose { it?.close() } }
    single<CalroRioDatabaseQueries> { CalroRioDatabase(get()).calroRioDatabaseQueries }
    viewModel { StartupViewModel(get()) }
    // walletId is destructured from the parameters given at resolution, which walletViewModel in
    // App supplies through parametersOf.
    viewModel { (walletId: Long) -> AccountsListViewModel(walletId, get()) }
    viewModel { (walletId: Long) -> CreateAccountViewModel(walletId, get()) }
    viewModel { ManageWalletsViewModel(get()) }
    viewModel { (walletId: Long) -> ExportMnemonicViewModel(walletId, get()) }
    viewModel { SettingsViewModel(get()) }
}
