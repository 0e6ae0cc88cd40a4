/*
 * A wallet's id and name alone, without its seed or mnemonic.
 */
package com.bririra.calrorio.domain.model

data class WalletInfo(val id: Long, val name: String)
