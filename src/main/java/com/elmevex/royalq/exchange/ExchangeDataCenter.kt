/*
 * Keeps an in-memory cache of trading-pair metadata and latest tickers for each exchange key and
 * market, reached through the lazily built singleton in the companion. Each exchange key gets a
 * full symbol list, a filtered "supported" list and a ticker map, with separate spot and
 * "ufutures" copies where the key has both markets; the when-based lookups route the string keys
 * to those fields, and the find, digit and minimum helpers read through them. Symbol lists arrive
 * through saveSymbols, which filters against AppDataCenter's configured symbols, persists the
 * supported list with DataStoreHelper and posts an event; the constructor restores only those
 * persisted supported lists. Ticker updates go into the maps and post refresh events through
 * App.post, and two helpers convert between coin amounts and contract counts for the "huobi" and
 * "okx" keys.
 */
package com.elmevex.royalq.exchange

import android.os.Bundle
import app.event.EventMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.App
import com.elmevex.royalq.data.AppDataCenter
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.binance.BinanceRetrofitClient
import com.elmevex.royalq.exchange.bybit.BybitRetrofitClient
import com.elmevex.royalq.exchange.coinbase.CoinbaseRetrofitClient
import com.elmevex.royalq.exchange.htx.HtxRetrofitClient
import com.elmevex.royalq.exchange.obnetec.ObnetecRetrofitClient
import com.elmevex.royalq.exchange.kraken.KrakenRetrofitClient
import com.elmevex.royalq.exchange.kucoin.KuCoinRetrofitClient
import com.elmevex.royalq.exchange.mexc.MexcRetrofitClient
import com.elmevex.royalq.exchange.model.ExchangeSymbol
import com.elmevex.royalq.exchange.model.ExchangeTicker
import com.elmevex.royalq.exchange.okx.OkxRetrofitClient
import com.elmevex.royalq.ui.strategy.model.GrpcStrategyRequest
import java.math.BigDecimal
import java.math.RoundingMode

class ExchangeDataCenter {
    companion object {
        /**
         * SYNCHRONIZED makes the first instance read build the instance once across threads; the
         * init block then reads the cache on that calling thread.
         */
        private val lazyInstance: Lazy<ExchangeDataCenter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy ExchangeDataCenter()
        }

        val instance: ExchangeDataCenter
            get() = lazyInstance.value
    }

    /**
     * 币安现货详细信息
     */
    var binanceSpotSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 币安合约详细信息
     */
    var binanceUfuturesSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 火币现货详细信息
     */
    var huobiSpotSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 火币合约详细信息
     */
    var huobiUfuturesSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 欧易现货详细信息
     */
    var okxSpotSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 欧易合约详细信息
     */
    var okxUfuturesSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Bybit现货详细信息
     */
    var bybitSpotSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Bybit合约详细信息
     */
    var bybitUfuturesSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Kraken现货详细信息
     */
    var krakenSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Indodax现货详细信息
     */
    var obnetecSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Coinbase现货详细信息
     */
    var coinbaseSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * KuCoin现货详细信息
     */
    var kucoinSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * MEXC现货详细信息
     */
    var mexcSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 币安现货详细信息
     */
    var binanceSpotSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 币安合约详细信息
     */
    var binanceUfuturesSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 火币现货详细信息
     */
    var huobiSpotSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 火币合约详细信息
     */
    var huobiUfuturesSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 欧易现货详细信息
     */
    var okxSpotSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * 欧易合约详细信息
     */
    var okxUfuturesSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Bybit现货详细信息
     */
    var bybitSpotSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Bybit合约详细信息
     */
    var bybitUfuturesSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Kraken现货详细信息
     */
    var krakenSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Indodax现货详细信息
     */
    var obnetecSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Coinbase现货详细信息
     */
    var coinbaseSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * KuCoin现货详细信息
     */
    var kucoinSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * MEXC现货详细信息
     */
    var mexcSupportedSymbols: ArrayList<ExchangeSymbol> = arrayListOf()

    /**
     * Ticker maps are keyed by the lowercased symbol, as written by updateTicker and updateTickers
     * and read by getTicker; values are typed nullable, so a stored null and a missing key both
     * read back as null.
     */
    var binanceSpotTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var binanceUfuturesTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var huobiSpotTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var huobiUfuturesTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var okxSpotTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var okxUfuturesTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var bybitSpotTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var bybitUfuturesTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var krakenTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var obnetecTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var coinbaseTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var kucoinTickers: HashMap<String, ExchangeTicker?> = hashMapOf()
    var mexcTickers: HashMap<String, ExchangeTicker?> = hashMapOf()

    /**
     * 最后刷新时间
     */
    var lastRefreshTimes: HashMap<String, Long> = hashMapOf()

    /**
     * Only the supported lists are refilled from the persisted cache here; the full symbol lists
     * stay empty until saveSymbols runs for that exchange and asset, so getSymbolList-based
     * helpers return null or defaults until then.
     */
    init {
        loadCachedSymbols("binance", "spot")
        loadCachedSymbols("binance", "ufutures")
        loadCachedSymbols("huobi", "spot")
        loadCachedSymbols("huobi", "ufutures")
        loadCachedSymbols("okx", "spot")
        loadCachedSymbols("okx", "ufutures")
        loadCachedSymbols("bybit", "spot")
        loadCachedSymbols("bybit", "ufutures")
        loadCachedSymbols("kraken", "spot")
        loadCachedSymbols("obnetec", "spot")
        // The "coinbasepro" key is the one every when in this class maps to the coinbase fields,
        // so the cache key it reads is coinbasepro_spot_SP_EXCHANGE_INFO.
        loadCachedSymbols("coinbasepro", "spot")
        loadCachedSymbols("kucoin", "spot")
        loadCachedSymbols("mexc", "spot")
    }

    /**
     * 根据交易所、资产类型获取对应的币种详细信息
     */
    fun getSymbolList(exchange: String, asset: String?): ArrayList<ExchangeSymbol>? {
        // Returns the live list object, not a copy, so callers that mutate it change the cache;
        // any asset other than "ufutures", including null, picks the spot list, and single-market
        // keys ignore asset.
        return when (exchange) {
            "binance" -> {
                if (asset == "ufutures") binanceUfuturesSymbols
                else binanceSpotSymbols
            }
            "huobi" -> {
                if (asset == "ufutures") huobiUfuturesSymbols
                else huobiSpotSymbols
            }
            "okx" -> {
                if (asset == "ufutures") okxUfuturesSymbols
                else okxSpotSymbols
            }
            "bybit" -> {
                if (asset == "ufutures") bybitUfuturesSymbols
                else bybitSpotSymbols
            }
            "kraken" -> {
                krakenSymbols
            }
            "kucoin" -> {
                kucoinSymbols
            }
            "coinbasepro" -> {
                coinbaseSymbols
            }
            "obnetec" -> {
                obnetecSymbols
            }
            "mexc" -> {
                mexcSymbols
            }
            else -> {
                // An unknown exchange key yields null, which makes every ?.-chained caller below
                // return null or its own default.
                null
            }
        }
    }

    /**
     * 根据交易所、资产类型、交易对，获取交易对详细信息
     */
    fun findSymbol(exchange: String, asset: String?, symbol: String): ExchangeSymbol? {
        // Linear scan returning the first case-insensitive match, so "BTCUSDT" and "btcusdt" find
        // the same entry.
        return getSymbolList(exchange, asset)?.find { it.symbol.equals(symbol, ignoreCase = true) }
    }

    /**
     * 根据交易所、资产类型、quoteAsset，获取币种详细信息
     */
    fun findSymbolByQuoteAsset(exchange: String, asset: String?, quoteAsset: String): ExchangeSymbol? {
        // Many pairs share a quote asset, so the result is whichever such pair comes first in the
        // list's stored order.
        return getSymbolList(exchange, asset)?.find {
            it.quoteAsset != null && it.quoteAsset.equals(quoteAsset, ignoreCase = true)
        }
    }

    /**
     * 根据交易所、资产类型获取对应的币种详细信息
     */
    fun getSupportedSymbolList(exchange: String, asset: String?): ArrayList<ExchangeSymbol>? {
        // Same routing as getSymbolList but over the lists that saveSymbols filters and persists
        // and that init restores, so these lookups work right after startup from the cache.
        return when (exchange) {
            "binance" -> {
                if (asset == "ufutures") binanceUfuturesSupportedSymbols
                else binanceSpotSupportedSymbols
            }
            "huobi" -> {
                if (asset == "ufutures") huobiUfuturesSupportedSymbols
                else huobiSpotSupportedSymbols
            }
            "okx" -> {
                if (asset == "ufutures") okxUfuturesSupportedSymbols
                else okxSpotSupportedSymbols
            }
            "bybit" -> {
                if (asset == "ufutures") bybitUfuturesSupportedSymbols
                else bybitSpotSupportedSymbols
            }
            "kraken" -> {
                krakenSupportedSymbols
            }
            "kucoin" -> {
                kucoinSupportedSymbols
            }
            "coinbasepro" -> {
                coinbaseSupportedSymbols
            }
            "obnetec" -> {
                obnetecSupportedSymbols
            }
            "mexc" -> {
                mexcSupportedSymbols
            }
            else -> {
                null
            }
        }
    }

    /**
     * 根据交易所、资产类型、交易对，获取对应的币种详细信息
     */
    fun findSupportedSymbol(exchange: String, asset: String?, symbol: String): ExchangeSymbol? {
        return getSupportedSymbolList(exchange, asset)?.find { it.symbol.equals(symbol, ignoreCase = true) }
    }

    /**
     * 根据交易所、资产类型、交易对，获取对应的币种详细信息
     */
    fun findSupportedSymbolByKey(exchange: String, asset: String?, symbolKey: String): ExchangeSymbol? {
        // Entries with a null symbolKey are skipped rather than compared.
        return getSupportedSymbolList(exchange, asset)?.find {
            it.symbolKey != null && it.symbolKey.equals(symbolKey, ignoreCase = true)
        }
    }

    /**
     * 根据交易所、资产类型、quoteAsset，获取币种详细信息
     */
    fun findSupportedSymbolByQuoteAsset(exchange: String, asset: String?, quoteAsset: String): ExchangeSymbol? {
        return getSupportedSymbolList(exchange, asset)?.find {
            it.quoteAsset != null && it.quoteAsset.equals(quoteAsset, ignoreCase = true)
        }
    }

    /**
     * 根据交易所、资产类型获取对应的Tickers
     */
    fun getTickerMap(exchange: String, asset: String?): HashMap<String, ExchangeTicker?>? {
        return when (exchange) {
            "binance" -> {
                if (asset == "ufutures") binanceUfuturesTickers
                else binanceSpotTickers
            }
            "huobi" -> {
                if (asset == "ufutures") huobiUfuturesTickers
                else huobiSpotTickers
            }
            "okx" -> {
                if (asset == "ufutures") okxUfuturesTickers
                else okxSpotTickers
            }
            "bybit" -> {
                if (asset == "ufutures") bybitUfuturesTickers
                else bybitSpotTickers
            }
            "kraken" -> {
                krakenTickers
            }
            "kucoin" -> {
                kucoinTickers
            }
            "coinbasepro" -> {
                coinbaseTickers
            }
            "obnetec" -> {
                obnetecTickers
            }
            "mexc" -> {
                mexcTickers
            }
            else -> {
                null
            }
        }
    }

    /**
     * 根据交易所、资产类型、交易对，获取对应的币种Ticker
     */
    fun getTicker(exchange: String, asset: String?, symbol: String): ExchangeTicker? {
        // Lowercasing matches how updateTicker and updateTickers build keys, making the lookup
        // case-insensitive.
        return getTickerMap(exchange, asset)?.get(symbol.lowercase())
    }

    /**
     * Reads the full, unfiltered list, not the supported one, so it returns 8 until saveSymbols
     * has filled that list.
     */
    fun getAmountDigits(exchange: String, asset: String?, quoteAsset: String): Int {
        val uSymbol = findSymbolByQuoteAsset(exchange, asset, quoteAsset)
        // Falls back in order: amountDigits, then priceDigits, then 8; e.g. a pair with
        // amountDigits null and priceDigits 2 gives 2, and no matching pair gives 8.
        return uSymbol?.amountDigits ?: uSymbol?.priceDigits ?: 8
    }

    fun getPriceDigits(exchange: String, asset: String?, symbol: String): Int {
        // Unlike getAmountDigits this uses the supported list, which is available from the cache
        // at startup.
        return findSupportedSymbol(exchange, asset, symbol)?.priceDigits ?: 8
    }

    fun getQuantityDigits(exchange: String, asset: String?, symbol: String): Int {
        return findSupportedSymbol(exchange, asset, symbol)?.quantityDigits ?: 8
    }

    /**
     * 获取交易手续费
     */
    fun getFeeRate(exchange: String, asset: String?): String? {
        // Rates are returned as decimal strings; an asset other than "ufutures" takes the spot
        // branch, and single-market keys ignore asset.
        return when (exchange) {
            "binance" -> {
                when (asset) {
                    "ufutures" -> {
                        "0.0005"
                    }
                    else -> {
                        "0.001"
                    }
                }
            }
            "huobi" -> {
                when (asset) {
                    "ufutures" -> {
                        "0.0005"
                    }
                    else -> {
                        "0.002"
                    }
                }
            }
            "okx" -> {
                when (asset) {
                    "ufutures" -> {
                        "0.0005"
                    }
                    else -> {
                        "0.001"
                    }
                }
            }
            "bybit" -> {
                when (asset) {
                    "ufutures" -> {
                        "0.00055"
                    }
                    else -> {
                        "0.001"
                    }
                }
            }
            "kraken" -> {
                // The "kraken" key has a "ufutures" branch here even though its symbol and ticker
                // lookups have none.
                when (asset) {
                    "ufutures" -> {
                        "0.0005"
                    }
                    else -> {
                        "0.0026"
                    }
                }
            }
            "kucoin" -> {
                "0.001"
            }
            "obnetec" -> {
                "0.0051"
            }
            "coinbasepro" -> {
                "0.006"
            }
            "mexc" -> {
                "0"
            }
            else -> {
                // Unknown exchange keys get null rather than a default rate.
                null
            }
        }
    }

    fun getBaseAsset(exchange: String, asset: String?, symbol: String): String? {
        // Uppercased so callers get a consistent form whatever case the stored metadata uses.
        return findSupportedSymbol(exchange, asset, symbol)?.baseAsset?.uppercase()
    }

    fun getQuoteAsset(exchange: String, asset: String?, symbol: String): String? {
        return findSupportedSymbol(exchange, asset, symbol)?.quoteAsset?.uppercase()
    }

    /**
     * 计算合约数量
     * 将币数的交易量转换成交易所的对等合约数，主要为了解决huobi和okx
     */
    fun toContractQuantity(exchange: String, symbol: String, qty: String): String {
        var result: String = qty
        // Every other exchange key returns qty unchanged; qty must parse as a number, since
        // toBigDecimal throws NumberFormatException otherwise.
        if (exchange == "huobi" || exchange == "okx") {
            val supportedSymbol = findSupportedSymbol(exchange, "ufutures", symbol)
            val contractSize = supportedSymbol?.contractSize ?: "1"
            // Divides by contract size and truncates to whole contracts; e.g. qty "2.5" with
            // contractSize "0.01" gives "250", qty "0.015" gives "1", and with no matching pair
            // the default "1" turns "2.5" into "2".
            result = qty.toBigDecimal().divide(BigDecimal(contractSize), 0, RoundingMode.DOWN).toPlainString()
        }

        return result
    }

    /**
     * 计算币数
     * 将合约数的交易量转换成交易所的对等币数，主要为了解决huobi和okx
     */
    fun toBaseAmount(exchange: String, symbol: String, amount: String): String {
        var result: String = amount
        if (exchange == "huobi" || exchange == "okx") {
            val supportedSymbol = findSupportedSymbol(exchange, "ufutures", symbol)
            val contractSize = supportedSymbol?.contractSize ?: "1"
            // An empty amount is passed through as "" instead of reaching toBigDecimal, which
            // would throw on it.
            if (result.isNotEmpty()) {
                // Inverse of toContractQuantity with no rounding: "250" contracts times
                // contractSize "0.01" gives 2.50, stripped to "2.5".
                result = amount.toBigDecimal().multiply(BigDecimal(contractSize)).stripTrailingZeros().toPlainString()
            }
        }

        return result
    }

    /**
     * 计算合约的最小下单数量
     */
    fun getMinOrderQuantity(exchange: String, symbol: String): String? {
        // 统一用合约来换算
        val supportedSymbol = findSupportedSymbol(exchange, "ufutures", symbol)
        // Always reads the "ufutures" ticker and symbol; for single-market keys the asset is
        // ignored, so the spot data is used.
        val ticker = getTicker(exchange, "ufutures", symbol)
        // A missing price becomes "0", which the check below treats as unknown and so falls back
        // to minSize.
        var lastPrice = ticker?.lastPrice ?: "0"
        var result: String? = null
        if (!supportedSymbol?.minSize.isNullOrEmpty()
            && !supportedSymbol?.minNotional.isNullOrEmpty() && lastPrice.toDouble() != 0.0
        ) {
            // Quantity needed to reach minNotional at the last price, rounded up to
            // quantityDigits; e.g. minNotional "5", lastPrice "30000", quantityDigits 3 gives
            // 0.000166… rounded up to "0.001".
            result = supportedSymbol?.minNotional!!.toBigDecimal()
                .divide(lastPrice.toBigDecimal(), supportedSymbol.quantityDigits, RoundingMode.UP)
                .toPlainString()
            // The larger of the notional-derived quantity and minSize wins; with minSize "0.001"
            // and result "0.001", minSize is returned.
            if (supportedSymbol!!.minSize!!.toDouble() >= result.toDouble()) {
                result = supportedSymbol.minSize
            }

        } else {
            result = supportedSymbol?.minSize
        }

        return result
    }

    fun getMinOrderNotional(exchange: String, symbol: String): String? {
        // Spot data only, unlike getMinOrderQuantity which uses the futures market.
        val supportedSymbol = findSupportedSymbol(exchange, "spot", symbol)
        var result = supportedSymbol?.minNotional
        if (result.isNullOrEmpty() && supportedSymbol != null) {
            // 按最小数量和最新价折算最小交易额
            val minQuantity = supportedSymbol.minSize
            val bookTicker = getTicker(exchange, "spot", symbol)
            val lastPrice = bookTicker?.lastPrice
            // Scale is amountDigits minus one, floored at 0; e.g. amountDigits 2 gives scale 1,
            // and amountDigits null gives 0.
            var scale = supportedSymbol.amountDigits ?: 0
            if (scale > 0) {
                scale -= 1
            }
            // 向上取整，结果不小于 minQuantity*lastPrice
            if (!minQuantity.isNullOrEmpty() && minQuantity.toDouble() != 0.0
                && !lastPrice.isNullOrEmpty() && lastPrice.toDouble() != 0.0
            ) {
                // With minSize "0.001", lastPrice "30000.5" and scale 1, 30.0005 rounds up to
                // "30.1".
                result = minQuantity.toBigDecimal()
                    .multiply(lastPrice.toBigDecimal()).setScale(scale, RoundingMode.UP)
                    .toPlainString()
            }
        }

        // Declared nullable but returns "" when neither minNotional nor a derivable value exists.
        return result ?: ""
    }

    fun getMinNotionalByQuote(exchange: String, quoteAsset: String): String? {
        // 这里只使用了现货
        val symbol = findSymbolByQuoteAsset(exchange, "spot", quoteAsset)
        // Uses the full spot list and the first pair with that quote asset, so it returns "" until
        // saveSymbols has filled that list.
        return symbol?.minNotional ?: ""
    }

    /**
     * 刷新ticker
     */
    fun updateTicker(exchange: String, asset: String, symbolTicker: ExchangeTicker) {
        val tickerMap = getTickerMap(exchange, asset)
        // The ticker is stored even when the event below is skipped, so reads stay current between
        // notifications.
        tickerMap?.set(symbolTicker.symbol.lowercase(), symbolTicker)

        // 每个交易所的刷新时间
        val lastRefreshTime = lastRefreshTimes[exchange + "_" + asset] ?: 0L
        // 每300毫秒刷新一次
        if (System.currentTimeMillis() - lastRefreshTime > 300) {
            // Throttle is per exchange_asset key: an update within 300 ms of the last posted one
            // is stored but not announced, and no later event is scheduled for it.
            lastRefreshTimes[exchange + "_" + asset] = System.currentTimeMillis()

            val bundle = Bundle()
            bundle.putString("exchange", exchange)
            bundle.putString("asset", asset)
            bundle.putString("symbol", symbolTicker.symbol)
            App.post(EventMessage(EventCode.REFRESH_EXCHANGE_TICKER, bundle))
        }

    }

    fun loadCachedSymbols(exchange: String, asset: String) {
        val key = "${exchange}_${asset}_SP_EXCHANGE_INFO"
        val symbolsStr = DataStoreHelper.getString(key, "")
        // An empty string means nothing was cached; anything else is taken as the JSON array that
        // saveSymbols writes under the same key.
        if (symbolsStr.isNotEmpty()) {
            val tickers: ArrayList<ExchangeSymbol> =
                Gson().fromJson(symbolsStr, object : TypeToken<List<ExchangeSymbol>>() {}.type)

            // Adds to whatever the list already holds; init calls this once per pair while the
            // lists are still empty.
            getSupportedSymbolList(exchange, asset)?.addAll(tickers)
        }
    }

    fun saveSymbols(exchange: String, asset: String, list: List<ExchangeSymbol>) {
        // The full list is replaced in place, so references handed out by getSymbolList stay valid
        // and see the new contents.
        getSymbolList(exchange, asset)?.clear()
        getSymbolList(exchange, asset)?.addAll(list)

        // The supported list is rebuilt from scratch each time, so pairs missing from the new list
        // or the configuration disappear.
        getSupportedSymbolList(exchange, asset)?.clear()
        val supportedSymbols =
            AppDataCenter.getInstance().listSupportSymbols(exchange, asset, null)
        // An empty configuration means no filter: every pair in list becomes supported.
        if (supportedSymbols.isNotEmpty()) {
            // 根据配置的需要支持的币，过滤出需要的币
            list.forEach { symbol ->
                if (supportedSymbols.any { symbol.symbol.equals(it.symbol, ignoreCase = true) }) {
                    getSupportedSymbolList(exchange, asset)?.add(symbol)
                }
            }
        } else {
            // Without this branch an unconfigured exchange would end up with an empty supported
            // list, and getPriceDigits, getQuantityDigits and the find helpers would fall back to
            // defaults or null.
            getSupportedSymbolList(exchange, asset)?.addAll(list)
        }

        val key = "${exchange}_${asset}_SP_EXCHANGE_INFO"
        val symbols = getSupportedSymbolList(exchange, asset)
        // Only the filtered list is persisted, which is why init can restore supported lists but
        // not the full ones.
        DataStoreHelper.putString(key, Gson().toJson(symbols))

        val bundle = Bundle()
        bundle.putString("exchange", exchange)
        bundle.putString("asset", asset)
        // Posted on every save, after the lists and the cache are written, so listeners reading on
        // receipt see the new data.
        App.post(EventMessage(EventCode.REFRESH_EXCHANGE_INFO, bundle))
    }

    fun updateTickers(exchange: String, asset: String, list: List<ExchangeTicker>) {
        val tickerMap = getTickerMap(exchange, asset)
        // 根据配置的需要支持的币，过滤出需要的币
        val symbols =
            AppDataCenter.getInstance().listSupportSymbols(exchange, asset, null)
        // Entries are merged into the map, never cleared, so symbols absent from this batch keep
        // their previous ticker.
        list.forEach { symbol ->
            if (symbols.isEmpty() || symbols.any { symbol.symbol.equals(it.symbol, ignoreCase = true) }) {
                tickerMap?.put(symbol.symbol.lowercase(), symbol)
            }
        }

        val bundle = Bundle()
        bundle.putString("exchange", exchange)
        bundle.putString("asset", asset)
        // Unlike updateTicker this event is never throttled and carries no symbol, meaning the
        // whole map changed.
        App.post(EventMessage(EventCode.REFRESH_EXCHANGE_TICKER, bundle))
    }

    /**
     * 按交易所刷新对应的客户端
     */
    fun refreshExchangeClient(exchange: String) {
        // Each exchange key calls its own client's reload method; unknown keys do nothing.
        when (exchange) {
            "binance" -> {
                BinanceRetrofitClient.instance.loadExchangeNodes()
            }

            "huobi" -> {
                HtxRetrofitClient.instance.loadExchangeNodes()
            }

            "okx" -> {
                OkxRetrofitClient.instance.loadUrls()
            }

            "bybit" -> {
                BybitRetrofitClient.instance.loadExchangeNodes()
            }

            "kraken" -> {
                KrakenRetrofitClient.instance.selectSpotUrls()
            }

            "obnetec" -> {
                ObnetecRetrofitClient.instance.loadExchangeNodes()
            }

            "kucoin" -> {
                KuCoinRetrofitClient.instance.loadSpotBaseUrl()
            }

            "coinbasepro" -> {
                CoinbaseRetrofitClient.instance.loadBaseUrls()
            }

            "mexc" -> {
                MexcRetrofitClient.instance.loadExchangeNodeUrls()
            }

            else -> {
            }
        }
    }

    /**
     * 构建策略请求参数
     */
    fun buildStrategyRequest(exchange: String, asset: String, strategy: String): GrpcStrategyRequest {
        // One currency setting with empty strings in its last two fields; the request targets only
        // the given exchange and asset.
        val currencySettings =
            arrayListOf(GrpcStrategyRequest.CurrencySettings(exchange, asset, "", ""))

        val strategySettings = GrpcStrategyRequest.StrategySettings(GrpcStrategyRequest.CustomSettings(null))
        strategySettings.name = strategy
        strategySettings.use_simultaneous_signal_processing = false
        strategySettings.disable_usd_tracking = false
        // The duration and data type passed here are fixed for every request built by this method.
        val dataSettings = GrpcStrategyRequest.DataSettings(60000000000, "candle")

        // nickname and goal are set to empty strings rather than left unset.
        return GrpcStrategyRequest(strategySettings).apply {
            this.nickname = ""
            this.goal = ""
            this.currency_settings = currencySettings
            this.data_settings = dataSettings
        }
    }
}
