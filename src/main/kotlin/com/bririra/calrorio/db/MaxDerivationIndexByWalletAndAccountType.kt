package com.bririra.calrorio.db

/** max_index is null while the wallet has no top-level account of the type. */
public data class MaxDerivationIndexByWalletAndAccountType(
  public val max_index: Long?,
)
