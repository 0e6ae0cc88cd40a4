/*
 * Root of the UI: starts Koin with appModule, applies the Material theme and hosts navigation
 * between the six Screen routes. Routes carrying a walletId get their view model through
 * walletViewModel, which hands that id to Koin; the others use plain koinViewModel. Next to the
 * NavHost, a LaunchedEffect watches the wallets table through noWalletLeft and gives each emission
 * to StartupNavigationCollector together with the same nav controller.
 */
package com.bririra.calrorio

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.bririra.calrorio.db.CalroRioDatabaseQueries
import com.bririra.calrorio.di.appModule
import com.bririra.calrorio.navigation.Screen
import com.bririra.calrorio.ui.screens.AccountsListScreen
import com.bririra.calrorio.ui.screens.CreateAccountScreen
import com.bririra.calrorio.ui.screens.ExportMnemonicScreen
import com.bririra.calrorio.ui.screens.ManageWalletsScreen
import com.bririra.calrorio.ui.screens.SettingsScreen
import com.bririra.calrorio.ui.screens.StartupScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.koin.compose.KoinApplication
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinConfiguration

@Composable
fun App(navController: NavHostController = rememberNavController()) {
    KoinApplication(configuration = koinConfiguration { modules(appModule) }) {
        MaterialTheme {
            Surface {
                val queries = koinInject<CalroRioDatabaseQueries>()
                // Keyed on both values, so the collection restarts if either instance changes, and
                // it is cancelled when App leaves the composition.
                LaunchedEffect(queries, navController) {
                    // noWalletLeft maps each change of the wallets query to whether it is empty
                    // and drops repeats. It then drops the first value, so the state at launch
                    // never emits. For example, going from 1 row to 0 emits once; starting at 0,
                    // adding a wallet and then deleting it emits only on that delete.
                    noWalletLeft(queries).collect(StartupNavigationCollector(navController))
                }
                NavHost(navController, startDestination = Screen.Startup) {
                    composable<Screen.Startup> { StartupScreen(koinViewModel(), navController) }
                    composable<Screen.AccountsList> {
                        // The walletId comes from the typed route, so each wallet screen resolves
                        // its view model with the id it was opened for.
                        AccountsListScreen(walletViewModel(it.toRoute<Screen.AccountsList>().walletId), navController)
                    }
                    composable<Screen.CreateAccount> {
                        CreateAccountScreen(walletViewModel(it.toRoute<Screen.CreateAccount>().walletId), navController)
                    }
                    composable<Screen.ManageWallets> { ManageWalletsScreen(koinViewModel(), navController) }
                    composable<Screen.ExportMnemonic> {
                        ExportMnemonicScreen(walletViewModel(it.toRoute<Screen.ExportMnemonic>().walletId), navController)
                    }
                    composable<Screen.Settings> { SettingsScreen(koinViewModel(), navController) }
                }
            }
        }
    }
}

/** A view model that takes the route's wallet id, handed to Koin through [ParametersHolderProvider1]. */
@Composable
private inline fun <reified T : ViewModel> walletViewModel(walletId: Long): T {
    // rememberUpdatedState keeps one State object and, on every recomposition, replaces its value
    // with a fresh lambda holding the current walletId.
    val parameters = rememberUpdatedState<ParametersDefinition?> { parametersOf(walletId) }
    // That State object keeps its identity, so remember builds ParametersHolderProvider1 only once
    // per composition, while the lambda it holds still follows the latest walletId.
    return koinViewModel<T>(parameters = remember(parameters) { ParametersHolderProvider1(parameters) })
}

/** Emits each time the stored wallets become none: the last one deleted, or all erased. */
internal fun noWalletLeft(queries: CalroRioDatabaseQueries): Flow<Unit> =
    queries.selectAllWallets { id, _, _, _ -> id }.asFlow().mapToList(Dispatchers.IO)
        .map { it.isEmpty() }
        .distinctUntilChanged()
        .drop(1)
        .filter { it }
        .map { }
