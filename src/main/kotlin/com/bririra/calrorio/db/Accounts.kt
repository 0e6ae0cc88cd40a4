package com.bririra.calrorio.db

/** One row of `accounts`; a token row points at its native account through parent_account_id. */
public data class Accounts(
  public val id: String,
  public val wallet_id: Long,
  public val name: String,
  public val amount: String,
  public val type: String,
  public val address: String?,
  public val account_index: Long?,
  public val derivation_path: String,
  public val params: String?,
  public val symbol: String,
  public val parent_account_id: String?,
  public val token_address: String?,
)
