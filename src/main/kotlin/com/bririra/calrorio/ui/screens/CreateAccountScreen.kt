/*
 * Lets the user pick a coin for a new account in the wallet. A search field edits viewModel.query,
 * and the list draws viewModel.coins. Tapping a coin asks the view model to create the account and
 * then leaves the screen. BackTopBar, which the export, wallet and settings screens also use, is
 * defined here.
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.dropUnlessStarted
import androidx.navigation.NavController
import com.bririra.calrorio.ui.viewmodels.CreateAccountViewModel

@Composable
fun CreateAccountScreen(viewModel: CreateAccountViewModel, navController: NavController) {
    Scaffold(
        topBar = { BackTopBar(ComposableSingletonsCreateAccountScreen.newAccountTitle, navController) },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // The view model holds the query, so the field reads and writes it directly. The clear
            // button appears only while the query is not empty, and it resets the query to an
            // empty string.
            OutlinedTextField(
                value = viewModel.query,
                onValueChange = { viewModel.query = it },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                singleLine = true,
                placeholder = ComposableSingletonsCreateAccountScreen.searchPlaceholder,
                leadingIcon = ComposableSingletonsCreateAccountScreen.searchIcon,
                trailingIcon = if (viewModel.query.isEmpty()) null else {
                    { IconButton(onClick = { viewModel.query = "" }, content = ComposableSingletonsCreateAccountScreen.clearIcon) }
                },
            )
            LazyColumn {
                // Lazy list keys must be unique, so no two coins in the list may share a symbol.
                items(viewModel.coins, key = { it.symbol }) { coin ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable(onClick = dropUnlessStarted {
                                // createAccount is called before popBackStack, while this screen's
                                // view model is still in place. dropUnlessStarted ignores taps
                                // once the lifecycle falls below STARTED, so a quick second tap
                                // during the exit neither creates a second account nor pops a
                                // second screen.
                                viewModel.createAccount(coin)
                                navController.popBackStack()
                            })
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        CoinIcon(coin.symbol)
                        Text(coin.coinName, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                        Text(coin.symbol, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}

/** A top bar with the title and a back arrow that leaves the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BackTopBar(title: @Composable () -> Unit, navController: NavController) {
    // The same dropUnlessStarted guard stops a double tap on the arrow from popping two entries.
    TopAppBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = dropUnlessStarted { navController.popBackStack() }, content = ComposableSingletonsCreateAccountScreen.backIcon)
        },
    )
}
