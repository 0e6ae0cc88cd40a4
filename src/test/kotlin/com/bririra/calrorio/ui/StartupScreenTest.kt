/*
 * Covers both startup paths through the whole app. One test types a name on the on-screen keyboard
 * to create a wallet, then checks the stored mnemonic and seed against each other. The other opens
 * a seeded wallet directly and checks the return to Startup once that wallet is deleted.
 */
package com.bririra.calrorio.ui

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import cash.z.ecc.android.bip39.Mnemonics
import cash.z.ecc.android.bip39.toSeed
import com.bririra.calrorio.navigation.Screen
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartupScreenTest : AppUiTest() {
    private fun click(text: String) = rule.onNodeWithText(text).performClick()
    private fun clickKey(description: String) = rule.onNodeWithContentDescription(description).performClick()

    @Test
    fun aNameTypedOnTheKeyboardCreatesTheWalletAndShowsItsAccounts() {
        startApp()
        // Shift stays on until pressed again, so the keys type M and then y. Space, two symbol
        // keys, then w and x with the x deleted give "My -1w".
        clickKey("Shift")
        click("M")
        clickKey("Shift")
        click("y")
        clickKey("Space")
        clickKey("Symbols")
        click("-")
        click("1")
        clickKey("Letters")
        click("w")
        click("x")
        clickKey("Delete")
        click("Create")

        waitForText("No accounts yet")
        rule.onNodeWithText("My -1w").assertExists()
        val wallet = queries.selectAllWallets().executeAsList().single()
        assertEquals("My -1w", wallet.name)
        val words = wallet.mnemonic!!.decodeToString()
        // The stored mnemonic holds twelve words separated by single spaces.
        assertEquals(12, words.split(" ").size)
        val code = Mnemonics.MnemonicCode(words)
        code.validate()
        // The stored seed must equal the one derived again from the stored words.
        assertArrayEquals(code.toSeed(), wallet.master_seed)
        assertEquals(64, wallet.master_seed.size)
    }

    @Test
    fun aStoredWalletOpensItsAccountsAndDeletingTheLastOneLeavesOnlyStartup() {
        seed { insertWallet(null, "Stored", ByteArray(64), null) }
        startApp()
        waitForText("Stored")
        // Startup was popped when the app navigated, so nothing lies behind the account list.
        assertNull(navController.previousBackStackEntry)

        // The wallet is deleted straight through the queries, outside the UI.
        queries.deleteWalletById(queries.selectAllWallets().executeAsOne().id)
        waitForText("Create a wallet")
        rule.waitForIdle()
        assertTrue(navController.currentDestination!!.hasRoute(Screen.Startup::class))
        // Startup is again the only entry on the back stack.
        assertNull(navController.previousBackStackEntry)
    }
}
