/*
 * Keeps app-wide trading and profile configuration in one lazily created singleton. Its
 * constructor restores the cached exchange, symbol, quote, location, currency, area-code and
 * martin-set lists from DataStoreHelper as Gson JSON, then migrates older SpUtils choices. Each
 * save method replaces the in-memory value and writes the same value back under the matching key,
 * so the next process start sees it. The lookup and list methods only filter these in-memory
 * lists, often together with ExchangeDataCenter, and return empty results or null until data has
 * been saved or restored. Switching exchange and adding blacklist entries also post an event
 * through App.post so other screens can refresh.
 */
package com.elmevex.royalq.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmevex.royalq.App
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.exchange.ExchangeDataCenter
import com.elmevex.royalq.exchange.model.Exchange
import com.elmevex.royalq.exchange.model.ExchangeSymbol
import com.elmevex.royalq.ui.home.model.SupportExchange
import com.elmevex.royalq.ui.home.model.SupportQuote
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.model.Currency
import com.elmevex.royalq.ui.member.model.Location
import com.elmevex.royalq.ui.member.model.SupportArea
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.model.StrategyRobot
import com.elmevex.royalq.utils.NumberUtil
import app.event.EventMessage
import com.google.gson.reflect.TypeToken
import app.util.SpUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 应用数据中心管理器
 * 用于管理支持的交易所和交易对数据
 */
class AppDataCenter private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy means the first getInstance call builds the object and runs init,
         * including all storage reads and the migration, exactly once per process, even when
         * several threads race.
         */
        private val INSTANCE: AppDataCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppDataCenter()
        }
        fun getInstance(): AppDataCenter = INSTANCE
    }

    // ========== 用户个性化配置 ==========

    //缓存切换币种
    var currency: String = DataStoreHelper.getString("SP_CURRENCY", "USD")
        /**
         * The initial value is read from storage when the object is built, and only saveCurrency
         * changes it afterwards, so formatAmount always uses the last saved currency code.
         */
        private set

    /**
     * This literal is only the value before init runs, because init immediately overwrites it with
     * the stored SP_EXCHANGE value, which falls back to the same default.
     */
    var exchange: String = "binance"
        private set

    // 黑名单文章ID集合
    val articleBlacklist: ArrayList<String> = ArrayList()
    // 黑名单文章评论ID集合
    val articleCommentBlacklist: ArrayList<String> = ArrayList()
    // 黑名单导师评论ID集合
    val instructorCommentBlacklist: ArrayList<String> = ArrayList()

    /**
     * This map is in memory only and is never persisted, so the recorded call times for each
     * method key reset whenever the process restarts.
     */
    private val timestamps: HashMap<String, List<Long>> = HashMap()

    //启动初始基础数据
    var rate: Double? = null
    /**
     * The startup data fields below are plain public vars with no persistence, so callers set them
     * directly and they start out null on every launch.
     */
    var accountInfo: JsonObject? = null
    var assets: List<Asset>? = null
    var assetFilter: List<String>? = null

    var loaded = false

    // 激活费用
    var activeFee: String? = null
        private set

    /**
     * This list stays private and is read through filterSupportedExchanges, findSupportExchange,
     * listAssetTypes and listRobots. It is replaced only by saveSupportExchanges.
     */
    private var supportExchanges: List<SupportExchange>? = null

    var supportSymbols: List<SupportSymbol>? = null
        private set

    var supportQuotes: List<SupportQuote>? = null
        private set

    var locations: List<Location>? = null
        private set

    var currencies: List<Currency>? = null
        private set

    var areaCodes: List<SupportArea>? = null
        private set

    private var martinSets: List<MartinSet>? = null

    var inviteHost: String? = null
        private set

    /** 最新版本信息（/sso/versions/android），首页据此检查更新 */
    var versionConfig: JsonObject? = null

    /**
     * This constant is joined to account names by withPrefix, so for example "support" becomes
     * "royalsupport", which is what isSystemAccount compares against.
     */
    val prefix: String
        get() {
            return "royal"
        }


    init {
        // The exchange must be loaded before migrateLegacyPrefs runs at the end of init, because
        // the migration compares against it and uses it to prefix the asset and strategy keys.
        exchange = DataStoreHelper.getString("SP_EXCHANGE", "binance")
        activeFee = DataStoreHelper.getString("SP_ACTIVE_FEE", "")

        // 从本地缓存恢复基础数据
        val supportExchangeString = DataStoreHelper.getString("SP_SUPPORT_EXCHANGE", "")
        // An empty string means nothing was ever cached, so the field stays null and every lookup
        // that depends on it returns null or an empty list.
        if (supportExchangeString.isNotEmpty()) {
            supportExchanges = Gson().fromJson(supportExchangeString, object : TypeToken<List<SupportExchange>>() {}.type)
        }

        val supportSymbolString = DataStoreHelper.getString("SP_SUPPORT_SYMBOLS", "")
        if (supportSymbolString.isNotEmpty()) {
            supportSymbols = Gson().fromJson(supportSymbolString, object : TypeToken<List<SupportSymbol>>() {}.type)
        }

        val supportQuoteString = DataStoreHelper.getString("SP_SUPPORT_QUOTES", "")
        if (supportQuoteString.isNotEmpty()) {
            supportQuotes = Gson().fromJson(supportQuoteString, object : TypeToken<List<SupportQuote>>() {}.type)
        }

        val locationString = DataStoreHelper.getString("SP_LOCATION_LIST", "")
        if (locationString.isNotEmpty()) {
            locations = Gson().fromJson(locationString, object : TypeToken<List<Location>>() {}.type)
        }

        val currencyString = DataStoreHelper.getString("SP_CURRENCY_LIST", "")
        if (currencyString.isNotEmpty()) {
            currencies = Gson().fromJson(currencyString, object : TypeToken<List<Currency>>() {}.type)
        }

        val areaCodeString = DataStoreHelper.getString("SP_AREA_CODE_LIST", "")
        if (areaCodeString.isNotEmpty()) {
            areaCodes = Gson().fromJson(areaCodeString, object : TypeToken<List<SupportArea>>() {}.type)
        }

        val martinString = DataStoreHelper.getString("SP_SYSTEM_MARTIN_LIST", "")
        if (martinString.isNotEmpty()) {
            martinSets = Gson().fromJson(martinString, object : TypeToken<List<MartinSet>>() {}.type)
        }

        // Unlike the lists above, inviteHost is assigned directly, so it becomes an empty string
        // rather than null when nothing was stored.
        inviteHost = DataStoreHelper.getString("SP_INVITE_HOST", "")

        // 初始化黑名单列表
        val articleBlacklistString = DataStoreHelper.getString("${UserDataCenter.getInstance().user?.id}_SP_ARTICLE_BLACKLIST", "")
        if (articleBlacklistString.isNotEmpty()) {
            // The stored JSON is appended to the list rather than replacing it, because the
            // blacklist fields are vals that keep one ArrayList for the life of the singleton.
            val list: ArrayList<String> = Gson().fromJson(articleBlacklistString, object : TypeToken<List<String>>() {}.type)
            articleBlacklist.addAll(list)
        }

        val articleCommentBlacklistString = DataStoreHelper.getString("${UserDataCenter.getInstance().user?.id}_SP_ARTICLE_COMMENT_BLACKLIST", "")
        if (articleCommentBlacklistString.isNotEmpty()) {
            val list: ArrayList<String> = Gson().fromJson(articleCommentBlacklistString, object : TypeToken<List<String>>() {}.type)
            articleCommentBlacklist.addAll(list)
        }

        val instructorCommentBlacklistString = DataStoreHelper.getString("${UserDataCenter.getInstance().user?.id}_SP_INSTRUCTOR_COMMENT_BLACKLIST", "")
        if (instructorCommentBlacklistString.isNotEmpty()) {
            val list: ArrayList<String> = Gson().fromJson(instructorCommentBlacklistString, object : TypeToken<List<String>>() {}.type)
            instructorCommentBlacklist.addAll(list)
        }

        // 从 SpUtils 旧字段恢复用户选择
        migrateLegacyPrefs()
    }

    // 迁移：把旧版用 SpUtils 保存的交易所/资产/策略搬到 DataStoreHelper，并清空旧字段。
    fun migrateLegacyPrefs() {
        // The old values are read from the default SpUtils store and from a per-user store named
        // by the user id, using an empty name when there is no user.
        val sp = SpUtils.getDefault()
        val savedExchange = sp.getString("sp_exchange")
        val savedAsset = SpUtils.getByName(UserDataCenter.getInstance().user?.id ?: "")
            .getString("EXTRA_ASSET")
        val savedStrategy = SpUtils.getByName(UserDataCenter.getInstance().user?.id ?: "")
            .getString("EXTRA_STRATEGY")

        // 如果老的交易所有值，且新的 DataStore 里没有，就把老值搬过来
        val key = DataStoreHelper.getString("SP_EXCHANGE", "")
        // The old exchange is copied only when the new key was never written, the old value is
        // non-empty and differs from the current one, and it is on the supported allowlist.
        // Otherwise the current choice is kept.
        if (key.isEmpty() && !savedExchange.isNullOrEmpty() && exchange != savedExchange && isSupportedExchange(savedExchange)) {
            exchange = savedExchange
            DataStoreHelper.putString("SP_EXCHANGE", savedExchange)
        }

        // 资产类型和策略按交易所存储，以当前交易所作为前缀
        val effectiveExchange = exchange
        // Only "spot" or "ufutures" is copied, and only when the per-exchange key is still empty.
        // Any other old value is dropped, although the old field is still cleared below.
        if (DataStoreHelper.getString("${effectiveExchange}_SP_ASSET", "").isEmpty() && !savedAsset.isNullOrEmpty()) {
            if (savedAsset == "spot" || savedAsset == "ufutures")
                DataStoreHelper.putString("${effectiveExchange}_SP_ASSET", savedAsset)
        }
        if (DataStoreHelper.getString("${effectiveExchange}_SP_STRATEGY", "").isEmpty() && !savedStrategy.isNullOrEmpty()) {
            if (savedStrategy == "martin" || savedStrategy == "grid2")
                DataStoreHelper.putString("${effectiveExchange}_SP_STRATEGY", savedStrategy)
        }

        // 清空老字段，避免重复迁移
        if (!savedExchange.isNullOrEmpty()) SpUtils.getDefault().putString("sp_exchange", "")
        if (!savedAsset.isNullOrEmpty()) SpUtils.getByName(UserDataCenter.getInstance().user?.id ?: "").putString("EXTRA_ASSET", "")
        if (!savedStrategy.isNullOrEmpty()) SpUtils.getByName(UserDataCenter.getInstance().user?.id ?: "").putString("EXTRA_STRATEGY", "")
    }

    /** 获取交易对的最小金额：合约直接取交易所数据，现货按计价币计算，取不到时用 binance 的配置 */
    fun getMinAmount(exchange: String, asset: String, symbol: String): String {
        // Futures return the exchange's minimum order quantity directly, or an empty string when
        // ExchangeDataCenter has none.
        if (asset == "ufutures") {
            return ExchangeDataCenter.instance.getMinOrderQuantity(exchange, symbol) ?: ""
        }
        val exchangeSymbol: ExchangeSymbol? = ExchangeDataCenter.instance.findSupportedSymbol(exchange, asset, symbol)
        // Spot amounts depend on the quote asset of the symbol, which falls back to USDT when the
        // symbol is unknown. A second lookup against the default exchange runs only when the first
        // one produces an empty result.
        val quoteAsset = exchangeSymbol?.quoteAsset ?: "USDT"
        val amount = resolveMinAmount(exchange, quoteAsset, symbol) ?: ""
        if (amount.isEmpty()) {
            return resolveMinAmount("binance", quoteAsset, symbol) ?: ""
        }
        return amount
    }

    /** 列出交易所可用的策略机器人 */
    fun listRobots(exchange: String, asset: String? = null, symbol: String? = null): MutableList<StrategyRobot> {
        val list = mutableListOf<StrategyRobot>()
        // A null or empty permission on a symbol counts as "all strategies allowed". The strategy
        // is filtered out only when the permission exists and lacks its name.
        var spotSymbol: SupportSymbol? = null
        if (!asset.isNullOrEmpty() && !symbol.isNullOrEmpty()) {
            spotSymbol = findSupportSymbol(exchange, asset!!, symbol!!)
        }
        var futuresSymbol: SupportSymbol? = null
        if (!asset.isNullOrEmpty() && !symbol.isNullOrEmpty()) {
            futuresSymbol = findSupportSymbol(exchange, asset!!, symbol!!)
        }
        // Spot martin does not depend on any exchange config entry, so it is offered even when
        // supportExchanges is null. The other four combinations also need the matching feature
        // flag from the exchange's config.
        if (asset == null || asset == "spot") {
            if (spotSymbol?.permission.isNullOrEmpty() || spotSymbol?.permission?.contains("martin") == true) {
                list.add(StrategyRobot(exchange, "spot", "martin"))
            }
        }
        // Example: with asset "ufutures" and a symbol whose permission contains only "martin", the
        // spot branches are skipped. At most a ufutures martin robot is added, and only if its
        // flag is on.
        supportExchanges?.forEach { config ->
            if (config.exchange == exchange) {
                val isLevelGridStrategyOpen = Exchange.isGrid2SpotEnabled(config)
                if (isLevelGridStrategyOpen && (asset == null || asset == "spot")) {
                    if (spotSymbol?.permission.isNullOrEmpty() || spotSymbol?.permission?.contains("grid2") == true) {
                        list.add(StrategyRobot(exchange, "spot", "grid2"))
                    }
                }
                val isUfuturesMartinOpen = Exchange.isMartinUfuturesEnabled(config)
                if (isUfuturesMartinOpen && (asset == null || asset == "ufutures")) {
                    if (futuresSymbol?.permission.isNullOrEmpty() || futuresSymbol?.permission?.contains("martin") == true) {
                        list.add(StrategyRobot(exchange, "ufutures", "martin"))
                    }
                }
                val isUfuturesLevelGridStrategyOpen = Exchange.isGrid2UfuturesEnabled(config)
                if (isUfuturesLevelGridStrategyOpen && (asset == null || asset == "ufutures")) {
                    if (futuresSymbol?.permission.isNullOrEmpty() || futuresSymbol?.permission?.contains("grid2") == true) {
                        list.add(StrategyRobot(exchange, "ufutures", "grid2"))
                    }
                }
                val isHedgeGridOpen = Exchange.isHedgedgridUfuturesEnabled(config)
                if (isHedgeGridOpen && (asset == null || asset == "ufutures")) {
                    if (futuresSymbol?.permission.isNullOrEmpty() || futuresSymbol?.permission?.contains("hedgedgrid") == true) {
                        list.add(StrategyRobot(exchange, "ufutures", "hedgedgrid"))
                    }
                }
            }
        }
        return list
    }

    /** 查找特定交易对信息 */
    fun findSupportSymbol(exchange: String, asset: String, symbol: String): SupportSymbol? {
        val symbolList = supportSymbols ?: return null
        for (s in symbolList) {
            // 现货交易对的 asset 字段可能为空
            val isSpot = s.exchange == exchange && asset == "spot" && s.asset.isNullOrEmpty()
            val isAssetMatch = s.exchange == exchange && s.asset == asset
            if (isSpot || isAssetMatch) {
                if (symbol.equals(s.symbol, ignoreCase = true)) {
                    return s
                }
            }
        }
        return null
    }

    fun listSupportSymbols(exchange: String, asset: String, quote: String?, strategy: String? = null): MutableList<SupportSymbol> {
        val list = mutableListOf<SupportSymbol>()
        supportSymbols?.forEach {
            val isSpot = it.exchange == exchange && asset == "spot" && it.asset.isNullOrEmpty()
            val isAssetMatch = it.exchange == exchange && it.asset == asset
            if (isSpot || isAssetMatch) {
                // The strategy filter uses the same permission rule as listRobots. The quote must
                // match exactly, case included, unless quote is null or empty, in which case every
                // quote is kept.
                if (strategy != null && !it.permission.isNullOrEmpty() && !it.permission.contains(strategy)) {
                    return@forEach
                }
                if (quote.isNullOrEmpty() || it.quote == quote) {
                    list.add(it)
                }
            }
        }
        return list
    }

    fun listMartinSets(asset: String?): MutableList<MartinSet> {
        val list = mutableListOf<MartinSet>()
        martinSets?.forEach {
            // A null or empty asset returns every cached martin set, and a null cache returns an
            // empty list.
            if (asset.isNullOrEmpty() || it.asset == asset) {
                list.add(it)
            }
        }
        return list
    }

    fun listAssetTypes(exchange: String): MutableList<String> {
        val list = mutableListOf<String>()
        // Spot is always listed, even for an exchange with no config entry. Futures are added only
        // when the first matching config enables them.
        list.add("spot")
        val config = supportExchanges?.firstOrNull { it.exchange == exchange } ?: return list
        if (Exchange.isUfuturesEnabled(config)) {
            list.add("ufutures")
        }
        return list
    }

    fun findLogo(exchange: String, asset: String?, symbol: String): String? {
        // The symbol is resolved from the supported list first and then from all known symbols.
        // The logo is then taken from the first cached entry, on any exchange, whose base asset
        // matches case-insensitively and whose logo is non-empty.
        val symbol1 = ExchangeDataCenter.instance.findSupportedSymbol(exchange, asset, symbol)
            ?: ExchangeDataCenter.instance.findSymbol(exchange, asset, symbol)
        if (symbol1 == null) {
            return null
        }
        supportSymbols?.forEach {
            if (symbol1.baseAsset?.equals(ExchangeDataCenter.instance.getBaseAsset(it.exchange, it.asset, it.symbol), ignoreCase = true) == true && it.logo.isNotEmpty()) {
                return it.logo
            }
        }
        return null
    }

    fun withPrefix(account: String?): String? {
        // Null and empty input are returned unchanged rather than prefixed, so isSystemAccount can
        // reject them separately.
        if (account.isNullOrEmpty()) {
            return account
        }
        return "${prefix}${account}"
    }

    /** 是否为系统账号（带前缀的 support/admin/trade 等） */
    fun isSystemAccount(account: String?): Boolean {
        if (account.isNullOrEmpty()) {
            return false
        }
        return account == withPrefix("support") ||
                account == withPrefix("admin") ||
                account == withPrefix("trade") ||
                account == withPrefix("activity") ||
                account == withPrefix("follow") ||
                account == withPrefix("like") ||
                account == withPrefix("comment")
    }

    /**
     * This returns null, not an empty list, when nothing has been cached. The result keeps only
     * exchanges on the hard-coded allowlist.
     */
    fun filterSupportedExchanges(): List<SupportExchange>? = supportExchanges?.filter { isSupportedExchange(it.exchange) }

    /**
     * If the cache has duplicate entries for one exchange, findLast makes the last one win.
     * listAssetTypes takes the first one instead.
     */
    fun findSupportExchange(exchange: String): SupportExchange? = supportExchanges?.findLast { it.exchange == exchange }

    fun listSupportQuotes(exchange: String, asset: String): MutableList<SupportQuote> {
        val list = mutableListOf<SupportQuote>()
        val quoteList = supportQuotes ?: return list
        for (q in quoteList) {
            // Quotes use the same asset rule as findSupportSymbol: a spot request also accepts
            // entries with an empty asset.
            val isSpot = q.exchange == exchange && asset == "spot" && q.asset.isNullOrEmpty()
            val isAssetMatch = q.exchange == exchange && q.asset == asset
            if (isSpot || isAssetMatch) {
                list.add(q)
            }
        }
        return list
    }

    /**
     * 统一的最小金额计算
     * @param quoteAsset 报价资产(如USDT、BTC)
     */
    fun resolveMinAmount(exchange: String, quoteAsset: String, symbol: String? = null): String? {
        // 1. 从支持的计价币列表获取(spot, firstAmountSgt)
        val quoteList = listSupportQuotes(exchange, "spot")
        var amount: String? = null
        for (q in quoteList) {
            // Only spot quotes are considered here, whatever the caller's asset. The first quote
            // whose name matches ignoring case supplies firstAmountSgt.
            if (q.quote.equals(quoteAsset, true) && (q.asset.isNullOrEmpty() || q.asset == "spot")) {
                amount = q.firstAmountSgt
                break
            }
        }
        // 2. 默认精度（有交易对时按交易对取，否则从该计价币下的交易对取，缺省为 8）
        val defaultDecimal = if (symbol != null) {
            ExchangeDataCenter.instance.getPriceDigits(exchange, "spot", symbol)
        } else {
            ExchangeDataCenter.instance.findSupportedSymbolByQuoteAsset(exchange, "spot", quoteAsset)?.priceDigits ?: 8
        }
        // 3. 如果为空或为0，使用默认值
        if (amount.isNullOrEmpty() || amount.toDouble() == 0.0) {
            amount = when (quoteAsset) {
                "USDT" -> "15"
                "BTC" -> "0.0002"
                "ETH" -> "0.0075"
                "IDR" -> "100000"
                else -> {
                    // 有交易对时按交易对取最小下单额，否则按计价币取
                    if (symbol != null) ExchangeDataCenter.instance.getMinOrderNotional(exchange, symbol)
                    else ExchangeDataCenter.instance.getMinNotionalByQuote(exchange, quoteAsset)
                }
            }
        }
        // 4. 格式化输出
        if (!amount.isNullOrEmpty() && amount.toDouble() != 0.0) {
            // Rounding up keeps the amount from dropping below the minimum. For example, "15.0031"
            // at scale 2 becomes 15.01 and prints as "15.01", while "15" at scale 8 becomes
            // 15.00000000 and prints as "15" after stripping zeros.
            amount = BigDecimal(amount).setScale(defaultDecimal, RoundingMode.UP).stripTrailingZeros().toPlainString()
        }
        return amount
    }

    // ==================== 辅助方法 ====================

    /**
     * 检查是否为支持的交易所
     */
    fun isSupportedExchange(exchange: String): Boolean {
        // This is a hard-coded allowlist of nine exchange keys, independent of the server-sent
        // supportExchanges list, and both migration and saveSupportExchanges filter through it.
        return exchange == "binance" ||
                exchange == "huobi" ||
                exchange == "okx" ||
                exchange == "bybit" ||
                exchange == "coinbasepro" ||
                exchange == "kraken" ||
                exchange == "obnetec" ||
                exchange == "kucoin" ||
                exchange == "mexc"
    }

    fun getTimestamps(method: String): List<Long>? =
        timestamps[method]

    fun formatAmount(number: String?): String {
        // A missing rate or amount yields the literal "0" without calling NumberUtil.
        if (rate == null || number.isNullOrEmpty()) {
            return "0"
        }

        // The rate goes through its String form so the BigDecimal holds the short decimal text
        // rather than the binary expansion of the double. For example, "2" times 7.1 gives 14.2,
        // which is then formatted for the saved currency.
        val bigDecimal = number.toBigDecimal().multiply(rate!!.toString().toBigDecimal())
        val decimal = bigDecimal.toPlainString()

        return NumberUtil.formatCurrency(decimal, currency.uppercase())
    }

    // 程序运行期间记录调用时间
    fun recordTimestamp(method: String) {
        // A fresh list is built from the old entries plus the current millisecond time and then
        // stored in place of the old one, so lists handed out earlier by getTimestamps are not
        // modified.
        val list = mutableListOf<Long>()
        getTimestamps(method)?.let {
            list.addAll(it)
        }
        list.add(System.currentTimeMillis())
        timestamps[method] = list
    }

    fun saveActiveFee(activeFee: String) {
        this.activeFee = activeFee
        DataStoreHelper.putString("SP_ACTIVE_FEE", activeFee)
    }

    fun saveAreaCodes(areaCodes: List<SupportArea>?) {
        this.areaCodes = areaCodes
        DataStoreHelper.putString("SP_AREA_CODE_LIST", Gson().toJson(areaCodes))
    }

    fun saveCurrency(currency: String) {
        this.currency = currency
        DataStoreHelper.putString("SP_CURRENCY", currency)
    }

    fun saveCurrencies(currencies: List<Currency>?) {
        this.currencies = currencies
        DataStoreHelper.putString("SP_CURRENCY_LIST", Gson().toJson(currencies))
    }

    fun switchExchange(exchange: String) {
        this.exchange = exchange
        DataStoreHelper.putString("SP_EXCHANGE", exchange)
        // The event is posted after the value is both set and persisted, so listeners that read
        // exchange see the new choice.
        App.post(EventMessage(EventCode.REFRESH_EXCHANGE))
    }

    fun saveInviteHost(inviteHost: String) {
        this.inviteHost = inviteHost
        DataStoreHelper.putString("SP_INVITE_HOST", inviteHost)
    }

    fun saveLocations(locations: List<Location>?) {
        this.locations = locations
        DataStoreHelper.putString("SP_LOCATION_LIST", Gson().toJson(locations))
    }

    fun saveSupportExchanges(value: List<SupportExchange>?) {
        // The list is cached and persisted before the current exchange is checked. A null value is
        // stored as Gson's JSON for null and never triggers a switch.
        supportExchanges = value
        DataStoreHelper.putString("SP_SUPPORT_EXCHANGE", Gson().toJson(value))
        // 当前交易所不再受支持时，切换到 binance 或第一个受支持的交易所
        val exchangeList = ArrayList<String>()
        value?.forEach {
            if (isSupportedExchange(it.exchange)) {
                exchangeList.add(it.exchange)
            }
        }
        // Example: if the supported keys are A and B and the current exchange is C, the default
        // exchange is chosen when present, otherwise A. An empty filtered list leaves the current
        // exchange untouched.
        if (exchangeList.isNotEmpty() && !exchangeList.contains(exchange)) {
            switchExchange(if (exchangeList.contains("binance")) "binance" else exchangeList[0])
        }
    }

    fun saveSupportQuotes(supportQuotes: List<SupportQuote>?) {
        this.supportQuotes = supportQuotes
        DataStoreHelper.putString("SP_SUPPORT_QUOTES", Gson().toJson(supportQuotes))
    }

    fun saveSupportSymbols(supportSymbols: List<SupportSymbol>?) {
        this.supportSymbols = supportSymbols
        DataStoreHelper.putString("SP_SUPPORT_SYMBOLS", Gson().toJson(supportSymbols))
    }

    fun saveMartinSets(list: List<MartinSet>) {
        martinSets = list
        DataStoreHelper.putString("SP_SYSTEM_MARTIN_LIST", Gson().toJson(list))
    }

    fun addArticleBlacklist(articleId: String) {
        // Duplicates are not checked, so adding the same id twice stores it twice. The whole list
        // is rewritten under the current user's key on every add.
        articleBlacklist.add(articleId)
        DataStoreHelper.putString("${UserDataCenter.getInstance().user?.id}_SP_ARTICLE_BLACKLIST", Gson().toJson(articleBlacklist))
        App.post(EventMessage(EventCode.ADD_ARTICLE_BLACKLIST))
    }

    fun addArticleCommentBlacklist(commentId: String) {
        articleCommentBlacklist.add(commentId)
        DataStoreHelper.putString("${UserDataCenter.getInstance().user?.id}_SP_ARTICLE_COMMENT_BLACKLIST", Gson().toJson(articleCommentBlacklist))
        App.post(EventMessage(EventCode.ADD_ARTICLE_COMMENT_BLACKLIST))
    }

    fun addInstructorCommentBlacklist(commentId: String) {
        instructorCommentBlacklist.add(commentId)
        DataStoreHelper.putString("${UserDataCenter.getInstance().user?.id}_SP_INSTRUCTOR_COMMENT_BLACKLIST", Gson().toJson(instructorCommentBlacklist))
        App.post(EventMessage(EventCode.ADD_INSTRUCTOR_COMMENT_BLACKLIST))
    }

}
