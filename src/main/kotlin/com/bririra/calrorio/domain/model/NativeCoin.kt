package com.bririra.calrorio.domain.model

/** The native coins an account can be made for, with their BIP44 coin types. */
enum class NativeCoin(val coinName: String, val symbol: String, val coinType: Int) {
    BTC("Bitcoin", "BTC", 0),
    ETH("Ethereum", "ETH", 60),
    TRX("TRON", "TRX", 195),
    TON("Toncoin", "TON", 607);

    fun derivationPath(index: Long): String = "m/44'/$coinType'/$index'"
}
