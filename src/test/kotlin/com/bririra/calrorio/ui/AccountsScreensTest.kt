/*
 * Drives the account list and create-account screens through the whole app on one seeded wallet,
 * then checks both the UI and the stored rows. The tests cover adding coins with their next index
 * and path, and double clicks that must neither navigate back twice nor insert twice. They also
 * cover the search filter and the More menu, and, through CreateAccountViewModel directly,
 * skipping a path already taken.
 */
package com.bririra.calrorio.ui

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavDestination.Companion.hasRoute
import com.bririra.calrorio.domain.model.NativeCoin
import com.bririra.calrorio.navigation.Screen
import com.bririra.calrorio.ui.viewmodels.CreateAccountViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountsScreensTest : AppUiTest() {
    /**
     * Set inside seed from the id the database assigns, before the app starts.
     */
    private var walletId = 0L

    private fun startWithWallet() {
        seed {
            insertWallet(null, "Main", ByteArray(64), null)
            walletId = lastInsertRowId().executeAsOne()
        }
        startApp()
        // The empty-list text shows that Startup has moved on to this wallet's accounts.
        waitForText("No accounts yet")
    }

    private fun add(coin: String) {
        rule.onNodeWithContentDescription("Add Account").performClick()
        rule.onNodeWithText(coin).performClick()
        // The wallet name in the list header shows that the create screen has closed.
        waitForText("Main")
    }

    @Test
    fun addingCoinsStoresTheNextIndexAndPathAndListsTheAccounts() {
        startWithWallet()
        add("Bitcoin")
        // The second Bitcoin gets index 1, the path ending in 1' and the name Bitcoin 2.
        add("Bitcoin")
        add("Ethereum")
        waitForText("Bitcoin 2")
        waitForText("Ethereum")
        rule.onNodeWithText("Bitcoin").assertExists()
        rule.onAllNodesWithContentDescription("BTC icon").assertCountEquals(2)
        rule.onAllNodesWithContentDescription("ETH icon").assertCountEquals(1)

        val btc = queries.selectNativeAccountsByWalletAndType(walletId, "BTC").executeAsList()
        assertEquals(listOf(0L, 1L), btc.map { it.account_index })
        assertEquals(listOf("m/44'/0'/0'", "m/44'/0'/1'"), btc.map { it.derivation_path })
        assertEquals(listOf("Bitcoin", "Bitcoin 2"), btc.map { it.name })
        val eth = queries.selectNativeAccountsByWalletAndType(walletId, "ETH").executeAsOne()
        assertEquals("m/44'/60'/0'" to "0", eth.derivation_path to eth.amount)
    }

    /** Two clicks 200 ms apart, the second on the screen as it fades out. */
    private fun doubleClick(node: SemanticsNodeInteraction) {
        // Auto-advance is switched off so both clicks land before the screen transition ends; 200
        // ms puts the second click on the departing screen mid-fade.
        rule.waitForIdle()
        rule.mainClock.autoAdvance = false
        node.performClick()
        rule.mainClock.advanceTimeBy(200)
        node.performClick()
        rule.mainClock.autoAdvance = true
        rule.waitForIdle()
    }

    @Test
    fun aDoubleClickOnBackOrOnACoinLeavesCreateAccountOnce() {
        startWithWallet()
        rule.onNodeWithContentDescription("Add Account").performClick()
        waitForText("Toncoin")
        doubleClick(rule.onNodeWithContentDescription("Back"))
        // The app went back only once, so the account list is still current.
        assertTrue(navController.currentDestination!!.hasRoute(Screen.AccountsList::class))

        rule.onNodeWithContentDescription("Add Account").performClick()
        waitForText("Toncoin")
        doubleClick(rule.onNode(hasText("Bitcoin") and hasClickAction()))
        assertTrue(navController.currentDestination!!.hasRoute(Screen.AccountsList::class))
        // There is a single account row, so the second click on the coin inserted nothing.
        assertEquals(listOf("Bitcoin"), queries.selectAll().executeAsList().map { it.name })
    }

    @Test
    fun searchFiltersByNameOrSymbolAndClearBringsAllBack() {
        startWithWallet()
        rule.onNodeWithContentDescription("Add Account").performClick()
        rule.onNodeWithText("Search by name or symbol").performTextInput("eth")
        rule.onNodeWithText("Ethereum").assertExists()
        // "eth" matches only Ethereum, by name or by symbol.
        listOf("Bitcoin", "TRON", "Toncoin").forEach { rule.onNodeWithText(it).assertDoesNotExist() }
        // The field now shows "eth" and is found by that text; appending x gives "ethx", which
        // matches no coin.
        rule.onNodeWithText("eth").performTextInput("x")
        rule.onNodeWithText("Ethereum").assertDoesNotExist()

        rule.onNodeWithContentDescription("Clear").performClick()
        listOf("Bitcoin", "Ethereum", "TRON", "Toncoin").forEach { rule.onNodeWithText(it).assertExists() }
        // The clear button shows only while the query is non-empty.
        rule.onNodeWithContentDescription("Clear").assertDoesNotExist()
        rule.onNodeWithText("Search by name or symbol").performTextInput("ton")
        rule.onNodeWithText("Toncoin").assertExists()
        // "ton" occurs in Toncoin but not in TRON.
        rule.onNodeWithText("TRON").assertDoesNotExist()
    }

    @Test
    fun moreMenuShowsItsThreeItems() {
        startWithWallet()
        rule.onNodeWithContentDescription("More").performClick()
        listOf("Manage Wallets", "Export Mnemonic", "Settings").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun aPathAlreadyTakenIsSkippedForTheNextIndex() {
        startWithWallet()
        // A token row, which has a parent, already holds the index-0 Bitcoin path.
        queries.insert("token", walletId, "Token", "0", "BTC", null, 0, "m/44'/0'/0'", null, "BTC", "parent", null)
        // With no native BTC rows, the maximum is null and the index starts at 0. That path is
        // taken, so the index moves to 1, giving the path ending in 1' and the name Bitcoin 2.
        CreateAccountViewModel(walletId, queries).createAccount(NativeCoin.BTC)
        val created = queries.selectNativeAccountsByWalletAndType(walletId, "BTC").executeAsOne()
        assertEquals("m/44'/0'/1'" to "Bitcoin 2", created.derivation_path to created.name)
    }
}
