/*
 * The main screen for one wallet: its name in the top bar and its accounts in a list. The bar has
 * a button to add an account and a menu leading to wallet management, mnemonic export and
 * settings; every such move goes through the local open function. Each row shows the coin icon,
 * the account name, the symbol and the stored amount.
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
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
import calrorio.composeapp.generated.resources.Res
import calrorio.composeapp.generated.resources.allDrawableResources
import com.bririra.calrorio.db.Accounts
import com.bririra.calrorio.navigation.Screen
import com.bririra.calrorio.ui.viewmodels.AccountsListViewModel
import org.jetbrains.compose.resources.painterResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountsListScreen(viewModel: AccountsListViewModel, navController: NavController) {
    // The title stays empty until the first name arrives.
    val walletName by viewModel.walletName.collectAsState("")
    // Starts at null rather than an empty list, so 'not loaded yet' and 'loaded with no accounts'
    // stay apart.
    val accounts by viewModel.accounts.collectAsState(null)
    var menuOpen by remember { mutableStateOf(false) }
    // Closes the menu before navigating, so the dropdown does not stay expanded while the next
    // screen opens.
    fun open(screen: Screen) {
        menuOpen = false
        navController.navigate(screen)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(walletName) },
                actions = {
                    IconButton(onClick = { open(Screen.CreateAccount(viewModel.walletId)) }, content = addAccountIcon)
                    Box {
                        IconButton(onClick = { menuOpen = true }, content = moreIcon)
                        // Placed in the same Box as the icon button, so the menu opens anchored to
                        // that button.
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            DropdownMenuItem(
                                text = manageWalletsLabel,
                                leadingIcon = manageWalletsIcon,
                                onClick = { open(Screen.ManageWallets) },
                            )
                            DropdownMenuItem(
                                text = exportMnemonicLabel,
                                leadingIcon = exportMnemonicIcon,
                                onClick = { open(Screen.ExportMnemonic(viewModel.walletId)) },
                            )
                            DropdownMenuItem(
                                text = settingsLabel,
                                leadingIcon = settingsIcon,
                                onClick = { open(Screen.Settings) },
                            )
                        }
                    }
                },
            )
        },
    ) { padding ->
        val list = accounts
        // Only a loaded, empty list shows the message. While accounts is still null, the list
        // branch runs with orEmpty and draws nothing.
        if (list != null && list.isEmpty()) {
            Text("No accounts yet", Modifier.padding(padding).padding(16.dp))
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Keys are account ids, the table's primary key, so they never repeat and rows
                // keep their identity when the list updates.
                items(list.orEmpty(), key = { it.id }) { account ->
                    AccountRow(account)
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
private fun AccountRow(account: Accounts) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        CoinIcon(account.symbol)
        Column(Modifier.weight(1f)) {
            Text(account.name, style = MaterialTheme.typography.titleMedium)
            Text(account.symbol, style = MaterialTheme.typography.bodySmall)
        }
        // amount is the stored text, shown as it is next to the symbol, for example '0.5 ETH'.
        Text("${account.amount} ${account.symbol}", style = MaterialTheme.typography.bodyLarge)
    }
}

/** The coin's drawable from the resources, by its symbol; nothing where the resources hold none. */
@Composable
internal fun CoinIcon(symbol: String) {
    // Looks up 'ic_' plus the lowercased symbol, so 'BTC' gives 'ic_btc'; lowercase() does not
    // depend on the locale. With no match the function returns before drawing, so the row gets no
    // 36 dp icon space.
    val resource = Res.allDrawableResources["ic_" + symbol.lowercase()] ?: return
    Image(painterResource(resource), contentDescription = "$symbol icon", modifier = Modifier.size(36.dp))
}
