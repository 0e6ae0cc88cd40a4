/*
 * Navigation destinations for the NavHost in App. Being serializable lets the navigation library
 * encode each one as a route, and App reads walletId back with toRoute.
 */
package com.bririra.calrorio.navigation

import kotlinx.serialization.Serializable

/** The app's type-safe routes; a wallet's screens carry its id. */
@Serializable
sealed interface Screen {
    @Serializable
    data object Startup : Screen

    @Serializable
    data class AccountsList(val walletId: Long) : Screen

    @Serializable
    data class CreateAccount(val walletId: Long) : Screen

    @Serializable
    data object ManageWallets : Screen

    @Serializable
    data class ExportMnemonic(val walletId: Long) : Screen

    @Serializable
    data object Settings : Screen
}
