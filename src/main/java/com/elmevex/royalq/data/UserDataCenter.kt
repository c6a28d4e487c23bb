/*
 * Holds the signed-in user's session in memory and mirrors each change to DataStoreHelper string
 * keys, with lists and objects stored as Gson JSON. The single lazily created instance loads the
 * token, account, known accounts, user and exchange API list. Under keys prefixed by the user id
 * it also loads float-window symbols and collected symbol ids, then moves over any values left in
 * the older SpUtils preferences. Setters assign the field and then write the store, so getters
 * read memory only. When no user is set, the per-user key prefix is the text "null".
 */
package com.elmevex.royalq.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.net.client.RetrofitClient
import com.elmevex.royalq.ui.floatwindow.model.FloatSymbol
import com.elmevex.royalq.ui.home.model.SupportSymbol
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.member.model.UserBean
import app.util.SpUtils
import java.util.Calendar
import java.util.Date

class UserDataCenter private constructor() {

    var token: String? = null
        private set
    var account: String? = null
        private set
    /**
     * Every non-empty account passed to setAccount, without duplicates and in insertion order,
     * persisted as a JSON array.
     */
    val accountList: ArrayList<String> = ArrayList()
    var user: UserBean? = null
        private set
    var exchangeApis: ArrayList<ExchangeApi>? = null
        private set

    /**
     * These lists are vals that setters clear and refill in place, so references held elsewhere
     * see the new contents.
     */
    val floatSymbols = ArrayList<FloatSymbol>()
    val collectSymbolIds = ArrayList<String>()

    init {
        token = DataStoreHelper.getString("SP_ACCOUNT_TOKEN", "")
        account = DataStoreHelper.getString("SP_ACCOUNT", "")
        //all accounts of users
        val accountListStr = DataStoreHelper.getString("SP_ACCOUNT_LIST", "")
        if (accountListStr.isNotEmpty()) {
            val list = Gson().fromJson<List<String>>(
                accountListStr,
                object : TypeToken<List<String>>() {}.type
            )
            accountList.addAll(list)
        }

        //User basic information
        val userStr = DataStoreHelper.getString("SP_USER", "")
        if (userStr.isNotEmpty()) {
            this.user = Gson().fromJson(userStr, UserBean::class.java)
        }
        //Transaction API information
        val exchangeApisStr = DataStoreHelper.getString("SP_EXCHANGE_API_LIST", "")
        if (exchangeApisStr.isNotEmpty()) {
            this.exchangeApis = Gson().fromJson(exchangeApisStr, object : TypeToken<List<ExchangeApi>>() {}.type)
        }
        //Floating window symbol information
        val floatSymbolStr = DataStoreHelper.getString("${user?.id}_SP_FLOAT_TICKER_LIST", "")
        if (floatSymbolStr.isNotEmpty()) {
            val list: List<FloatSymbol> = Gson().fromJson(
                floatSymbolStr,
                object : TypeToken<List<FloatSymbol>>() {}.type
            )
            floatSymbols.addAll(list)
        }
        //Symbol ids collected by users
        val collectSymbolIdsStr = DataStoreHelper.getString("${user?.id}_SP_COLLECT_SYMBOL_IDS", "")
        if (collectSymbolIdsStr.isNotEmpty()) {
            val list: List<String> = Gson().fromJson(
                collectSymbolIdsStr,
                object : TypeToken<List<String>>() {}.type
            )
            collectSymbolIds.addAll(list)
        }

        // === Migrate old keys into new DataStore ===
        migrateLegacyStorage()
    }

    /**
     * Migrate SharedPreferences keys from SpUtils into the new DataStore
     * when the new values are missing and legacy values exist.
     */
    fun migrateLegacyStorage() {
        val sp = SpUtils.getDefault()
        val legacyAccount = sp.getString("sp_account")
        val legacyUserJson = sp.getString("sp_user")
        val legacyToken = sp.getString("sp_token")

        // If new account empty and legacy account exists -> migrate
        if (account.isNullOrEmpty() && !legacyAccount.isNullOrEmpty()) {
            setAccount(legacyAccount) // will also put into accountList
        }

        // If user not set in new storage and legacy user exists -> migrate
        if (user == null && !legacyUserJson.isNullOrEmpty()) {
            // parse and store the legacy user
            val legacyUser = Gson().fromJson(legacyUserJson, UserBean::class.java)
            if (legacyUser != null) {
                setUser(legacyUser)
                // also sync token
                setToken(legacyToken)
            }
        }

        // Clear legacy keys after migration
        if (!legacyAccount.isNullOrEmpty() ) {
            // Legacy keys are blanked whether or not they were migrated, so the next start finds
            // them empty and skips migration.
            sp.putString("sp_account", "")
        }
        if (!legacyToken.isNullOrEmpty()) {
            sp.putString("sp_token", "")
        }
        if (!legacyUserJson.isNullOrEmpty()) {
            sp.putString("sp_user", "")
        }
    }

    fun setToken(token: String?) {
        this.token = token
        // After a restart a null token reads back as "", which is why isTokenEmpty tests both
        // cases.
        DataStoreHelper.putString("SP_ACCOUNT_TOKEN", token ?: "")
    }

    fun isTokenEmpty(): Boolean {
        return token.isNullOrEmpty()
    }

    fun setAccount(account: String) {
        this.account = account
       DataStoreHelper.putString("SP_ACCOUNT", account)
        // A duplicate still becomes the current account; only the list write is skipped.
        if (accountList.contains(account)) return
        // An empty account is stored as current but never added to the list.
        if (account.isNotEmpty()) {
            accountList.add(account)
            DataStoreHelper.putString("SP_ACCOUNT_LIST", Gson().toJson(accountList))
        }
    }

    fun removeCurrentAccount() {
        // Clears the current account and removes it from the list; the user and token stay
        // untouched.
        removeAccount(account)
        DataStoreHelper.putString("SP_ACCOUNT", "")
        account = null
    }

    fun removeAccount(account: String?) {
        if (account.isNullOrEmpty()) return
        if (accountList.contains(account)) {
            accountList.remove(account)
            DataStoreHelper.putString("SP_ACCOUNT_LIST", Gson().toJson(accountList))
        }
    }

    fun clearUserData() {
        this.user = null
        this.token = null
        // A loaded API list is cleared in place; a null one stays null. Float and collected
        // symbols are cleared in memory only, and their per-user keys keep the data. The PIN is
        // also wiped, so no lock is shown on the next start.
        this.exchangeApis?.clear()
        this.floatSymbols.clear()
        this.collectSymbolIds.clear()
        DataStoreHelper.putString("SP_ACCOUNT_TOKEN", "")
        DataStoreHelper.putString("SP_USER", "")
        DataStoreHelper.putString("SP_PIN_PASSCODE", "")
        DataStoreHelper.putString("SP_EXCHANGE_API_LIST", "")
        RetrofitClient.clearHttpCache()
    }

    fun setUser(user: UserBean) {
        this.user = user
        DataStoreHelper.putString("SP_USER", Gson().toJson(user))
        // The currency falls back to "USD" when props or its currency is null.
        AppDataCenter.getInstance().saveCurrency(user.props?.currency ?: "USD")
    }

    fun setExchangeApis(exchangeApis: ArrayList<ExchangeApi>?) {
        this.exchangeApis = exchangeApis
        // Gson writes a null list as the JSON literal null, which loads back as null.
        DataStoreHelper.putString("SP_EXCHANGE_API_LIST", Gson().toJson(exchangeApis))
    }

    fun setFloatSymbols(tempFloatSymbols: List<FloatSymbol>) {
        this.floatSymbols.clear()
        this.floatSymbols.addAll(tempFloatSymbols)
        // The key uses the current user id, so a user should be set before this call.
        DataStoreHelper.putString("${user?.id}_SP_FLOAT_TICKER_LIST", Gson().toJson(tempFloatSymbols))
    }

    fun setCollectSymbolIds(symbolIds: List<String>?) {
        this.collectSymbolIds.clear()
        symbolIds?.let { collectSymbolIds.addAll(it) }
        // The in-memory list is serialized, so null is stored as an empty list.
        DataStoreHelper.putString("${user?.id}_SP_COLLECT_SYMBOL_IDS", Gson().toJson(collectSymbolIds))
    }

    /**
     * Returns the supported symbols that the user has collected
     */
    fun getSupportSymbols(exchange: String, asset: String, quote: String?, strategy: String? = null): MutableList<SupportSymbol> {
        // Keeps the order of the supported list; collected ids that are not in it are dropped.
        val symbols = AppDataCenter.getInstance().listSupportSymbols(exchange, asset, quote, strategy)
        val newSymbols = symbols.filter { collectSymbolIds.contains(it.id) }
        return newSymbols.toMutableList()
    }

    fun findExchangeApi(exchange: String): ExchangeApi? {
        return exchangeApis?.firstOrNull { it.exchange == exchange }
    }

    /**
     * Example: with a null list, saving an API creates a one-entry list. If no entry matches
     * (index -1), the API is appended. Passing null removes a matching entry. The list is
     * persisted in every case.
     */
    fun saveExchangeApi(exchange: String, exchangeApi: ExchangeApi?) {
        // index is null when exchangeApis was never loaded; then add creates a new list and
        // remove does nothing.
        val index = exchangeApis?.indexOfFirst { it.exchange == exchange }
        if (exchangeApi != null) {
            if (index != null && index != -1) {
                exchangeApis?.set(index, exchangeApi)
            } else {
                (exchangeApis ?: ArrayList<ExchangeApi>().also { exchangeApis = it }).add(exchangeApi)
            }
        } else {
            //Delete exchange api if it exists
            if (index != null && index != -1) {
                exchangeApis?.removeAt(index)
            }
        }
        DataStoreHelper.putString("SP_EXCHANGE_API_LIST", Gson().toJson(exchangeApis))
    }

    fun hasValidApiKey(): Boolean {
        // Returns true when any supported exchange with a non-empty name has a saved API with a
        // non-empty key; a null supported list gives false.
        return AppDataCenter.getInstance().filterSupportedExchanges()?.any { exchange ->
            exchange.exchange.isNotEmpty() && !findExchangeApi(exchange.exchange)?.apiKey.isNullOrEmpty()
        } ?: false

    }

    fun extendMembership() {
        user?.apply {
            // A null or zero level becomes 1, and any higher level is kept.
            userLevel = if (userLevel == null || userLevel == 0) 1 else userLevel
            autoRenew = true
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // The expiry is one year from now in epoch milliseconds, not one year from the old
            // expireAt.
            calendar.add(Calendar.YEAR, 1)
            expireAt = calendar.timeInMillis
            // Persists through saveUser rather than setUser, so the stored currency is not
            // touched.
            saveUser()
        }
    }

    fun saveUser() {
        val userStr = user?.let { Gson().toJson(it) }
        // With no user, an empty string is written, and the next load then leaves user null.
        DataStoreHelper.putString("SP_USER", userStr ?: "")
    }

    companion object {
        /**
         * The synchronized lazy makes concurrent first calls share one instance; its init reads
         * storage on the thread that calls first.
         */
        private val INSTANCE: UserDataCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserDataCenter() }
        fun getInstance(): UserDataCenter = INSTANCE
    }
}
