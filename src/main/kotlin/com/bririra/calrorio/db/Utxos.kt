/*
 * One row of utxos; here amount is an integer, not text.
 */
package com.bririra.calrorio.db

public data class Utxos(
  public val id: Long,
  public val account_id: String,
  public val derivation_path: String,
  public val amount: Long,
  public val txid: String,
  public val vout: Long,
)
