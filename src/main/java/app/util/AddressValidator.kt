/*
 * Checks an address against a per-chain pattern and maps chain codes to display labels, matching
 * chain names without regard to case.
 */
package app.util

import java.util.Locale

/**
 * 提币地址校验和链名显示
 */
object AddressValidator {
    private val TRON = Regex("^T[1-9A-HJ-NP-Za-km-z]{33}$")
    private val EVM = Regex("^0x[0-9a-fA-F]{40}$")

    /**
     * tron 为 T 开头的 34 位 base58 地址；eth/bsc 为 0x 加 40 位十六进制；其他链只要求非空
     */
    fun isValidAddress(address: String?, chain: String?): Boolean {
        if (address.isNullOrBlank()) return false
        // Lower-casing with Locale.ROOT lets "TRON" or "Bsc" match whatever the device locale is.
        // A null or unknown chain accepts any non-blank address.
        return when (chain?.lowercase(Locale.ROOT)) {
            "tron", "trc20" -> TRON.matches(address)
            "eth", "erc20", "bsc", "bep20" -> EVM.matches(address)
            else -> true
        }
    }

    /**
     * 链的显示名：tron -> TRC20，eth -> ERC20，bsc -> BEP20，其他链大写
     */
    fun chainLabel(chain: String?): String {
        return when (chain?.lowercase(Locale.ROOT)) {
            "tron" -> "TRC20"
            "eth" -> "ERC20"
            "bsc" -> "BEP20"
            else -> chain?.uppercase(Locale.ROOT) ?: ""
        }
    }
}
