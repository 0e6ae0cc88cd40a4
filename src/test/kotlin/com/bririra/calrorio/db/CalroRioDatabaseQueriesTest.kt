/*
 * Exercises the generated queries against a fresh database file for each test. The tests cover
 * wallet reads and writes, how token queries treat null parents and null token values, index and
 * path lookups, utxo and transaction storage, and cascading deletes. Rows are built through the
 * wallet and account helpers and checked through the same queries the app uses. The driver opened
 * before each test is closed after it.
 */
package com.bririra.calrorio.db

import app.cash.sqldelight.db.SqlDriver
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The queries class against the schema, through the real driver on a database file. */
class CalroRioDatabaseQueriesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var driver: SqlDriver
    private lateinit var queries: CalroRioDatabaseQueries

    @Before
    fun open() {
        // The file lies in a subfolder that does not exist yet, so the tests pass only if opening
        // copes with a missing parent folder.
        driver = openDatabase(folder.root.resolve("sub/test.db").path)
        queries = CalroRioDatabase(driver).calroRioDatabaseQueries
    }

    @After
    fun close() = driver.close()

    /**
     * The id is passed as null and read back with lastInsertRowId in the same transaction, so it
     * is this insert's id.
     */
    private fun wallet(name: String): Long = queries.transactionWithResult {
        queries.insertWallet(null, name, byteArrayOf(1, 2), "a b".toByteArray())
        queries.lastInsertRowId().executeAsOne()
    }

    /**
     * The name equals the id and the path is "m/" plus the id; with no parent, the row counts as a
     * native account of the given type.
     */
    private fun account(id: String, walletId: Long, type: String = "BTC", index: Long? = 0, parent: String? = null, token: String? = null) =
        queries.insert(id, walletId, id, "0", type, null, index, "m/$id", null, type, parent, token)

    @Test
    fun walletsAreInsertedWithANewIdThenReadRenamedUpdatedAndDeleted() {
        val first = wallet("One")
        val second = wallet("Two")
        // Ids grow with insertion, and the wallets are listed in insertion order here.
        assertTrue(second > first)
        assertEquals(listOf("One", "Two"), queries.selectAllWallets().executeAsList().map { it.name })

        queries.renameWallet("Renamed", first)
        // The mnemonic may be set to null, and the seed is replaced as a whole.
        queries.updateMnemonic(null, first)
        queries.updateMasterSeed(byteArrayOf(9), first)
        val read = queries.selectWalletById(first).executeAsOne()
        assertEquals("Renamed", read.name)
        assertNull(read.mnemonic)
        assertArrayEquals(byteArrayOf(9), read.master_seed)

        queries.deleteWalletById(first)
        assertEquals(listOf(second), queries.selectAllWallets().executeAsList().map { it.id })
        queries.deleteAllWallets()
        assertTrue(queries.selectAllWallets().executeAsList().isEmpty())
    }

    @Test
    fun tokenQueriesMatchANullParentOrAddressWithIsAndAValueWithEquals() {
        val w = wallet("W")
        account("native", w)
        account("token1", w, type = "TRC20", index = null, parent = "native", token = "T1")
        account("token2", w, type = "TRC20", index = null, parent = "native", token = null)

        // A null parent selects native rows, so the query matches with IS; = would match nothing.
        assertEquals(listOf("native"), queries.selectTokensByParentId(null).executeAsList().map { it.id })
        assertEquals(setOf("token1", "token2"), queries.selectTokensByParentId("native").executeAsList().map { it.id }.toSet())
        assertEquals(2L, queries.countTokensByParent("native").executeAsOne())
        assertEquals(0L, queries.countTokensByParent("none").executeAsOne())
        assertTrue(queries.existsTokenForParent("native", "T1").executeAsOne())
        // token2 has a null token value, so a null argument finds it only because nulls are
        // compared with IS.
        assertTrue(queries.existsTokenForParent("native", null).executeAsOne())
        // No row carries T2.
        assertFalse(queries.existsTokenForParent("native", "T2").executeAsOne())
        assertEquals(listOf("native"), queries.selectNativeAccountsByWalletId(w).executeAsList().map { it.id })

        queries.deleteTokensByParentId("native")
        // Both tokens are gone, and their native parent stays.
        assertEquals(listOf("native"), queries.selectByWalletId(w).executeAsList().map { it.id })
        // A null parent matches the native account, which leaves the table empty.
        queries.deleteTokensByParentId(null)
        assertTrue(queries.selectAll().executeAsList().isEmpty())
    }

    @Test
    fun derivationPathIsScopedToItsWalletAndTheMaxIndexIsNullThenTheHighest() {
        val w = wallet("W")
        val other = wallet("Other")
        // With no BTC account yet, the aggregate still returns one row, but its value is null.
        assertNull(queries.maxDerivationIndexByWalletAndAccountType(w, "BTC").executeAsOne().max_index)

        account("a0", w, index = 0)
        account("a4", w, index = 4)
        account("a1", w, index = 1)
        account("tok", w, index = 9, parent = "a0")
        account("eth", w, type = "ETH", index = 7)
        // The result is 4, not 9: the token at index 9 has a parent and is excluded, and the ETH
        // row at 7 is another type.
        assertEquals(4L, queries.maxDerivationIndexByWalletAndAccountType(w, "BTC").executeAsOne().max_index)
        // The rows were inserted as 0, 4, 1 but are read back ordered by index.
        assertEquals(listOf(0L, 1L, 4L), queries.selectNativeAccountsByWalletAndType(w, "BTC").executeAsList().map { it.account_index })

        assertTrue(queries.existsByDerivationPath(w, "m/a0").executeAsOne())
        // The same path in another wallet does not count.
        assertFalse(queries.existsByDerivationPath(other, "m/a0").executeAsOne())

        queries.updateAmount("1.5", "a0")
        queries.updateParams("{}", "a0")
        val a0 = queries.selectById("a0").executeAsOne()
        assertEquals("1.5", a0.amount)
        assertEquals("{}", a0.params)
        queries.deleteById("a4")
        queries.deleteAccountsByWalletId(other)
        // a4 is gone and Other had no accounts, leaving a0, a1, tok and eth.
        assertEquals(4, queries.selectByWalletId(w).executeAsList().size)
        queries.deleteAll()
        assertTrue(queries.selectAll().executeAsList().isEmpty())
    }

    @Test
    fun utxosGetTheirIdFromTheDatabase() {
        account("acc", wallet("W"))
        // No utxo id is passed; the database assigns it.
        queries.insertUtxo("acc", "m/0", 1000, "tx1", 0)
        queries.insertUtxo("acc", "m/1", 2000, "tx1", 1)
        val utxos = queries.selectUtxosByAccountId("acc").executeAsList()
        assertEquals(listOf(1000L, 2000L), utxos.map { it.amount })
        assertEquals("tx1", queries.selectUtxoById(utxos[1].id).executeAsOne().txid)

        queries.deleteUtxoById(utxos[0].id)
        assertEquals(listOf(utxos[1].id), queries.selectAllUtxos().executeAsList().map { it.id })
        queries.deleteUtxosByAccountId("acc")
        assertTrue(queries.selectAllUtxos().executeAsList().isEmpty())
    }

    @Test
    fun transactionsArePagedNewestFirstCountedAndReplacedByTheirId() {
        account("acc", wallet("W"))
        // Five rows whose seventh argument is t*100, from 100 for tx1 up to 500 for tx5.
        for (t in 1..5L) queries.upsertTransaction("tx$t", "acc", "h$t", "in", "$t", null, t * 100, "ok", null, null, null)

        // Newest first, one row skipped and two taken: tx5 is skipped, giving tx4 and tx3.
        val page = queries.selectTransactionsByAccount("acc", 2, 1).executeAsList()
        assertEquals(listOf("tx4", "tx3"), page.map { it.id })
        assertEquals(5L, queries.selectTransactionCountByAccount("acc").executeAsOne())

        // Reusing the id tx3 replaces that row instead of adding one, so the count stays 5.
        queries.upsertTransaction("tx3", "acc", "h3", "out", "7", "0.1", 300, "confirmed", "addr", 42, "{}")
        val replaced = queries.selectTransactionById("tx3").executeAsOne()
        assertEquals("confirmed", replaced.status)
        assertEquals(42L, replaced.block_height)
        assertEquals(5L, queries.selectTransactionCountByAccount("acc").executeAsOne())

        queries.deleteTransactionsByAccountId("acc")
        assertEquals(0L, queries.selectTransactionCountByAccount("acc").executeAsOne())
    }

    @Test
    fun deletingAWalletRemovesItsAccountsAndDeletingAnAccountItsUtxosAndTransactions() {
        val w = wallet("W")
        val kept = wallet("Kept")
        account("a", w)
        account("b", w)
        account("k", kept)
        queries.insertUtxo("a", "m/0", 1, "t", 0)
        queries.upsertTransaction("ta", "a", "h", "in", "1", null, 1, "ok", null, null, null)
        queries.insertUtxo("b", "m/0", 1, "t", 0)
        queries.upsertTransaction("tb", "b", "h", "in", "1", null, 1, "ok", null, null, null)

        // Deleting the account cascades to its utxo and its transaction.
        queries.deleteById("a")
        assertTrue(queries.selectUtxosByAccountId("a").executeAsList().isEmpty())
        assertNull(queries.selectTransactionById("ta").executeAsOneOrNull())

        queries.deleteWalletById(w)
        // Only Kept's account survives, and b's utxo and transaction went with wallet W.
        assertEquals(listOf("k"), queries.selectAll().executeAsList().map { it.id })
        assertTrue(queries.selectAllUtxos().executeAsList().isEmpty())
        assertNull(queries.selectTransactionById("tb").executeAsOneOrNull())
    }
}
