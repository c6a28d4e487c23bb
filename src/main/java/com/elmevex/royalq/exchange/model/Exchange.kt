/*
 * Maps exchange identifier strings to display labels and icons, and decides which trading features
 * are enabled for an exchange. Every feature check follows the same two-step rule. When the
 * exchange's permission value is non-null and non-empty, the answer is only whether it contains
 * that feature's key. Otherwise, the answer comes from older switch fields, each of which must
 * equal "open". A null SupportExchange makes every feature check return false, because a null-safe
 * read compared with "open" is false.
 */
package com.elmevex.royalq.exchange.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringDef
import com.elmevex.royalq.R
import com.elmevex.royalq.ui.home.model.SupportExchange

object Exchange {

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        Name.BINANCE,
        Name.BYBIT,
        Name.OKX,
        Name.HUOBI,
        Name.MEXC,
        Name.COINBASE_PRO,
        Name.OBNETEC,
        Name.KUCOIN,
        Name.KRAKEN,
    )
    annotation class Name {
        companion object {
            const val BINANCE = "binance"
            const val HUOBI = "huobi"
            const val BYBIT = "bybit"
            const val OKX = "okx"
            const val MEXC = "mexc"
            const val COINBASE_PRO = "coinbasepro"
            const val OBNETEC = "obnetec"
            const val KUCOIN = "kucoin"
            const val KRAKEN = "kraken"
        }
    }

    /**
     * Unrecognised names return an empty string rather than throwing. HUOBI resolves to the
     * R.string.htx resource, not one named after huobi.
     */
    fun getExchangeName(context: Context, @Name exchange: String): String {
        return when (exchange) {
            Name.KUCOIN -> context.getString(R.string.kucoin)
            Name.OBNETEC -> context.getString(R.string.obnetec)
            Name.BINANCE -> context.getString(R.string.binance)
            Name.HUOBI -> context.getString(R.string.htx)
            Name.MEXC -> context.getString(R.string.mexc)
            Name.BYBIT -> context.getString(R.string.bybit)
            Name.OKX -> context.getString(R.string.okx)
            Name.COINBASE_PRO -> context.getString(R.string.coinbasepro)
            Name.KRAKEN -> context.getString(R.string.kraken)
            else -> ""
        }
    }

    /**
     * BINANCE has no branch of its own. It and any unrecognised name, for example "foo", fall
     * through to else and get ic_ex_binance.
     */
    @DrawableRes
    fun getExchangeIcon(@Name exchange: String): Int {
        return when (exchange) {
            Name.KUCOIN -> R.drawable.ic_ex_kucoin
            Name.OBNETEC -> R.drawable.ic_ex_obnetec
            Name.HUOBI -> R.drawable.ic_ex_huobi
            Name.MEXC -> R.drawable.ic_ex_mexc
            Name.BYBIT -> R.drawable.ic_ex_bybit
            Name.OKX -> R.drawable.ic_ex_okx
            Name.COINBASE_PRO -> R.drawable.ic_ex_coinbasepro
            Name.KRAKEN -> R.drawable.ic_ex_kraken
            else -> R.drawable.ic_ex_binance
        }
    }

    fun isHedgedgridUfuturesEnabled(supportExchange: SupportExchange?): Boolean {
        // If isNullOrEmpty is false, permission is non-null, which is what lets the !! on the next
        // line succeed.
        if (!supportExchange?.permission.isNullOrEmpty()) {
            val atsGrase = supportExchange?.permission
            return  atsGrase!!.contains("hedgedgridUfutures")
        }
        // Both switches must be "open". With uFutureSwitch "open" and hedgedgridSwitchPlus
        // "closed", the result is false. The right operand can skip ?. because a true left
        // comparison already implies supportExchange is non-null.
        return supportExchange?.uFutureSwitch == "open" && supportExchange.hedgedgridSwitchPlus == "open"

    }

    fun isUfuturesEnabled(supportExchange: SupportExchange?): Boolean {
        if (!supportExchange?.permission.isNullOrEmpty()) {
            val atsGrase = supportExchange?.permission
            return  atsGrase!!.contains("ufutures")
        }
        // This check is reached only when permission is null or empty.
        return supportExchange?.uFutureSwitch == "open"


    }

    fun isPriceNotificationEnabled(supportExchange: SupportExchange?): Boolean {
        if (!supportExchange?.permission.isNullOrEmpty()) {
            val atsGrase = supportExchange?.permission
            return  atsGrase!!.contains("priceNotification")
        }
        return supportExchange?.priceBtn == "open"


    }

    fun isIdcSpotEnabled(supportExchange: SupportExchange?): Boolean {
        if (!supportExchange?.permission.isNullOrEmpty()) {
            val atsGrase = supportExchange?.permission
            return  atsGrase!!.contains("idcSpot")
        }
        return supportExchange?.idcSwitch == "open"

    }

    fun isIdcFirstOrderSpotEnabled(supportExchange: SupportExchange?): Boolean {
        if (!supportExchange?.permission.isNullOrEmpty()) {
            val atsGrase = supportExchange?.permission
            return  atsGrase!!.contains("idcFirstOrderSpot")
        }
        return supportExchange?.idcFirstOrderSwitch == "open"


    }

    fun isIdcUfuturesEnabled(supportExchange: SupportExchange?): Boolean {
        if (!supportExchange?.permission.isNullOrEmpty()) {
            val atsGrase = supportExchange?.permission
            return  atsGrase!!.contains("idcUfutures")
        }
        // The fallback reads UFIdcSwitch, not uFutureSwitch, so it is independent of the general
        // futures switch.
        return supportExchange?.UFIdcSwitch == "open"

    }

    fun isMartinUfuturesEnabled(supportExchange: SupportExchange?): Boolean {
        if (!supportExchange?.permission.isNullOrEmpty()) {
            val atsGrase = supportExchange?.permission
            return  atsGrase!!.contains("martinUfutures")
        }
        // This uses the same fallback as isUfuturesEnabled. The two checks can only differ when
        // permission is present and holds one key but not the other.
        return supportExchange?.uFutureSwitch == "open"

    }

    fun isGrid2UfuturesEnabled(supportExchange: SupportExchange?): Boolean {
        if (!supportExchange?.permission.isNullOrEmpty()) {
            val atsGrase = supportExchange?.permission
            return  atsGrase!!.contains("grid2Ufutures")
        }
        // Both uFutureSwitch and ufuturesGridSwitch must be "open". Either one alone gives false.
        return supportExchange?.uFutureSwitch == "open" && supportExchange.ufuturesGridSwitch == "open"


    }

    fun isGrid2SpotEnabled(supportExchange: SupportExchange?): Boolean {
        if (!supportExchange?.permission.isNullOrEmpty()) {
            val atsGrase = supportExchange?.permission
            return  atsGrase!!.contains("grid2Spot")
        }
        // The spot grid fallback reads grid2Btn alone and does not depend on uFutureSwitch.
        return supportExchange?.grid2Btn == "open"
    }
}
