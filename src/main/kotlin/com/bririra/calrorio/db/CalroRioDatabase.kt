/*
 * Defines the SQLite schema and opens the database file. openDatabase works out the path with
 * databasePath, creates the folder, and passes Schema to the JDBC driver with foreign keys on; the
 * driver runs Schema.create on a new file. CalroRioDatabase wraps that driver in the query class
 * the rest of the app uses.
 */
package com.bririra.calrorio.db

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.io.File
import java.util.Properties

/**
 * The app's database: the four tables of [CalroRioDatabaseQueries]. Accounts go with their wallet,
 * utxos and transactions with their account (ON DELETE CASCADE), which needs foreign keys on.
 */
public class CalroRioDatabase(driver: SqlDriver) {
  public val calroRioDatabaseQueries: CalroRioDatabaseQueries = CalroRioDatabaseQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // The driver compares this with the user_version stored in the file: a new file at version 0
    // gets create, and then this version is recorded.
    override val version: Long = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Statements run one at a time in list order. trimMargin removes the indentation up to each
      // '|' before the SQL is sent, with no parameters bound. parent_account_id has no REFERENCES
      // clause, so token rows are removed through wallet_id and not through their parent account.
      listOf(
        """
          |CREATE TABLE wallets (
          |  id INTEGER PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  master_seed BLOB NOT NULL,
          |  mnemonic BLOB
          |)
        """,
        """
          |CREATE TABLE accounts (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  wallet_id INTEGER NOT NULL REFERENCES wallets(id) ON DELETE CASCADE,
          |  name TEXT NOT NULL,
          |  amount TEXT NOT NULL,
          |  type TEXT NOT NULL,
          |  address TEXT,
          |  account_index INTEGER,
          |  derivation_path TEXT NOT NULL,
          |  params TEXT,
          |  symbol TEXT NOT NULL,
          |  parent_account_id TEXT,
          |  token_address TEXT
          |)
        """,
        """
          |CREATE TABLE utxos (
          |  id INTEGER PRIMARY KEY,
          |  account_id TEXT NOT NULL REFERENCES accounts(id) ON DELETE CASCADE,
          |  derivation_path TEXT NOT NULL,
          |  amount INTEGER NOT NULL,
          |  txid TEXT NOT NULL,
          |  vout INTEGER NOT NULL
          |)
        """,
        """
          |CREATE TABLE transactions (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  account_id TEXT NOT NULL REFERENCES accounts(id) ON DELETE CASCADE,
          |  tx_hash TEXT NOT NULL,
          |  direction TEXT NOT NULL,
          |  amount TEXT NOT NULL,
          |  fee TEXT,
          |  timestamp INTEGER NOT NULL,
          |  status TEXT NOT NULL,
          |  counterparty_address TEXT,
          |  block_height INTEGER,
          |  chain_data TEXT
          |)
        """,
      ).forEach { driver.execute(null, it.trimMargin(), 0) }
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}

/** The database file: the `calrorio.db` system property, else `CALRORIO_DB`, else under the home folder. */
public fun databasePath(): String =
  System.getProperty("calrorio.db")
    ?: System.getenv("CALRORIO_DB")
    ?: File(System.getProperty("user.home"), ".calrorio/calrorio.db").path

/** Opens the file with foreign keys on, creating the folder and, on first use, the schema. */
public fun openDatabase(path: String = databasePath()): SqlDriver {
  // absoluteFile gives a bare relative name a parent: 'calrorio.db' alone has none, but resolved
  // against the working folder it does. mkdirs does nothing when the folder already exists, and ?.
  // skips a path that has no parent at all.
  File(path).absoluteFile.parentFile?.mkdirs()
  // The foreign_keys property turns on SQLite's enforcement for this connection. Without it the ON
  // DELETE CASCADE clauses would not fire.
  return JdbcSqliteDriver(
    "jdbc:sqlite:$path",
    Properties().apply { put("foreign_keys", "true") },
    CalroRioDatabase.Schema,
  )
}
