/*
 * Decides at startup where the app goes. If any wallet is stored, it navigates straight to that
 * wallet's account list. Otherwise it shows a keyboard-driven form, and the text submitted there
 * becomes a new wallet's name. Both paths end in the same navigation, which removes Startup from
 * the back stack, so Back from the account list does not return here.
 */
package com.bririra.calrorio.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bririra.calrorio.navigation.Screen
import com.bririra.calrorio.ui.keyboard.components.KeyboardPanel
import com.bririra.calrorio.ui.keyboard.state.KeyboardController
import com.bririra.calrorio.ui.viewmodels.StartupViewModel

/** Goes on to the first stored wallet; with none, a wallet is named on the keyboard and created. */
@Composable
fun StartupScreen(viewModel: StartupViewModel, navController: NavController) {
    // Remembered per NavController, so the lambda captured by the keyboard controller below
    // navigates with the current one. Popping up to Startup inclusive leaves the account list as
    // the only entry.
    val openWallet = remember(navController) {
        { id: Long -> navController.navigate(Screen.AccountsList(id)) { popUpTo<Screen.Startup> { inclusive = true } } }
    }
    // Read once when the screen enters the composition, not again on recomposition.
    val storedWalletId = remember { viewModel.firstWalletId() }
    if (storedWalletId != null) {
        // Navigation runs in an effect rather than during composition; the early return draws
        // nothing in the meantime.
        LaunchedEffect(storedWalletId) { openWallet(storedWalletId) }
        return
    }
    val controller = remember {
        // Blank text is ignored; otherwise surrounding spaces are trimmed before the name is
        // stored, so "  My  " becomes "My".
        KeyboardController { name -> if (name.isNotBlank()) openWallet(viewModel.createWallet(name.trim())) }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Create a wallet", style = MaterialTheme.typography.headlineSmall)
        Text("Wallet name", style = MaterialTheme.typography.labelLarge)
        Text(
            controller.text.ifEmpty { "Type a name below" },
            style = MaterialTheme.typography.titleLarge,
            color = if (controller.text.isEmpty()) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.onSurface,
        )
        Spacer(Modifier.weight(1f))
        KeyboardPanel(controller, actionLabel = "Create", modifier = Modifier.fillMaxWidth())
    }
}
