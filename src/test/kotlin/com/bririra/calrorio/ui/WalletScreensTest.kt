/*
 * Exercises the wallet-management screens on two seeded wallets, each holding one Bitcoin account.
 * Alpha has a known 12-word mnemonic and Beta has none. One test renames, exports and deletes
 * wallets from their rows in Manage Wallets. The other tests open Export Mnemonic and Settings
 * from the More menu of the wallet shown at start.
 */
package com.bririra.calrorio.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WalletScreensTest : AppUiTest() {
    /**
     * Twelve words joined by spaces, stored as bytes on Alpha and expected back as numbered lines.
     */
    private val words = "abandon ability able about above absent absorb abstract absurd abuse access accident"
    private var alpha = 0L
    private var beta = 0L

    private fun startWithTwoWallets() {
        seed {
            insertWallet(null, "Alpha", ByteArray(64), words.toByteArray())
            alpha = lastInsertRowId().executeAsOne()
            insertWallet(null, "Beta", ByteArray(64), null)
            beta = lastInsertRowId().executeAsOne()
            insert("a1", alpha, "Bitcoin", "0", "BTC", null, 0, "m/44'/0'/0'", null, "BTC", null, null)
            insert("b1", beta, "Bitcoin", "0", "BTC", null, 0, "m/44'/0'/0'", null, "BTC", null, null)
        }
        startApp()
        // Alpha is the first wallet stored, so startup opens it.
        waitForText("Alpha")
    }

    private fun openMenuItem(item: String) {
        rule.onNodeWithContentDescription("More").performClick()
        rule.onNodeWithText(item).performClick()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun walletsAreRenamedExportedAndDeletedFromTheirRows() {
        startWithTwoWallets()
        openMenuItem("Manage Wallets")
        waitForText("Beta")

        rule.onNodeWithContentDescription("Rename Beta").performClick()
        // This expects exactly one editable field on screen, the one in the rename dialog.
        rule.onNode(hasSetTextAction()).performTextReplacement("Savings")
        rule.onNodeWithText("Save").performClick()
        waitForText("Savings")
        assertEquals("Savings", queries.selectWalletById(beta).executeAsOne().name)

        rule.onNodeWithContentDescription("Export mnemonic of Savings").performClick()
        // Beta, now named Savings, was seeded with a null mnemonic.
        waitForText("No mnemonic is stored for this wallet.")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Export mnemonic of Alpha").performClick()
        waitForText("12. accident")
        // Each word is shown as its 1-based position, a dot and the word, such as "12. accident".
        words.split(" ").forEachIndexed { i, word -> rule.onNodeWithText("${i + 1}. $word").assertExists() }
        rule.onNodeWithContentDescription("Back").performClick()

        rule.onNodeWithContentDescription("Delete Alpha").performClick()
        // Cancel comes first, to show that it deletes nothing before the confirmed delete.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithContentDescription("Delete Alpha").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil(5_000) { queries.selectAllWallets().executeAsList().size == 1 }
        // Alpha's account a1 went with its wallet, and Beta's b1 stays.
        assertEquals(listOf("b1"), queries.selectAll().executeAsList().map { it.id })
        rule.waitUntilDoesNotExist(hasText("Alpha"), 5_000)
        rule.onNodeWithText("Savings").assertExists()
    }

    @Test
    fun exportMnemonicFromTheMenuShowsThisWalletsWords() {
        startWithTwoWallets()
        openMenuItem("Export Mnemonic")
        waitForText("1. abandon")
        // The menu exports the wallet currently open, which is Alpha.
        rule.onNodeWithText("Alpha").assertExists()
    }

    @Test
    fun erasingAllInSettingsEmptiesBothTablesAndShowsStartup() {
        startWithTwoWallets()
        openMenuItem("Settings")
        rule.onNodeWithText("Erase all wallets and accounts").performClick()
        rule.onNodeWithText("Erase").performClick()
        waitForText("Create a wallet")
        assertTrue(queries.selectAllWallets().executeAsList().isEmpty())
        // Wallets and accounts are both gone, and the app is back on the create form.
        assertTrue(queries.selectAll().executeAsList().isEmpty())
    }
}
