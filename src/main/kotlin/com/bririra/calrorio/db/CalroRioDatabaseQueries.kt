/*
 * Gives typed access to four SQLite tables: wallets, accounts, utxos and transactions. Each read
 * comes as a pair: a generic method that turns each cursor row into any type through a caller's
 * mapper, and a shorter overload that builds the matching row class. Reads with parameters use
 * private inner query classes, which rebind their stored arguments each time they run and listen
 * for changes on one table name. Each write runs a statement through the driver and then calls
 * notifyQueries with table names. The names it emits must cover every table a read listens on, or
 * that read will not refresh after the write.
 */
package com.bririra.calrorio.db

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Runs every statement on the one driver passed in, and inherits notifyQueries and transaction
 * handling from TransacterImpl. Reads sent inside a transaction go through the same driver, so
 * they see that transaction's uncommitted writes.
 */
public class CalroRioDatabaseQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads every wallet row with no filter and no ORDER BY, so rows come in whatever order SQLite
   * returns them. Passing arrayOf("wallets") registers the query for changes to that table.
   * Columns are read by position 0..3, which must match the SELECT list. The first three columns
   * use !!, so a NULL id, name or master_seed in the table throws a NullPointerException while
   * mapping. Only mnemonic may be null.
   */
  public fun <T : Any> selectAllWallets(mapper: (
    id: Long,
    name: String,
    master_seed: ByteArray,
    mnemonic: ByteArray?,
  ) -> T): Query<T> = Query(1_670_330_684, arrayOf("wallets"), driver, "CalroRioDatabase.sq", "selectAllWallets", "SELECT wallets.id, wallets.name, wallets.master_seed, wallets.mnemonic FROM wallets") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getBytes(2)!!,
      cursor.getBytes(3)
    )
  }

  /**
   * Maps each row straight into a Wallets value, keeping the column order.
   */
  public fun selectAllWallets(): Query<Wallets> = selectAllWallets { id, name, master_seed, mnemonic ->
    Wallets(
      id,
      name,
      master_seed,
      mnemonic
    )
  }

  /**
   * Fetches a wallet by primary key through SelectWalletByIdQuery, which binds the id again on
   * each run. It returns zero or one row for an existing key, so callers usually read it with
   * executeAsOneOrNull.
   */
  public fun <T : Any> selectWalletById(id: Long, mapper: (
    id: Long,
    name: String,
    master_seed: ByteArray,
    mnemonic: ByteArray?,
  ) -> T): Query<T> = SelectWalletByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getBytes(2)!!,
      cursor.getBytes(3)
    )
  }

  /**
   * The lambda parameter is named id_ so it does not shadow the method's id argument. The row's
   * own id is the one passed to Wallets.
   */
  public fun selectWalletById(id: Long): Query<Wallets> = selectWalletById(id) { id_, name, master_seed, mnemonic ->
    Wallets(
      id_,
      name,
      master_seed,
      mnemonic
    )
  }

  /**
   * Uses SQLite's last_insert_rowid(), which gives the rowid of the latest successful INSERT on
   * the same connection. Because it names no table, it has no listeners and never refreshes on its
   * own. Run it right after insertWallet on the same connection, for example inside one
   * transaction. Otherwise another insert, or a pooled connection, can return an unrelated id.
   */
  public fun lastInsertRowId(): ExecutableQuery<Long> = Query(-1_567_912_033, driver, "CalroRioDatabase.sq", "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Reads every account row, native and token alike, in an order SQLite does not define. The 12
   * columns are read by position. id, wallet_id, name, amount, type, derivation_path and symbol
   * use !!. address, account_index, params, parent_account_id and token_address may be null.
   * amount is held as text, not as a number.
   */
  public fun <T : Any> selectAll(mapper: (
    id: String,
    wallet_id: Long,
    name: String,
    amount: String,
    type: String,
    address: String?,
    account_index: Long?,
    derivation_path: String,
    params: String?,
    symbol: String,
    parent_account_id: String?,
    token_address: String?,
  ) -> T): Query<T> = Query(1_629_069_438, arrayOf("accounts"), driver, "CalroRioDatabase.sq", "selectAll", "SELECT accounts.id, accounts.wallet_id, accounts.name, accounts.amount, accounts.type, accounts.address, accounts.account_index, accounts.derivation_path, accounts.params, accounts.symbol, accounts.parent_account_id, accounts.token_address FROM accounts") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  /**
   * Builds an Accounts value from the 12 columns in SELECT order. A reordered SELECT list would
   * shift values into the wrong fields without any error.
   */
  public fun selectAll(): Query<Accounts> = selectAll { id, wallet_id, name, amount, type, address, account_index, derivation_path, params, symbol, parent_account_id, token_address ->
    Accounts(
      id,
      wallet_id,
      name,
      amount,
      type,
      address,
      account_index,
      derivation_path,
      params,
      symbol,
      parent_account_id,
      token_address
    )
  }

  /**
   * Looks up one account by its text id. The id is a String, unlike the wallet and utxo keys,
   * which are Long. It yields no row when the id does not exist.
   */
  public fun <T : Any> selectById(id: String, mapper: (
    id: String,
    wallet_id: Long,
    name: String,
    amount: String,
    type: String,
    address: String?,
    account_index: Long?,
    derivation_path: String,
    params: String?,
    symbol: String,
    parent_account_id: String?,
    token_address: String?,
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  /**
   * Renames the mapped id to id_ so it does not clash with the lookup argument. The row's id is
   * the one stored.
   */
  public fun selectById(id: String): Query<Accounts> = selectById(id) { id_, wallet_id, name, amount, type, address, account_index, derivation_path, params, symbol, parent_account_id, token_address ->
    Accounts(
      id_,
      wallet_id,
      name,
      amount,
      type,
      address,
      account_index,
      derivation_path,
      params,
      symbol,
      parent_account_id,
      token_address
    )
  }

  /**
   * Returns all accounts of one wallet, including token accounts, because nothing filters on
   * parent_account_id. The order is not defined. An unknown wallet_id gives an empty result, not
   * an error.
   */
  public fun <T : Any> selectByWalletId(wallet_id: Long, mapper: (
    id: String,
    wallet_id: Long,
    name: String,
    amount: String,
    type: String,
    address: String?,
    account_index: Long?,
    derivation_path: String,
    params: String?,
    symbol: String,
    parent_account_id: String?,
    token_address: String?,
  ) -> T): Query<T> = SelectByWalletIdQuery(wallet_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  /**
   * wallet_id_ is the row's column value. It is always equal to the argument, because the WHERE
   * clause filters on it.
   */
  public fun selectByWalletId(wallet_id: Long): Query<Accounts> = selectByWalletId(wallet_id) { id, wallet_id_, name, amount, type, address, account_index, derivation_path, params, symbol, parent_account_id, token_address ->
    Accounts(
      id,
      wallet_id_,
      name,
      amount,
      type,
      address,
      account_index,
      derivation_path,
      params,
      symbol,
      parent_account_id,
      token_address
    )
  }

  /**
   * Gives the highest account_index among native accounts (parent_account_id IS NULL) of one
   * wallet and type. MAX over no rows still returns one row holding NULL, so this column is read
   * without !!. Example: stored indices 0, 1 and 4 give 4, so the caller can use 5 next. With no
   * matching account the mapper receives null. Token rows are left out even if they carry an
   * account_index.
   */
  public fun <T : Any> maxDerivationIndexByWalletAndAccountType(
    wallet_id: Long,
    type: String,
    mapper: (max_index: Long?) -> T,
  ): Query<T> = MaxDerivationIndexByWalletAndAccountTypeQuery(wallet_id, type) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Wraps the nullable maximum in MaxDerivationIndexByWalletAndAccountType. The result always has
   * exactly one row, so executeAsOne works even when the wallet has no accounts.
   */
  public fun maxDerivationIndexByWalletAndAccountType(wallet_id: Long, type: String):
      Query<MaxDerivationIndexByWalletAndAccountType> = maxDerivationIndexByWalletAndAccountType(wallet_id, type) { max_index ->
    MaxDerivationIndexByWalletAndAccountType(
      max_index
    )
  }

  /**
   * Lists a wallet's native accounts, meaning rows whose parent_account_id is NULL, in no defined
   * order. Token accounts, which have a parent, are left out.
   */
  public fun <T : Any> selectNativeAccountsByWalletId(wallet_id: Long, mapper: (
    id: String,
    wallet_id: Long,
    name: String,
    amount: String,
    type: String,
    address: String?,
    account_index: Long?,
    derivation_path: String,
    params: String?,
    symbol: String,
    parent_account_id: String?,
    token_address: String?,
  ) -> T): Query<T> = SelectNativeAccountsByWalletIdQuery(wallet_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  public fun selectNativeAccountsByWalletId(wallet_id: Long): Query<Accounts> =
      selectNativeAccountsByWalletId(wallet_id) { id, wallet_id_, name, amount, type, address, account_index, derivation_path, params, symbol, parent_account_id, token_address
    ->
    Accounts(
      id,
      wallet_id_,
      name,
      amount,
      type,
      address,
      account_index,
      derivation_path,
      params,
      symbol,
      parent_account_id,
      token_address
    )
  }

  /**
   * Like the native-account listing, but also filters on type and sorts by account_index
   * ascending. In SQLite, NULL indices come before all numbers when sorting ascending. Example:
   * indices 2, 0 and NULL come back as NULL, 0, 2.
   */
  public fun <T : Any> selectNativeAccountsByWalletAndType(
    wallet_id: Long,
    type: String,
    mapper: (
      id: String,
      wallet_id: Long,
      name: String,
      amount: String,
      type: String,
      address: String?,
      account_index: Long?,
      derivation_path: String,
      params: String?,
      symbol: String,
      parent_account_id: String?,
      token_address: String?,
    ) -> T,
  ): Query<T> = SelectNativeAccountsByWalletAndTypeQuery(wallet_id, type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  /**
   * type_ avoids clashing with the type filter argument. It holds the row's stored type, which
   * matches the filter.
   */
  public fun selectNativeAccountsByWalletAndType(wallet_id: Long, type: String): Query<Accounts> =
      selectNativeAccountsByWalletAndType(wallet_id, type) { id, wallet_id_, name, amount, type_, address, account_index, derivation_path, params, symbol, parent_account_id, token_address
    ->
    Accounts(
      id,
      wallet_id_,
      name,
      amount,
      type_,
      address,
      account_index,
      derivation_path,
      params,
      symbol,
      parent_account_id,
      token_address
    )
  }

  /**
   * Lists the accounts whose parent_account_id equals the argument. Passing null switches the SQL
   * to IS NULL, so it then returns all native accounts, not an empty list. In the mapper type the
   * parameter is named parent_account_id_ so it does not shadow the method argument.
   */
  public fun <T : Any> selectTokensByParentId(parent_account_id: String?, mapper: (
    id: String,
    wallet_id: Long,
    name: String,
    amount: String,
    type: String,
    address: String?,
    account_index: Long?,
    derivation_path: String,
    params: String?,
    symbol: String,
    parent_account_id_: String?,
    token_address: String?,
  ) -> T): Query<T> = SelectTokensByParentIdQuery(parent_account_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getLong(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  public fun selectTokensByParentId(parent_account_id: String?): Query<Accounts> =
      selectTokensByParentId(parent_account_id) { id, wallet_id, name, amount, type, address,
      account_index, derivation_path, params, symbol, parent_account_id_, token_address ->
    Accounts(
      id,
      wallet_id,
      name,
      amount,
      type,
      address,
      account_index,
      derivation_path,
      params,
      symbol,
      parent_account_id_,
      token_address
    )
  }

  /**
   * Reports whether an account with this parent and token address exists. Each nullable argument
   * chooses IS or =, so null matches stored NULLs. EXISTS always returns one row holding 0 or 1,
   * which getBoolean turns into false or true, so !! cannot fail here.
   */
  public fun existsTokenForParent(parent_account_id: String?, token_address: String?): Query<Boolean> = ExistsTokenForParentQuery(parent_account_id, token_address) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * Counts accounts under a parent. COUNT(*) always returns one row, so an unknown parent gives 0,
   * not null. A null argument counts every account that has no parent.
   */
  public fun countTokensByParent(parent_account_id: String?): Query<Long> = CountTokensByParentQuery(parent_account_id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Checks for any account in the wallet with exactly this derivation path, native or token,
   * because there is no parent filter. The path is non-null and compared with =, so the IS NULL
   * branch used elsewhere is not needed.
   */
  public fun existsByDerivationPath(wallet_id: Long, derivation_path: String): Query<Boolean> =
      ExistsByDerivationPathQuery(wallet_id, derivation_path) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * Reads all unspent-output rows in no defined order. amount and vout are integers here, while
   * account amounts are strings. Every column uses !!, so any NULL stored in a utxos row makes the
   * mapping throw.
   */
  public fun <T : Any> selectAllUtxos(mapper: (
    id: Long,
    account_id: String,
    derivation_path: String,
    amount: Long,
    txid: String,
    vout: Long,
  ) -> T): Query<T> = Query(1_238_456_191, arrayOf("utxos"), driver, "CalroRioDatabase.sq", "selectAllUtxos", "SELECT utxos.id, utxos.account_id, utxos.derivation_path, utxos.amount, utxos.txid, utxos.vout FROM utxos") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * Builds Utxos from the six columns in SELECT order.
   */
  public fun selectAllUtxos(): Query<Utxos> = selectAllUtxos { id, account_id, derivation_path, amount, txid, vout ->
    Utxos(
      id,
      account_id,
      derivation_path,
      amount,
      txid,
      vout
    )
  }

  /**
   * Lists the utxos of one account through a query that listens only on utxos. Deleting the
   * account emits utxos as well, so this list refreshes after deleteById.
   */
  public fun <T : Any> selectUtxosByAccountId(account_id: String, mapper: (
    id: Long,
    account_id: String,
    derivation_path: String,
    amount: Long,
    txid: String,
    vout: Long,
  ) -> T): Query<T> = SelectUtxosByAccountIdQuery(account_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * account_id_ is the row's value and always equals the filter argument.
   */
  public fun selectUtxosByAccountId(account_id: String): Query<Utxos> = selectUtxosByAccountId(account_id) { id, account_id_, derivation_path, amount, txid, vout ->
    Utxos(
      id,
      account_id_,
      derivation_path,
      amount,
      txid,
      vout
    )
  }

  /**
   * Fetches a single utxo by its integer id, giving zero rows or one.
   */
  public fun <T : Any> selectUtxoById(id: Long, mapper: (
    id: Long,
    account_id: String,
    derivation_path: String,
    amount: Long,
    txid: String,
    vout: Long,
  ) -> T): Query<T> = SelectUtxoByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * id_ keeps the row's id apart from the lookup argument of the same name.
   */
  public fun selectUtxoById(id: Long): Query<Utxos> = selectUtxoById(id) { id_, account_id, derivation_path, amount, txid, vout ->
    Utxos(
      id_,
      account_id,
      derivation_path,
      amount,
      txid,
      vout
    )
  }

  /**
   * Pages through an account's transactions, newest first. value is bound as LIMIT and value_ as
   * OFFSET. Example: with 20 rows per page, page 3 passes value = 20 and value_ = 40 and gets the
   * 41st to 60th newest. Rows with equal timestamps have no defined order among themselves, so
   * they can move between pages. fee, counterparty_address, block_height and chain_data may be
   * null.
   */
  public fun <T : Any> selectTransactionsByAccount(
    account_id: String,
    value: Long,
    value_: Long,
    mapper: (
      id: String,
      account_id: String,
      tx_hash: String,
      direction: String,
      amount: String,
      fee: String?,
      timestamp: Long,
      status: String,
      counterparty_address: String?,
      block_height: Long?,
      chain_data: String?,
    ) -> T,
  ): Query<T> = SelectTransactionsByAccountQuery(account_id, value, value_) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getLong(9),
      cursor.getString(10)
    )
  }

  /**
   * The overload names its page arguments value_ and value__ and passes them in the same order:
   * LIMIT first, then OFFSET.
   */
  public fun selectTransactionsByAccount(
    account_id: String,
    value_: Long,
    value__: Long,
  ): Query<Transactions> = selectTransactionsByAccount(account_id, value_, value__) { id,
      account_id_, tx_hash, direction, amount, fee, timestamp, status, counterparty_address,
      block_height, chain_data ->
    Transactions(
      id,
      account_id_,
      tx_hash,
      direction,
      amount,
      fee,
      timestamp,
      status,
      counterparty_address,
      block_height,
      chain_data
    )
  }

  /**
   * Counts all of an account's transactions, ignoring paging. COUNT(*) returns one row, giving 0
   * when there are none. It can be paired with the paged query to work out the page count.
   */
  public fun selectTransactionCountByAccount(account_id: String): Query<Long> = SelectTransactionCountByAccountQuery(account_id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Looks up one transaction by its text id. It refreshes when the transactions table changes.
   */
  public fun <T : Any> selectTransactionById(id: String, mapper: (
    id: String,
    account_id: String,
    tx_hash: String,
    direction: String,
    amount: String,
    fee: String?,
    timestamp: Long,
    status: String,
    counterparty_address: String?,
    block_height: Long?,
    chain_data: String?,
  ) -> T): Query<T> = SelectTransactionByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getLong(9),
      cursor.getString(10)
    )
  }

  /**
   * id_ keeps the row's id apart from the lookup argument.
   */
  public fun selectTransactionById(id: String): Query<Transactions> = selectTransactionById(id)
      { id_, account_id, tx_hash, direction, amount, fee, timestamp, status, counterparty_address,
      block_height, chain_data ->
    Transactions(
      id_,
      account_id,
      tx_hash,
      direction,
      amount,
      fee,
      timestamp,
      status,
      counterparty_address,
      block_height,
      chain_data
    )
  }

  /**
   * Writes a wallet row with INSERT OR REPLACE. If a row with a conflicting key exists, SQLite
   * deletes it and inserts the new one, so every column is replaced, including a mnemonic that
   * becomes NULL. The returned QueryResult carries the count of affected rows from the driver.
   */
  public fun insertWallet(
    id: Long?,
    name: String,
    master_seed: ByteArray,
    mnemonic: ByteArray?,
  ): QueryResult<Long> {
    // The integer is the identifier the driver uses to cache this prepared statement. Each fixed
    // SQL text in this class has its own identifier. The trailing 4 is the number of parameters
    // that get bound.
    val result = driver.execute(2_105_176_057, """
        |INSERT OR REPLACE INTO wallets(id, name, master_seed, mnemonic)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          // A null id is bound as SQL NULL. Once the insert has run, lastInsertRowId returns the
          // rowid SQLite used.
          bindLong(0, id)
          bindString(1, name)
          bindBytes(2, master_seed)
          // A null mnemonic is stored as NULL.
          bindBytes(3, mnemonic)
        }
    // TransacterImpl notifies listeners on the emitted tables right away, or once the surrounding
    // transaction commits. Only wallets is emitted, so account queries do not refresh after an
    // insert.
    notifyQueries(2_105_176_057) { emit ->
      emit("wallets")
    }
    return result
  }

  /**
   * Deletes one wallet by id. An unknown id affects 0 rows and is not treated as an error.
   */
  public fun deleteWalletById(id: Long): QueryResult<Long> {
    val result = driver.execute(-220_473_379, """DELETE FROM wallets WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    // Emits accounts as well as wallets, so account queries re-run after a wallet is deleted.
    // utxos and transactions are not emitted.
    notifyQueries(-220_473_379) { emit ->
      emit("accounts")
      emit("wallets")
    }
    return result
  }

  /**
   * Removes every wallet row. It passes 0 parameters and no binder, and it emits the same tables
   * as the single delete.
   */
  public fun deleteAllWallets(): QueryResult<Long> {
    val result = driver.execute(-177_685_717, """DELETE FROM wallets""", 0)
    notifyQueries(-177_685_717) { emit ->
      emit("accounts")
      emit("wallets")
    }
    return result
  }

  /**
   * Changes only the name. The parameters are bound in SQL order: name at index 0, id at index 1,
   * even though id identifies the row.
   */
  public fun renameWallet(name: String, id: Long): QueryResult<Long> {
    val result = driver.execute(1_330_293_950, """UPDATE wallets SET name = ? WHERE id = ?""", 2) {
          bindString(0, name)
          bindLong(1, id)
        }
    notifyQueries(1_330_293_950) { emit ->
      emit("wallets")
    }
    return result
  }

  /**
   * Sets or clears the mnemonic. Passing null stores NULL, and selects then return null for that
   * column.
   */
  public fun updateMnemonic(mnemonic: ByteArray?, id: Long): QueryResult<Long> {
    val result = driver.execute(-2_103_137_582, """UPDATE wallets SET mnemonic = ? WHERE id = ?""",
        2) {
          bindBytes(0, mnemonic)
          bindLong(1, id)
        }
    notifyQueries(-2_103_137_582) { emit ->
      emit("wallets")
    }
    return result
  }

  /**
   * Overwrites master_seed for one wallet. The parameter is non-null, which matches the !! read of
   * column 2 in the wallet selects.
   */
  public fun updateMasterSeed(master_seed: ByteArray, id: Long): QueryResult<Long> {
    val result = driver.execute(-194_663_933, """UPDATE wallets SET master_seed = ? WHERE id = ?""",
        2) {
          bindBytes(0, master_seed)
          bindLong(1, id)
        }
    notifyQueries(-194_663_933) { emit ->
      emit("wallets")
    }
    return result
  }

  /**
   * Inserts or fully replaces an account row with 12 bound values. On a key conflict INSERT OR
   * REPLACE drops the old row, so any column left null here is stored as NULL, not kept.
   */
  public fun insert(
    id: String,
    wallet_id: Long,
    name: String,
    amount: String,
    type: String,
    address: String?,
    account_index: Long?,
    derivation_path: String,
    params: String?,
    symbol: String,
    parent_account_id: String?,
    token_address: String?,
  ): QueryResult<Long> {
    // The statement lists its columns explicitly, so the bind indexes below follow that list, not
    // the table's declared order.
    val result = driver.execute(739_547_104, """
        |INSERT OR REPLACE INTO accounts(id, wallet_id, name, amount, type, address, account_index, derivation_path, params, symbol, parent_account_id, token_address)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
          bindString(0, id)
          bindLong(1, wallet_id)
          bindString(2, name)
          bindString(3, amount)
          bindString(4, type)
          bindString(5, address)
          // A null account_index is bound as NULL. Such rows are ignored by MAX and come first
          // when listing native accounts by type.
          bindLong(6, account_index)
          bindString(7, derivation_path)
          bindString(8, params)
          bindString(9, symbol)
          // A null parent_account_id marks a native account. The native selects, MAX and the IS
          // NULL branches all rely on that NULL.
          bindString(10, parent_account_id)
          bindString(11, token_address)
        }
    // Emits only accounts, so transaction and utxo queries are not refreshed by inserting an
    // account.
    notifyQueries(739_547_104) { emit ->
      emit("accounts")
    }
    return result
  }

  /**
   * Replaces the stored text amount for one account. The string is stored as given, with no
   * parsing or checking.
   */
  public fun updateAmount(amount: String, id: String): QueryResult<Long> {
    val result = driver.execute(-207_808_920, """UPDATE accounts SET amount = ? WHERE id = ?""", 2)
        {
          bindString(0, amount)
          bindString(1, id)
        }
    notifyQueries(-207_808_920) { emit ->
      emit("accounts")
    }
    return result
  }

  /**
   * Replaces params for one account. Passing null clears it.
   */
  public fun updateParams(params: String?, id: String): QueryResult<Long> {
    val result = driver.execute(210_616_214, """UPDATE accounts SET params = ? WHERE id = ?""", 2) {
          bindString(0, params)
          bindString(1, id)
        }
    notifyQueries(210_616_214) { emit ->
      emit("accounts")
    }
    return result
  }

  /**
   * Deletes one account by id.
   */
  public fun deleteById(id: String): QueryResult<Long> {
    val result = driver.execute(-1_912_835_644, """DELETE FROM accounts WHERE id = ?""", 1) {
          bindString(0, id)
        }
    // Emits accounts, transactions and utxos, so queries on all three tables re-run after an
    // account is removed.
    notifyQueries(-1_912_835_644) { emit ->
      emit("accounts")
      emit("transactions")
      emit("utxos")
    }
    return result
  }

  /**
   * Deletes the accounts under a parent. With a null argument it deletes every account whose
   * parent is NULL, which means all native accounts, not nothing.
   */
  public fun deleteTokensByParentId(parent_account_id: String?): QueryResult<Long> {
    // The SQL text is built per call, because `= NULL` never matches in SQL and IS is needed for a
    // null argument. Since the text can differ, the cache identifier is null, so this statement is
    // not cached by identifier.
    val result = driver.execute(null, """DELETE FROM accounts WHERE parent_account_id ${ if (parent_account_id == null) "IS" else "=" } ?""", 1) {
          bindString(0, parent_account_id)
        }
    // The notification still uses a fixed identifier even though execution used null. It emits the
    // same three tables as the other account deletes.
    notifyQueries(-1_206_772_472) { emit ->
      emit("accounts")
      emit("transactions")
      emit("utxos")
    }
    return result
  }

  /**
   * Removes every account row and emits all three dependent tables, as the single delete does.
   */
  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(-1_308_631_697, """DELETE FROM accounts""", 0)
    notifyQueries(-1_308_631_697) { emit ->
      emit("accounts")
      emit("transactions")
      emit("utxos")
    }
    return result
  }

  /**
   * Deletes every account in one wallet, both native and token rows, because there is no parent
   * filter.
   */
  public fun deleteAccountsByWalletId(wallet_id: Long): QueryResult<Long> {
    val result = driver.execute(1_498_391_395, """DELETE FROM accounts WHERE wallet_id = ?""", 1) {
          bindLong(0, wallet_id)
        }
    notifyQueries(1_498_391_395) { emit ->
      emit("accounts")
      emit("transactions")
      emit("utxos")
    }
    return result
  }

  /**
   * Adds a utxo row without an id, so the id comes from the table. This is a plain INSERT with no
   * OR REPLACE, so a constraint conflict makes the statement fail instead of replacing a row.
   */
  public fun insertUtxo(
    account_id: String,
    derivation_path: String,
    amount: Long,
    txid: String,
    vout: Long,
  ): QueryResult<Long> {
    // Binds 5 values in the column order written in the statement.
    val result = driver.execute(1_584_270_806, """
        |INSERT INTO utxos(account_id, derivation_path, amount, txid, vout)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindString(0, account_id)
          bindString(1, derivation_path)
          bindLong(2, amount)
          bindString(3, txid)
          bindLong(4, vout)
        }
    // Only utxos is emitted, so account and transaction queries are not refreshed by this insert.
    notifyQueries(1_584_270_806) { emit ->
      emit("utxos")
    }
    return result
  }

  /**
   * Deletes one utxo by its integer id. An unknown id affects 0 rows.
   */
  public fun deleteUtxoById(id: Long): QueryResult<Long> {
    val result = driver.execute(1_900_786_618, """DELETE FROM utxos WHERE id = ?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(1_900_786_618) { emit ->
      emit("utxos")
    }
    return result
  }

  /**
   * Clears all utxos of an account and leaves the account and its transactions in place.
   */
  public fun deleteUtxosByAccountId(account_id: String): QueryResult<Long> {
    val result = driver.execute(-216_707_354, """DELETE FROM utxos WHERE account_id = ?""", 1) {
          bindString(0, account_id)
        }
    notifyQueries(-216_707_354) { emit ->
      emit("utxos")
    }
    return result
  }

  /**
   * Inserts a transaction, or replaces the whole row if the key conflicts. Any nullable argument
   * passed as null overwrites a stored value with NULL.
   */
  public fun upsertTransaction(
    id: String,
    account_id: String,
    tx_hash: String,
    direction: String,
    amount: String,
    fee: String?,
    timestamp: Long,
    status: String,
    counterparty_address: String?,
    block_height: Long?,
    chain_data: String?,
  ): QueryResult<Long> {
    // Binds 11 parameters. timestamp is the key that selectTransactionsByAccount sorts on, newest
    // first.
    val result = driver.execute(831_281_832, """
        |INSERT OR REPLACE INTO transactions(id, account_id, tx_hash, direction, amount, fee, timestamp, status, counterparty_address, block_height, chain_data)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 11) {
          bindString(0, id)
          bindString(1, account_id)
          bindString(2, tx_hash)
          bindString(3, direction)
          bindString(4, amount)
          bindString(5, fee)
          bindLong(6, timestamp)
          bindString(7, status)
          bindString(8, counterparty_address)
          // block_height may be null and is then stored as NULL.
          bindLong(9, block_height)
          bindString(10, chain_data)
        }
    // Emits transactions, so both the paged list and the count refresh.
    notifyQueries(831_281_832) { emit ->
      emit("transactions")
    }
    return result
  }

  /**
   * Removes all transactions of one account and emits only transactions.
   */
  public fun deleteTransactionsByAccountId(account_id: String): QueryResult<Long> {
    val result = driver.execute(-895_510_070, """DELETE FROM transactions WHERE account_id = ?""",
        1) {
          bindString(0, account_id)
        }
    notifyQueries(-895_510_070) { emit ->
      emit("transactions")
    }
    return result
  }

  /**
   * An inner class, so it can reach the outer driver. The id is kept as a field so each execute
   * binds the same key again when the query re-runs after a change.
   */
  private inner class SelectWalletByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers the listener under the same table name that wallet writes emit. A mismatch would
     * keep the query from refreshing.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("wallets", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wallets", listener = listener)
    }

    /**
     * Runs the SELECT with a cache identifier and 1 parameter. The mapper turns the cursor into a
     * result.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_627_543_022, """SELECT wallets.id, wallets.name, wallets.master_seed, wallets.mnemonic FROM wallets WHERE id = ?""",
        mapper, 1) {
      bindLong(0, id)
    }

    /**
     * Names the query by its source file and label. This label is what appears when the query is
     * printed.
     */
    override fun toString(): String = "CalroRioDatabase.sq:selectWalletById"
  }

  /**
   * Holds the account id and listens on accounts, so any account write refreshes it.
   */
  private inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounts", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_038_413_675, """SELECT accounts.id, accounts.wallet_id, accounts.name, accounts.amount, accounts.type, accounts.address, accounts.account_index, accounts.derivation_path, accounts.params, accounts.symbol, accounts.parent_account_id, accounts.token_address FROM accounts WHERE id = ?""",
        mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectById"
  }

  /**
   * Rebinds wallet_id on each run. It refreshes after account writes and after wallet deletes,
   * since those emit accounts.
   */
  private inner class SelectByWalletIdQuery<out T : Any>(
    public val wallet_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounts", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2_107_261_678, """SELECT accounts.id, accounts.wallet_id, accounts.name, accounts.amount, accounts.type, accounts.address, accounts.account_index, accounts.derivation_path, accounts.params, accounts.symbol, accounts.parent_account_id, accounts.token_address FROM accounts WHERE wallet_id = ?""",
        mapper, 1) {
      bindLong(0, wallet_id)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectByWalletId"
  }

  /**
   * Keeps both filter values so the aggregate can be recomputed after any accounts change.
   */
  private inner class MaxDerivationIndexByWalletAndAccountTypeQuery<out T : Any>(
    public val wallet_id: Long,
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounts", listener = listener)
    }

    /**
     * Binds two parameters in order: wallet_id, then type. The parent_account_id IS NULL condition
     * is fixed in the SQL.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-73_306_978, """SELECT MAX(account_index) AS max_index FROM accounts WHERE wallet_id = ? AND type = ? AND parent_account_id IS NULL""",
        mapper, 2) {
      bindLong(0, wallet_id)
      bindString(1, type)
    }

    override fun toString(): String = "CalroRioDatabase.sq:maxDerivationIndexByWalletAndAccountType"
  }

  /**
   * Keeps wallet_id and listens on accounts for the native-account listing.
   */
  private inner class SelectNativeAccountsByWalletIdQuery<out T : Any>(
    public val wallet_id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounts", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_353_816_405, """SELECT accounts.id, accounts.wallet_id, accounts.name, accounts.amount, accounts.type, accounts.address, accounts.account_index, accounts.derivation_path, accounts.params, accounts.symbol, accounts.parent_account_id, accounts.token_address FROM accounts WHERE wallet_id = ? AND parent_account_id IS NULL""",
        mapper, 1) {
      bindLong(0, wallet_id)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectNativeAccountsByWalletId"
  }

  /**
   * Keeps wallet_id and type for the sorted native-account listing.
   */
  private inner class SelectNativeAccountsByWalletAndTypeQuery<out T : Any>(
    public val wallet_id: Long,
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounts", listener = listener)
    }

    /**
     * The SQL starts on the same line as the quotes, so that first line has no margin and
     * trimMargin leaves it as it is. Only the ORDER BY line loses its leading margin.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_393_941_025, """SELECT accounts.id, accounts.wallet_id, accounts.name, accounts.amount, accounts.type, accounts.address, accounts.account_index, accounts.derivation_path, accounts.params, accounts.symbol, accounts.parent_account_id, accounts.token_address FROM accounts WHERE wallet_id = ? AND type = ? AND parent_account_id IS NULL
        |ORDER BY account_index ASC""".trimMargin(), mapper, 2) {
      bindLong(0, wallet_id)
      bindString(1, type)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectNativeAccountsByWalletAndType"
  }

  /**
   * parent_account_id is nullable, and its value also decides the SQL text on each run.
   */
  private inner class SelectTokensByParentIdQuery<out T : Any>(
    public val parent_account_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounts", listener = listener)
    }

    /**
     * The identifier is null because the text switches between IS and = at run time. The argument
     * is bound the same way in both cases.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT accounts.id, accounts.wallet_id, accounts.name, accounts.amount, accounts.type, accounts.address, accounts.account_index, accounts.derivation_path, accounts.params, accounts.symbol, accounts.parent_account_id, accounts.token_address FROM accounts WHERE parent_account_id ${ if (parent_account_id == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindString(0, parent_account_id)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectTokensByParentId"
  }

  /**
   * Keeps two nullable filters. Each one decides its own comparison operator.
   */
  private inner class ExistsTokenForParentQuery<out T : Any>(
    public val parent_account_id: String?,
    public val token_address: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounts", listener = listener)
    }

    /**
     * Builds four possible SQL texts, one for each null or non-null mix of the two arguments. That
     * is why no cache identifier is used.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT EXISTS(SELECT 1 FROM accounts WHERE parent_account_id ${ if (parent_account_id == null) "IS" else "=" } ? AND token_address ${ if (token_address == null) "IS" else "=" } ?)""",
        mapper, 2) {
      bindString(0, parent_account_id)
      bindString(1, token_address)
    }

    override fun toString(): String = "CalroRioDatabase.sq:existsTokenForParent"
  }

  /**
   * Keeps the nullable parent for the COUNT query.
   */
  private inner class CountTokensByParentQuery<out T : Any>(
    public val parent_account_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounts", listener = listener)
    }

    /**
     * Chooses IS or = for the parent as the other parent filters do, and runs without a cache
     * identifier.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT COUNT(*) AS cnt FROM accounts WHERE parent_account_id ${ if (parent_account_id == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindString(0, parent_account_id)
    }

    override fun toString(): String = "CalroRioDatabase.sq:countTokensByParent"
  }

  /**
   * Both arguments are non-null, so the SQL is fixed and has its own cache identifier.
   */
  private inner class ExistsByDerivationPathQuery<out T : Any>(
    public val wallet_id: Long,
    public val derivation_path: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("accounts", listener = listener)
    }

    /**
     * The EXISTS subquery can stop at the first match, and the outer SELECT always returns one
     * row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_581_934_250, """SELECT EXISTS(SELECT 1 FROM accounts WHERE wallet_id = ? AND derivation_path = ?)""",
        mapper, 2) {
      bindLong(0, wallet_id)
      bindString(1, derivation_path)
    }

    override fun toString(): String = "CalroRioDatabase.sq:existsByDerivationPath"
  }

  /**
   * Listens on utxos rather than accounts, so only utxo writes and account deletes refresh it.
   */
  private inner class SelectUtxosByAccountIdQuery<out T : Any>(
    public val account_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("utxos", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("utxos", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2_127_610_825, """SELECT utxos.id, utxos.account_id, utxos.derivation_path, utxos.amount, utxos.txid, utxos.vout FROM utxos WHERE account_id = ?""",
        mapper, 1) {
      bindString(0, account_id)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectUtxosByAccountId"
  }

  /**
   * Keeps the integer utxo id and listens on utxos.
   */
  private inner class SelectUtxoByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("utxos", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("utxos", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(611_090_955, """SELECT utxos.id, utxos.account_id, utxos.derivation_path, utxos.amount, utxos.txid, utxos.vout FROM utxos WHERE id = ?""",
        mapper, 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectUtxoById"
  }

  /**
   * Keeps the account id and the two paging values, so a refresh re-reads the same page rather
   * than the first page.
   */
  private inner class SelectTransactionsByAccountQuery<out T : Any>(
    public val account_id: String,
    public val value: Long,
    public val value_: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("transactions", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("transactions", listener = listener)
    }

    /**
     * Three parameters in order: account_id, the LIMIT value and the OFFSET value. Each line after
     * the first loses its margin through trimMargin.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2_137_204_126, """SELECT transactions.id, transactions.account_id, transactions.tx_hash, transactions.direction, transactions.amount, transactions.fee, transactions.timestamp, transactions.status, transactions.counterparty_address, transactions.block_height, transactions.chain_data FROM transactions
        |WHERE account_id = ?
        |ORDER BY timestamp DESC
        |LIMIT ? OFFSET ?""".trimMargin(), mapper, 3) {
      bindString(0, account_id)
      // value fills LIMIT. In SQLite a negative LIMIT means no upper bound.
      bindLong(1, value)
      // value_ fills OFFSET and skips that many of the newest matching rows.
      bindLong(2, value_)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectTransactionsByAccount"
  }

  /**
   * Keeps the account id for the count and listens on transactions.
   */
  private inner class SelectTransactionCountByAccountQuery<out T : Any>(
    public val account_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("transactions", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("transactions", listener = listener)
    }

    /**
     * COUNT(*) gives one row even when there is no match, so the caller's !! read is always
     * satisfied.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(560_962_338, """SELECT COUNT(*) AS total_count FROM transactions WHERE account_id = ?""",
        mapper, 1) {
      bindString(0, account_id)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectTransactionCountByAccount"
  }

  /**
   * Keeps the text transaction id and listens on transactions.
   */
  private inner class SelectTransactionByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("transactions", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("transactions", listener = listener)
    }

    /**
     * Selects the same 11 columns in the same order as the paged query, so both readers use the
     * same cursor indexes.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(577_488_685, """SELECT transactions.id, transactions.account_id, transactions.tx_hash, transactions.direction, transactions.amount, transactions.fee, transactions.timestamp, transactions.status, transactions.counterparty_address, transactions.block_height, transactions.chain_data FROM transactions WHERE id = ?""",
        mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "CalroRioDatabase.sq:selectTransactionById"
  }
}
