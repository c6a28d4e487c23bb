/*
 * Declares the app's HTTP API as a Retrofit interface, whose suspend methods Retrofit turns into
 * calls that must run inside a coroutine. Endpoints fall under four path prefixes: /sso for
 * accounts and security, /fapi for trading, wallet, community and instructors, /papi for price
 * alerts, and /oapi for the currency rate. Results come back either wrapped in ApiResult or
 * ApiListResult, or as a raw JsonObject the caller must inspect. Most writes send a JsonObject
 * body the caller builds. Every path starts with a slash, so Retrofit resolves it from the base
 * URL's host root and drops any path segment in the base URL.
 */
package api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmevex.royalq.net.model.ApiListResult
import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.circle.model.ArticleComment
import com.elmevex.royalq.ui.circle.model.Circle
import com.elmevex.royalq.ui.circle.model.CircleArticle
import com.elmevex.royalq.ui.circle.model.CircleMember
import com.elmevex.royalq.ui.circle.model.CircleRank
import com.elmevex.royalq.ui.circle.model.CircleTimeRank
import com.elmevex.royalq.ui.home.model.Banner
import com.elmevex.royalq.ui.home.model.CollectSymbol
import com.elmevex.royalq.ui.home.model.Notification
import com.elmevex.royalq.ui.home.model.ProfitBanner
import com.elmevex.royalq.ui.home.model.SupportExchange
import com.elmevex.royalq.ui.home.model.SupportQuote
import com.elmevex.royalq.ui.home.model.UserGroup
import com.elmevex.royalq.ui.market.model.PriceSubscribe
import com.elmevex.royalq.ui.market.model.SubscribeMsg
import com.elmevex.royalq.ui.member.model.Account
import com.elmevex.royalq.ui.member.model.Activate
import com.elmevex.royalq.ui.member.model.AddressBook
import com.elmevex.royalq.ui.member.model.ArticleLike
import com.elmevex.royalq.ui.member.model.Asset
import com.elmevex.royalq.ui.member.model.AssetAddress
import com.elmevex.royalq.ui.member.model.Captcha
import com.elmevex.royalq.ui.member.model.Certification
import com.elmevex.royalq.ui.member.model.CommentMe
import com.elmevex.royalq.ui.member.model.Currency
import com.elmevex.royalq.ui.member.model.DayIncomeCount
import com.elmevex.royalq.ui.member.model.DayIncomeExchange
import com.elmevex.royalq.ui.member.model.ExchangeApi
import com.elmevex.royalq.ui.member.model.Instructor
import com.elmevex.royalq.ui.member.model.InstructorComment
import com.elmevex.royalq.ui.member.model.InstructorDetail
import com.elmevex.royalq.ui.member.model.InstructorReward
import com.elmevex.royalq.ui.member.model.InstructorStudent
import com.elmevex.royalq.ui.member.model.Location
import com.elmevex.royalq.ui.member.model.PriceNoticeConfig
import com.elmevex.royalq.ui.member.model.ProfitOrder
import com.elmevex.royalq.ui.member.model.ProxyIp
import com.elmevex.royalq.ui.member.model.SecurityLog
import com.elmevex.royalq.ui.member.model.SupportArea
import com.elmevex.royalq.ui.member.model.TeamIncomeCount
import com.elmevex.royalq.ui.member.model.Transfer
import com.elmevex.royalq.ui.member.model.TrustDevice
import com.elmevex.royalq.ui.member.model.UserBean
import com.elmevex.royalq.ui.strategy.model.MartinSet
import com.elmevex.royalq.ui.strategy.model.MartinSetRequest
import com.elmevex.royalq.ui.strategy.model.StrategyCycle
import com.elmevex.royalq.ui.strategy.model.StrategyPool
import com.elmevex.royalq.ui.strategy.model.StrategySymbol

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit 接口定义
 */
interface ApiService {

    // ---------- 认证 / 登录 ----------
    /** 登录 */
    @POST("/sso/users/login")
    suspend fun login(@Body request: JsonObject): ApiResult<UserBean>

    /** 登录验证码校验 */
    @POST("/sso/users/login/codeCheck")
    suspend fun checkLoginCode(@Body request: JsonObject): ApiResult<UserBean>

    /** 用户注册 */
    @POST("/sso/users/signup")
    suspend fun signUp(@Body request: JsonObject): ApiResult<UserBean>

    /** 图形验证码 */
    @GET("/sso/captcha")
    suspend fun getCaptcha(): Captcha

    // ---------- 用户 SSO ----------
    /** 用户邮箱重置密码 */
    @POST("/sso/users/pwd/reset/to_email")
    suspend fun resetPasswordByEmail(@Body request: JsonObject): JsonObject

    /** Get SSO host address */
    @GET("/sso/host")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun getHost(): ApiResult<String>

    /** 国家列表 */
    @GET("/sso/country")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun getCountries(): ApiListResult<List<Location>>

    /** 支持的手机号地区 */
    @GET("/sso/users/moblie/suppore/area")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun getSupportAreas(): ApiResult<List<SupportArea>>

    /** 获取当前用户信息 */
    @GET("/sso/user/me")
    suspend fun getCurrentUser(): ApiResult<UserBean>

    /** 用户搜索 */
    @POST("/sso/users/search")
    suspend fun searchUsers(@Body request: JsonObject): ApiResult<JsonArray>

    /** 根据ID获取用户信息 */
    @GET("/sso/user/{id}")
    suspend fun getUserById(@Path("id") id: String?): ApiResult<UserBean>

    /** 设置提现密码 */
    @POST("/sso/users/fund_pwd/reset")
    suspend fun resetFundPassword(@Body request: JsonObject): JsonObject

    /** 绑定邮箱 */
    @POST("/sso/users/email/update")
    suspend fun updateEmail(@Body request: JsonObject): JsonObject

    /** 绑定手机号 */
    @POST("/sso/users/mobile/update")
    suspend fun updateMobile(@Body request: JsonObject): JsonObject

    /** 取消绑定手机号 */
    @POST("/sso/users/mobile/cancel")
    suspend fun cancelMobile(@Body request: JsonObject): JsonObject

    /** 修改密码 */
    @POST("/sso/users/pwd/update")
    suspend fun updatePassword(@Body request: JsonObject): JsonObject

    /** 上传图片 */
    @Multipart
    @POST("/sso/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): JsonObject

    /** 上传用户图片 */
    @Multipart
    @POST("/sso/users/image")
    suspend fun uploadUserImage(@Part image: MultipartBody.Part): JsonObject

    /** 检测邮箱是否被注册 */
    @POST("/sso/users/email/exist")
    suspend fun checkEmailExist(@Query("email") email: String?): ApiResult<JsonObject>

    /** 发送邮箱验证码 */
    @POST("/sso/users/verify/code/send")
    suspend fun sendVerifyCode(@Body request: JsonObject): JsonObject

    /** 邀请码信息 */
    @GET("/sso/users/invite/code")
    suspend fun getInviteCode(): ApiResult<JsonObject>

    /** 设置昵称 */
    @POST("/sso/users/nickname/update")
    suspend fun updateNickname(@Query("nick_name") nickName: String): JsonObject

    /** 更新用户设置 */
    @POST("/sso/users/setting")
    suspend fun updateSetting(@Body request: JsonObject): JsonObject

    /** 获取谷歌密钥 */
    @GET("/sso/users/google/secret")
    suspend fun getGoogleSecret(): ApiResult<String>

    /** 绑定谷歌认证 */
    @POST("/sso/users/google/bind2")
    suspend fun bindGoogle(@Body request: JsonObject): JsonObject

    /** 取消Google认证 */
    @POST("/sso/users/google/cancel")
    suspend fun cancelGoogle(@Body request: JsonObject): JsonObject

    /** 发送手机验证码 */
    @POST("/sso/users/mobile/code/send")
    suspend fun sendMobileCode(@Body request: JsonObject): JsonObject

    /** 系统邀请码 */
    @GET("/sso/users/system_invite_code")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getSystemInviteCodes(): ApiListResult<List<String>>

    /** 实名认证 */
    @POST("/sso/users/certification")
    suspend fun submitCertification(@Body request: JsonObject): JsonObject

    /** 更新实名认证 */
    @PUT("/sso/users/certification")
    suspend fun updateCertification(@Body request: JsonObject): JsonObject

    /** 实名认证列表 */
    @GET("/sso/users/certification")
    suspend fun getCertifications(): ApiListResult<List<Certification>>

    /** 扫码登录/确认 */
    @POST("/sso/users/scan/login")
    suspend fun loginByScan(@Body request: JsonObject): JsonObject

    // ---------- 配置 / 版本 ----------
    /** app配置 */
    @GET("/fapi/v1/config")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun sysConfig(@Query("name") name: String, @Query("type") type: String? = null): JsonObject

    /** 版本 */
    @GET("/sso/versions/android")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun getAndroidVersion(): ApiResult<JsonObject>

    // ---------- Telegram ----------
    @POST("/sso/users/telegram/code/send")
    suspend fun sendTelegramCode(@Body request: JsonObject): JsonObject

    /**
     * Unlike the code-send call above it, this is a GET with no input, and the token comes back as
     * the ApiResult's String payload.
     */
    @GET("/sso/users/telegram/bind_token")
    suspend fun getTelegramBindToken(): ApiResult<String>

    /**
     * Takes no body or parameters, so the request is the same on every call and the result must be
     * read from the returned JsonObject.
     */
    @POST("/sso/users/telegram/bind_cancel")
    suspend fun cancelTelegramBind(): JsonObject

    // ---------- FCM ----------
    @POST("/fapi/v1/fcm/set_token")
    suspend fun setFcmToken(@Body request: JsonObject): JsonObject

    /**
     * Removal goes through POST with a body rather than the DELETE verb, so the same JSON shape as
     * set_token can be reused by callers.
     */
    @POST("/fapi/v1/fcm/del_token")
    suspend fun deleteFcmToken(@Body request: JsonObject): JsonObject

    /**
     * Offset and limit are required for paging. A null type is left out of the query string by
     * Retrofit, so the request is not filtered by type.
     */
    @GET("/fapi/v1/fcm/msg")
    suspend fun getNotifications(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("type") type: String?
    ): ApiListResult<List<Notification>>

    /**
     * Declares no body or query, so the request carries nothing that names particular messages.
     */
    @POST("/fapi/v1/fcm/msg/read")
    suspend fun markMsgRead(): JsonObject

    // ---------- 账户 / 币种 ----------
    @GET("/fapi/v1/assets")
    suspend fun getAssets(): ApiListResult<List<Asset>>

    /**
     * A null userId drops the parameter from the URL rather than sending an empty value. The list
     * arrives in ApiResult, not the ApiListResult wrapper that getAssets uses.
     */
    @GET("/fapi/v1/account")
    suspend fun getAccounts(@Query("userId") userId: String?): ApiResult<List<Account>>

    /**
     * Same userId handling as getAccounts: null omits the query parameter.
     */
    @GET("/fapi/v1/user")
    suspend fun getExchangeApis(@Query("userId") userId: String?): ApiResult<List<ExchangeApi>>

    /**
     * The agentGroup value travels as a request header, not a query parameter, while exchange is
     * required in the query.
     */
    @GET("/fapi/v1/user/proxyip")
    suspend fun getProxyIps(
        @Header("royalq-group") agentGroup: String,
        @Query("exchange") exchange: String
    ): ApiResult<List<ProxyIp>>

    /**
     * The Cache-Control request header accepts a stored response up to 3600 seconds old, where an
     * HTTP cache is configured.
     */
    @GET("/sso/currencys")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun getCurrencies(): ApiListResult<List<Currency>>

    /**
     * Lives under the /oapi prefix and returns a raw JsonObject, so callers parse the rate fields
     * themselves.
     */
    @GET("/oapi/v1/currency/rate")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun getCurrencyRate(): JsonObject

    /**
     * Sends a caller-built JsonObject, and success or failure must be read from the raw response
     * object, as no result wrapper is applied.
     */
    @POST("/fapi/v1/withdraw4")
    suspend fun withdraw(@Body request: JsonObject): JsonObject

    /**
     * Returns the exchanges in the ApiListResult wrapper. No parameters, so every call asks for
     * the same list.
     */
    @GET("/fapi/v1/exchange")
    suspend fun getSupportExchanges(): ApiListResult<List<SupportExchange>>

    /** 获取钱包地址 */
    @GET("/fapi/v1/address")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getAssetAddress(
        @Query("asset") asset: String,
        @Query("chain") chain: String
    ): ApiResult<AssetAddress>?

    // ---------- 地址簿 ----------
    @GET("/fapi/v1/address_book")
    @Headers("Cache-Control: public, max-age=10")
    suspend fun getAddressBooks(): ApiListResult<List<AddressBook>>

    /**
     * POST on the same path as the cached GET adds an entry. The GET's ten-second max-age governs
     * how fresh a follow-up read must be.
     */
    @POST("/fapi/v1/address_book")
    suspend fun addAddressBook(@Body request: JsonObject): JsonObject

    /**
     * PUT on the same path updates an existing entry. Which entry is chosen depends on the
     * identifier the caller places in the JsonObject.
     */
    @PUT("/fapi/v1/address_book")
    suspend fun updateAddressBook(@Body request: JsonObject): JsonObject

    /**
     * Deletion uses POST to a /delete sub-path rather than the DELETE verb used by other endpoints
     * in this interface.
     */
    @POST("/fapi/v1/address_book/delete")
    suspend fun deleteAddressBook(@Body request: JsonObject): JsonObject

    /** 资金流水表 */
    @GET("/fapi/v1/transfer")
    suspend fun transfer(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("userId") userId: String?,
        @Query("type") type: String? = null,
        @Query("status") status: String? = null,
        @Query("kind") kind: String? = null,
        @Query("exchange") exchange: String? = null,
        @Query("min") min: String? = null,
        @Query("max") max: String? = null,
        @Query("asset") asset: String? = null
    ): ApiListResult<List<Transfer>>

    /** 资金流水表 2 */
    @GET("/fapi/v1/transfer_dw")
    suspend fun transferDw(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("userId") userId: String?,
        @Query("type") type: String? = null,
        @Query("status") status: String? = null,
        @Query("kind") kind: String? = null,
        @Query("exchange") exchange: String? = null,
        @Query("min") min: String? = null,
        @Query("max") max: String? = null,
        @Query("asset") asset: String? = null
    ): ApiListResult<List<Transfer>>

    // ---------- 资产划转 ----------
    @GET("/fapi/v1/transfer/count")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getTransferCount(
        @Query("type") type: String?,
        @Query("tag") tag: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiResult<TeamIncomeCount>?

    // ---------- 策略 ----------
    @GET("/fapi/v1/symbols")
    suspend fun getSymbols(
        @Query("exchange") exchange: String? = null,
        @Query("asset") asset: String? = null,
        @Query("strategy") strategy: String? = null,
        @Query("symbol") symbol: String? = null,
        @Query("type") type: String? = null,
        @Query("noTactics") noTactics: Boolean? = null,
        @Query("quote") quote: String? = null,
        @Query("setStatus") setStatus: String? = null
    ): ApiListResult<List<StrategySymbol>>

    /**
     * Both filters default to null, and Retrofit omits null query parameters, so calling with no
     * arguments requests quotes without exchange or asset filters.
     */
    @GET("/fapi/v1/symbols/quotes")
    suspend fun getSupportQuotes(
        @Query("exchange") exchange: String? = null,
        @Query("asset") asset: String? = null
    ): ApiListResult<List<SupportQuote>>

    /**
     * The type argument is required and has no default. Responses may be served from an HTTP cache
     * up to an hour old.
     */
    @GET("/sso/ads")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun getAds(@Query("type") type: String): ApiResult<List<Banner>>

    /**
     * The Boolean is sent as the text true or false through Retrofit's default string conversion.
     * Exchange and asset are optional filters.
     */
    @GET("/fapi/v1/symbol/with_collection")
    suspend fun getCollectSymbols(
        @Query("isGetSymbol") isGetSymbol: Boolean,
        @Query("exchange") exchange: String? = null,
        @Query("asset") asset: String? = null
    ): ApiResult<CollectSymbol>

    /**
     * Adding and removing a collection share one path, with the HTTP verb alone selecting the
     * action.
     */
    @POST("/fapi/v1/symbol/collection")
    suspend fun addSymbolCollection(@Body request: JsonObject): JsonObject

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody set is used to send the JSON payload.
     */
    @HTTP(method = "DELETE", path = "/fapi/v1/symbol/collection", hasBody = true)
    suspend fun deleteSymbolCollection(@Body request: JsonObject): JsonObject

    /**
     * Exchange, asset and strategy are mandatory, while a null symbol or orderBy is dropped from
     * the URL. The declared nullable result forces callers to handle null.
     */
    @GET("/fapi/v1/sync/symbol_star_open")
    @Headers("Cache-Control: public, max-age=5")
    suspend fun getSymbolStarOpen(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("exchange") exchange: String,
        @Query("asset") asset: String,
        @Query("strategy") strategy: String,
        @Query("symbol") symbol: String?,
        @Query("orderBy") orderBy: String?
    ): ApiListResult<List<StrategyPool>>?

    @GET("/fapi/v1/trade/24h_profit")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun get24hProfit(
        @Query("exchange") exchange: String,
        @Query("asset") asset: String,
        @Query("strategy") strategy: String
    ): ApiResult<JsonObject>?

    @GET("/fapi/v1/trade/set")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getTradeSet(
        @Query("exchange") exchange: String,
        @Query("symbol") symbol: String?,
        @Query("userId") userId: String?,
        @Query("asset") asset: String?
    ): ApiResult<List<MartinSet>>?

    @GET("/fapi/v1/trade/temp/set/system")
    @Headers("Cache-Control: public, max-age=5")
    suspend fun getSystemMartinSets(@Query("asset") asset: String): ApiResult<List<MartinSet>>?

    @GET("/fapi/v1/trade/temp/set")
    @Headers("Cache-Control: public, max-age=5")
    suspend fun getMartinSets(): ApiResult<List<MartinSet>>

    /**
     * The only body here typed as a model class rather than JsonObject, so its JSON shape comes
     * from the configured converter's serialization of MartinSetRequest.
     */
    @POST("/fapi/v1/trade/temp/set")
    suspend fun saveMartinSet(@Body request: MartinSetRequest): JsonObject

    /**
     * Uses the HTTP annotation with hasBody so the delete can send a JSON body naming what to
     * remove, on the same path as save and list.
     */
    @HTTP(method = "DELETE", path = "/fapi/v1/trade/temp/set", hasBody = true)
    suspend fun deleteMartinSet(@Body request: JsonObject): JsonObject

    /**
     * Declares limit before offset, the reverse of several other paged methods, so positional
     * callers must keep that order. Only asset may be null.
     */
    @GET("/fapi/v1/trade/strategy_finish_result")
    @Headers("Cache-Control: public, max-age=5")
    suspend fun getStrategyFinishResult(
        @Query("exchange") exchange: String,
        @Query("asset") asset: String?,
        @Query("strategy") strategy: String,
        @Query("symbol") symbol: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiListResult<List<StrategyCycle>>?

    // ---------- 价格推送 ----------
    @GET("/papi/v1/price/global_conf")
    suspend fun getPriceNoticeConfig(): ApiResult<PriceNoticeConfig>

    /**
     * Writing the global configuration uses POST on the same path as the GET above, with the new
     * settings in the caller's JsonObject.
     */
    @POST("/papi/v1/price/global_conf")
    suspend fun updateGlobalConf(@Body request: JsonObject): JsonObject

    /**
     * Exchange is required. Symbol and type default to null and are then omitted, so a call with
     * only an exchange lists every subscription for it.
     */
    @GET("/papi/v1/price/subscribe")
    suspend fun getPriceSubscribe(
        @Query("exchange") exchange: String,
        @Query("symbol") symbol: String? = null,
        @Query("type") type: String? = null
    ): ApiListResult<List<PriceSubscribe>>

    /**
     * Unlike the other write calls here, the created subscription is returned parsed as a
     * PriceSubscribe inside ApiResult.
     */
    @POST("/papi/v1/price/subscribe")
    suspend fun addPriceSubscribe(@Body request: JsonObject): ApiResult<PriceSubscribe>

    /**
     * Single and multiple deletion use separate paths, and both need the HTTP annotation with
     * hasBody to attach a JSON body to DELETE.
     */
    @HTTP(method = "DELETE", path = "/papi/v1/price/subscribe", hasBody = true)
    suspend fun deletePriceSubscribe(@Body request: JsonObject): JsonObject

    /**
     * The /mul path takes its own body shape from the caller, separate from the single-delete
     * endpoint above.
     */
    @HTTP(method = "DELETE", path = "/papi/v1/price/subscribe/mul", hasBody = true)
    suspend fun deletePriceSubscribeMul(@Body request: JsonObject): JsonObject

    /**
     * Paging values are nullable and omitted when null. The list arrives in ApiResult, not
     * ApiListResult, so callers unwrap a different type than for most lists.
     */
    @GET("/papi/v1/price/subscribe/tigMsg")
    suspend fun getSubscribeMsgs(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): ApiResult<List<SubscribeMsg>>

    // ---------- 社区 / 圈子 ----------
    @GET("/fapi/v1/group")
    @Headers("Cache-Control: public, max-age=10")
    suspend fun circleList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("joined") joined: String? = null,
        @Query("memShow") memShow: Boolean? = null,
        @Query("newArticleCount") newArticleCount: Boolean? = null,
        @Query("search") search: String? = null,
        @Query("uid") uid: String? = null,
        @Query("lang") lang: String? = null,
        @Query("sort") sort: Int? = null,
        @Query("gid") gid: String? = null
    ): ApiListResult<List<Circle>>

    /**
     * Shares its POST path with createGroupReturnId. This variant keeps the raw JsonObject, while
     * the other parses the reply as ApiResult with a String.
     */
    @POST("/fapi/v1/group")
    suspend fun createGroup(@Body request: JsonObject): JsonObject

    /**
     * Same request as createGroup, so either can be used depending on whether the caller needs the
     * result parsed for a String payload.
     */
    @POST("/fapi/v1/group")
    suspend fun createGroupReturnId(@Body request: JsonObject): ApiResult<String>

    /**
     * Join and quit are separate POST paths, each taking a caller-built JsonObject that identifies
     * the group.
     */
    @POST("/fapi/v1/group/join")
    suspend fun joinGroup(@Body request: JsonObject): JsonObject

    /**
     * Mirrors joinGroup's shape, so the same body layout can be reused with the other path.
     */
    @POST("/fapi/v1/group/quit")
    suspend fun quitGroup(@Body request: JsonObject): JsonObject

    /**
     * Paged member list where gid has no default and must be passed even when null. Status and
     * userId narrow the list only when non-null.
     */
    @GET("/fapi/v1/group/mem")
    suspend fun groupMember(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("gid") gid: String?,
        @Query("status") status: String? = null,
        @Query("userId") userId: String? = null
    ): ApiListResult<List<CircleMember>>

    /**
     * POST on the same path as the member listing adds members, with the details in the caller's
     * JsonObject.
     */
    @POST("/fapi/v1/group/mem")
    suspend fun addGroupMember(@Body request: JsonObject): JsonObject

    /**
     * No parameters, and the answer stays a JsonObject inside ApiResult, so the caller reads the
     * fields.
     */
    @GET("/fapi/v1/group/qualification")
    suspend fun getGroupQualification(): ApiResult<JsonObject>

    /**
     * The Kotlin parameter is named id but goes out as the gid query key, and a null value drops
     * it from the URL.
     */
    @GET("/fapi/v1/group/count")
    suspend fun getGroupCount(@Query("gid") id: String?): ApiResult<JsonObject>

    /**
     * Highlight is an Int, and when left null it is omitted, so the list is not filtered by
     * highlight state.
     */
    @GET("/fapi/v1/group/article")
    suspend fun articleList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("gid") gid: String? = null,
        @Query("highlight") highlight: Int? = null
    ): ApiListResult<List<CircleArticle>>

    /**
     * A null id omits the query parameter, so the server receives a detail request with no id.
     */
    @GET("/fapi/v1/group/article/detail")
    suspend fun getArticleDetail(@Query("id") id: String?): ApiResult<CircleArticle>

    /**
     * Creating and deleting articles share one path, with POST adding and a DELETE carrying a body
     * removing.
     */
    @POST("/fapi/v1/group/article")
    suspend fun addArticle(@Body request: JsonObject): JsonObject

    /**
     * Needs the HTTP annotation with hasBody because Retrofit's DELETE annotation cannot send a
     * request body.
     */
    @HTTP(method = "DELETE", path = "/fapi/v1/group/article", hasBody = true)
    suspend fun deleteArticle(@Body request: JsonObject): JsonObject

    /**
     * Comments are addressed by the aid query key. The optional sort string is passed through
     * unchanged when non-null.
     */
    @GET("/fapi/v1/group/article/comment")
    suspend fun articleCommentList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("aid") aid: String?,
        @Query("sort") sort: String? = null
    ): ApiListResult<List<ArticleComment>>

    /**
     * Same path as the comment listing, with POST adding and the DELETE below removing.
     */
    @POST("/fapi/v1/group/article/comment")
    suspend fun addArticleComment(@Body request: JsonObject): JsonObject

    /**
     * Uses the body-carrying DELETE form so the comment to remove can be named in the JSON
     * payload.
     */
    @HTTP(method = "DELETE", path = "/fapi/v1/group/article/comment", hasBody = true)
    suspend fun deleteArticleComment(@Body request: JsonObject): JsonObject

    /**
     * The highlight action has its own POST path, separate from the article create and delete
     * calls.
     */
    @POST("/fapi/v1/group/article/highlight")
    suspend fun highlightArticle(@Body request: JsonObject): JsonObject

    /**
     * Returns ApiResult with a List and is declared nullable, while the month and week variants
     * below use ApiListResult, so each needs its own unwrapping.
     */
    @GET("/fapi/v1/group/star/rank")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getStarRank(@Query("type") type: String): ApiResult<List<CircleRank>>?

    @GET("/fapi/v1/group/star/rank/month")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getStarRankMonth(@Query("type") type: String): ApiListResult<List<CircleTimeRank>>?

    @GET("/fapi/v1/group/star/rank/week")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getStarRankWeek(@Query("type") type: String): ApiListResult<List<CircleTimeRank>>?

    @GET("/fapi/v1/chat/group")
    suspend fun getUserGroups(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiListResult<List<UserGroup>>

    /**
     * Plain paged list with both paging values required and no filters.
     */
    @GET("/fapi/v1/group/article/comment_me")
    suspend fun getCommentMe(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiListResult<List<CommentMe>>

    /**
     * Same paging contract as getCommentMe, under the content path rather than the article path.
     */
    @GET("/fapi/v1/group/content/like_me")
    suspend fun getArticleLikeMe(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiListResult<List<ArticleLike>>

    /**
     * The like action is a POST whose target and state come from the caller-built JsonObject.
     */
    @POST("/fapi/v1/group/content/like")
    suspend fun likeArticle(@Body request: JsonObject): JsonObject

    /**
     * The complaint is a POST with a caller-built JsonObject and returns the raw response object.
     */
    @POST("/fapi/v1/group/complaint")
    suspend fun submitGroupComplaint(@Body request: JsonObject): JsonObject

    // ---------- 导师 ----------
    @GET("/fapi/v1/instructor")
    @Headers("Cache-Control: public, max-age=5")
    suspend fun instructorList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("lang") lang: String? = null,
        @Query("search") search: String? = null,
        @Query("userId") userId: String? = null,
        @Query("orderBy") orderBy: String? = null
    ): ApiListResult<List<Instructor>>

    /**
     * Cached up to five seconds where a cache exists. A null userId drops the parameter from the
     * URL.
     */
    @GET("/fapi/v1/instructor/detail")
    @Headers("Cache-Control: public, max-age=5")
    suspend fun getInstructorDetail(@Query("userId") userId: String?): ApiResult<InstructorDetail>

    /**
     * Declares limit before offset, like instructorList, so argument order differs from the
     * offset-first methods elsewhere.
     */
    @GET("/fapi/v1/instructor/student")
    @Headers("Cache-Control: public, max-age=5")
    suspend fun getInstructorStudents(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiListResult<List<InstructorStudent>>

    /**
     * UserId has no default and must be given, even as null. The star and cmtUserId filters apply
     * only when non-null.
     */
    @GET("/fapi/v1/instructor/comment")
    @Headers("Cache-Control: public, max-age=5")
    suspend fun instructorCommentList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("userId") userId: String?,
        @Query("star") star: String? = null,
        @Query("cmtUserId") cmtUserId: String? = null
    ): ApiListResult<List<InstructorComment>>

    /**
     * Returns a single InstructorReward object rather than a list wrapper. A null isTotalAmount
     * omits that flag from the query.
     */
    @GET("/fapi/v1/instructor/reward_list")
    @Headers("Cache-Control: public, max-age=5")
    suspend fun getInstructorRewardList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("isTotalAmount") isTotalAmount: Int?
    ): ApiResult<InstructorReward>

    /**
     * Applying as a student sends a JSON body, while removeStudent below sends none.
     */
    @POST("/fapi/v1/instructor/student_apply")
    suspend fun applyStudent(@Body request: JsonObject): JsonObject

    /**
     * Takes no body or parameters, so the request is identical on every call.
     */
    @POST("/fapi/v1/instructor/student_out")
    suspend fun removeStudent(): JsonObject

    /**
     * POST on the same path as the instructorList GET creates an instructor from the caller's
     * JsonObject.
     */
    @POST("/fapi/v1/instructor")
    suspend fun createInstructor(@Body request: JsonObject): JsonObject

    /**
     * Adding a comment and reviewing one use separate POST paths with their own body shapes.
     */
    @POST("/fapi/v1/instructor/comment")
    suspend fun addInstructorComment(@Body request: JsonObject): JsonObject

    /**
     * Review decisions travel in the caller's JsonObject on a path separate from comment creation.
     */
    @POST("/fapi/v1/instructor/comment_review")
    suspend fun reviewInstructorComment(@Body request: JsonObject): JsonObject

    // ---------- 用户 ----------
    @GET("/fapi/v1/user/counsellor")
    suspend fun getCounsellor(): ApiResult<JsonObject>

    /**
     * The renewal setting is sent as a JsonObject body, and the outcome must be read from the raw
     * response.
     */
    @POST("/fapi/v1/user/autoRenew")
    suspend fun setAutoRenew(@Body request: JsonObject): JsonObject

    /**
     * GET and POST share this path, with GET reading the state parsed as Activate.
     */
    @GET("/fapi/v1/user/activate")
    suspend fun getActivate(): ApiResult<Activate>

    /**
     * POST with no declared body on the same path as getActivate, so the request carries no caller
     * data.
     */
    @POST("/fapi/v1/user/activate")
    suspend fun activate(): JsonObject

    /**
     * The payload stays an untyped JsonObject inside ApiResult, so callers pick out fields by
     * name.
     */
    @GET("/fapi/v1/user/groceries")
    suspend fun getGroceries(): ApiResult<JsonObject>

    /**
     * The limit arrives as a String payload and may come from an HTTP cache up to sixty seconds
     * old.
     */
    @GET("/fapi/v1/user/warnLimit")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getWarnLimit(): ApiResult<String>

    /**
     * Setting uses POST on the same path as the cached GET, with the new value in the caller's
     * JsonObject.
     */
    @POST("/fapi/v1/user/warnLimit")
    suspend fun setWarnLimit(@Body request: JsonObject): JsonObject

    // ---------- 收益订单 ----------
    @GET("/fapi/v1/order/profit")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getProfitOrders(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("date") date: String?,
        @Query("asset") asset: String?
    ): ApiListResult<List<ProfitOrder>>

    /**
     * Only a limit is sent, with no offset, so the call always asks for the first page of banners.
     */
    @GET("/fapi/v1/order/rotation2")
    suspend fun getProfitBanners(@Query("limit") limit: Int): ApiListResult<List<ProfitBanner>>

    // ---------- 收益统计 ----------
    @GET("/fapi/v1/trade/count/day")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getDayIncomeCount(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("exchange") exchange: String?,
        @Query("asset") asset: String?
    ): ApiResult<DayIncomeCount>?

    @GET("/fapi/v1/trade/count/exchange_day")
    suspend fun getExchangeDayIncome(
        @Query("limit") limit: Int,
        @Query("asset") asset: String
    ): ApiResult<DayIncomeExchange>

    /**
     * All three filters are required, and the declared nullable result forces callers to handle
     * null.
     */
    @GET("/fapi/v1/trade/symbol_total_profit")
    @Headers("Cache-Control: public, max-age=60")
    suspend fun getSymbolTotalProfit(
        @Query("exchange") exchange: String,
        @Query("asset") asset: String,
        @Query("symbol") symbol: String
    ): ApiResult<JsonObject>?

    // ---------- 问题 ----------
    @GET("/sso/users/problem/all")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun getAllProblems(@Query("lang") lang: String?): ApiResult<JsonObject>

    /**
     * Unlike getAllProblems, takes no language parameter. Both responses may be cached for up to
     * an hour.
     */
    @GET("/sso/users/problem")
    @Headers("Cache-Control: public, max-age=3600")
    suspend fun getProblem(): ApiResult<JsonObject>

    /**
     * The Authorization value is passed per call as a header, and Retrofit skips a header whose
     * value is null.
     */
    @POST("/sso/users/problem")
    suspend fun submitProblem(
        @Body request: JsonObject,
        @Header("Authorization") authorization: String?
    ): JsonObject

    // ---------- 安全日志 ----------
    @GET("/sso/log/action")
    suspend fun getSecurityLogs(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiResult<List<SecurityLog>>

    /**
     * Read state is sent as a JSON body, while the log listing above is a paged GET.
     */
    @POST("/sso/log/action/read")
    suspend fun markActionRead(@Body request: JsonObject): JsonObject

    // ---------- 可信设备 ----------
    @GET("/sso/users/device/trust")
    suspend fun getTrustDevices(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("deviceId") deviceId: String?
    ): ApiListResult<List<TrustDevice>>

    /**
     * Same paging as getTrustDevices but with no deviceId filter, on the /group sub-path.
     */
    @GET("/sso/users/device/trust/group")
    suspend fun getTrustDeviceGroup(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiListResult<List<TrustDevice>>

    /**
     * Uses the plain DELETE annotation with no body, query or path values, so every call sends the
     * same request.
     */
    @DELETE("/sso/users/device/trust")
    suspend fun deleteTrustDevice(): JsonObject
}
