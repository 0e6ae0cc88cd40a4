/*
 * One row of the transactions table, field for field. amount and fee are kept as text; timestamp
 * and block_height are kept as integers.
 */
package com.bririra.calrorio.db

public data class Transactions(
  public val id: String,
  public val account_id: String,
  public val tx_hash: String,
  public val direction: String,
  public val amount: String,
  public val fee: String?,
  public val timestamp: Long,
  public val status: String,
  public val counterparty_address: String?,
  public val block_height: Long?,
  public val chain_data: String?,
)
