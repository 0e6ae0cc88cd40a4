/*
 * Finds the first stored wallet and creates new wallets, each with a freshly generated mnemonic.
 */
package com.bririra.calrorio.ui.viewmodels

import androidx.lifecycle.ViewModel
import cash.z.ecc.android.bip39.Mnemonics
import cash.z.ecc.android.bip39.toSeed
import com.bririra.calrorio.db.CalroRioDatabaseQueries

class StartupViewModel(private val queries: CalroRioDatabaseQueries) : ViewModel() {
    /**
     * Null when the wallets table is empty.
     */
    fun firstWalletId(): Long? = queries.selectAllWallets().executeAsList().firstOrNull()?.id

    /** Stores a wallet with a new 12-word mnemonic and its seed; returns the new wallet's id. */
    fun createWallet(name: String): Long {
        val code = Mnemonics.MnemonicCode(Mnemonics.WordCount.COUNT_12)
        val words = code.words.joinToString(" ") { String(it) }
        val seed = code.toSeed()
        // Clears the code's word arrays once the joined string and the seed have been taken from
        // them.
        code.clear()
        return queries.transactionWithResult {
            queries.insertWallet(null, name, seed, words.toByteArray(Charsets.UTF_8))
            // The id is read inside the same transaction as the insert, so it belongs to this row;
            // the database assigns it because null was passed.
            queries.lastInsertRowId().executeAsOne()
        }
    }
}
