package com.bririra.calrorio.db

/** One row of `wallets`; mnemonic holds the words as UTF-8 bytes, or null when none was stored. */
public data class Wallets(
  public val id: Long,
  public val name: String,
  public val master_seed: ByteArray,
  public val mnemonic: ByteArray?,
)
