/*
 * Backs the create-account screen. It filters the coin list by a search string held in Compose
 * state, and it inserts a native account for the chosen coin with the next free index and
 * derivation path.
 */
package com.bririra.calrorio.ui.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.bririra.calrorio.db.CalroRioDatabaseQueries
import com.bririra.calrorio.domain.model.NativeCoin
import java.util.UUID

class CreateAccountViewModel(private val walletId: Long, private val queries: CalroRioDatabaseQueries) : ViewModel() {
    /**
     * This is Compose state, so a composable reading coins recomposes when the search text
     * changes.
     */
    var query by mutableStateOf("")

    val coins: List<NativeCoin>
        get() {
            val text = query.trim()
            // Matches case-insensitively on name or symbol; an empty or all-space query keeps
            // every coin, since every string contains "".
            return NativeCoin.entries.filter { it.coinName.contains(text, ignoreCase = true) || it.symbol.contains(text, ignoreCase = true) }
        }

    /** Stores the coin's next account of this wallet: index one past the highest, on a path not yet used. */
    fun createAccount(coin: NativeCoin) = queries.transaction {
        // Tokens are not counted in this maximum, and null means no native account of this type
        // exists yet.
        val max = queries.maxDerivationIndexByWalletAndAccountType(walletId, coin.symbol).executeAsOne().max_index
        var index = (max ?: -1) + 1
        // Skips any index whose path is already used in this wallet, tokens included. With a token
        // on the index-0 path, the index moves from 0 to 1.
        while (queries.existsByDerivationPath(walletId, coin.derivationPath(index)).executeAsOne()) index++
        val name = if (index == 0L) coin.coinName else "${coin.coinName} ${index + 1}"
        queries.insert(
            UUID.randomUUID().toString(), walletId, name, "0", coin.symbol, null, index,
            coin.derivationPath(index), null, coin.symbol, null, null,
        )
    }
}
