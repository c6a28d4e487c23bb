/*
 * Base ViewModel that holds a view binding, lazily created network clients taken from the HttpUtil
 * singleton, a counter of running loads and a stream of request errors. The request and
 * grpcRequest wrappers run a suspend block and return its result, or null on failure. Failures
 * become ErrorInfo, which goes to the caller's callback if one is given and otherwise to the error
 * LiveData. Coroutine cancellation is rethrown, not reported. Each showLoading should be matched
 * by one hideLoading.
 */
package com.elmevex.royalq.ui.base

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import api.AnnounceService
import api.ApiService
import app.exchange.BinanceApi
import talvivel.Talvivel
import app.bybit.market.BybitMarketApi
import coinbase.CoinbaseApiService
import com.elmevex.royalq.net.HttpUtil
import com.elmevex.royalq.net.error.ApiException
import com.elmevex.royalq.net.grpc.GrpcRepository
import error.ErrorInfo
import htx.HtxApiService
import obnetec.ObnetecApi
import io.grpc.StatusRuntimeException
import kraken.KrakenApi
import app.exchange.kucoin.KuCoinApiService
import exchange.mexc.MexcApi
import okhttp3.OkHttpClient
import exchange.okx.OkxApi
import retrofit2.HttpException
import app.util.LogUtils
import kotlin.coroutines.cancellation.CancellationException

open class BaseViewModel<VB : ViewBinding> : ViewModel() {

    /**
     * Number of showLoading calls not yet matched by hideLoading; hideLoading keeps it from going
     * below zero.
     */
    private var requestCount = 0
    /**
     * bind must run before binding is read, or access throws.
     */
    lateinit var binding: VB

    /**
     * Each client is fetched from HttpUtil.instance on first access, and this ViewModel reuses
     * that object afterwards.
     */
    val okHttpClient: OkHttpClient by lazy { HttpUtil.instance.getOkHttpClient() }
    val apiService: ApiService by lazy { HttpUtil.instance.getApiService() }
    val announceService: AnnounceService by lazy { HttpUtil.instance.getThirdPartyApiService() }
    val grpcRepository: GrpcRepository by lazy { HttpUtil.instance.getGrpcService() }
    val binanceSpotService: BinanceApi by lazy { HttpUtil.instance.getBinanceSpotService() }
    val binanceFutureService: BinanceApi by lazy { HttpUtil.instance.getBinanceFutureService() }
    val htxSpotService: HtxApiService by lazy { HttpUtil.instance.getHtxSpotService() }
    val htxFutureService: HtxApiService by lazy { HttpUtil.instance.getHtxFutureService() }
    val okxApiService: OkxApi by lazy { HttpUtil.instance.getOkxApiService() }
    val bybitApiService: BybitMarketApi by lazy { HttpUtil.instance.getBybitApiService() }
    val krakenSpotService: KrakenApi by lazy { HttpUtil.instance.getKrakenSpotService() }
    val obnetecSpotService: ObnetecApi by lazy { HttpUtil.instance.getObnetecSpotService() }
    val coinbaseSpotService: CoinbaseApiService by lazy { HttpUtil.instance.getCoinbaseSpotService() }
    val kucoinSpotService: KuCoinApiService by lazy { HttpUtil.instance.getKucoinSpotService() }
    val mexcSpotService: MexcApi by lazy { HttpUtil.instance.getMexcSpotService() }

    /**
     * 请求时的loading参数
     */
    val loading: MutableLiveData<Int> = MutableLiveData()

    /**
     * 请求错误的参数
     */
    val error: MutableLiveData<ErrorInfo> = MutableLiveData()

    /**
     * 通用的请求错误处理
     */
    fun requestError(throwable: Throwable, showError: Boolean = true) {
        val errorInfo = ErrorInfo()
        when (throwable) {
            is ApiException -> {
                errorInfo.code = throwable.code
                errorInfo.msg = throwable.msg
            }

            is HttpException -> {
                errorInfo.code = throwable.code()
            }

            else -> {
                LogUtils.logError("error: ${throwable.message}", "okhttp")
            }
        }
        // This may still be turned off by postError's msg_id check.
        errorInfo.showToast = showError
        postError(errorInfo)
    }

    /**
     * 发送请求错误
     */
    fun postError(error: ErrorInfo) {
        // A message containing the "msg_id": key never shows a toast, whatever showError was. When
        // msg is null, the safe call yields null, which is not true, so the flag stays as it is.
        if (error.msg?.contains("\"msg_id\":") == true) {
            error.showToast = false
        }
        // postValue can be called from any thread. If several errors are posted before the main
        // thread runs, observers may only see the last one.
        this.error.postValue(error)
    }

    /**
     * Fragment 回调，默认不做处理
     */
    open fun observe(fragment: Fragment, owner: LifecycleOwner) {}

    /**
     * Activity 回调，默认不做处理
     */
    open fun observe(activity: Activity, owner: LifecycleOwner) {}


    fun bind(vb: VB) {
        this.binding = vb
    }

    /**
     * 累计加载动画+1
     */
    fun showLoading() {
        // Example: two overlapping requests post 1 and then 2. One hideLoading posts 1, and the
        // second posts 0.
        requestCount++
        loading.postValue(requestCount)
    }

    /**
     * 累计加载动画-1
     */
    fun hideLoading() {
        // An extra hideLoading at zero leaves the count at 0 but still posts 0.
        if (requestCount > 0) {
            requestCount--
        }
        loading.postValue(requestCount)
    }

    /**
     * grpc请求
     */
    suspend fun <T> grpcRequest(
        block: suspend () -> T,
        showError: Boolean = true,
        error: ((ErrorInfo) -> Unit)? = null,
    ): T? {
        return try {
            val data = block()
            LogUtils.logDebug("<-- $data", "Grpc")
            // Both 200 and 0 count as success for Talvivel.Response. Any other code is reported and
            // turns the result into null. Results of other types are returned unchecked.
            if (data is Talvivel.Response && data.code != 200L && data.code != 0L) {
                val errorInfo = ErrorInfo()
                // The Long response code is narrowed with toInt to fit ErrorInfo.code.
                errorInfo.code = data.code.toInt()
                errorInfo.msg = data.message
                errorInfo.showToast = showError
                if (error != null) {
                    // When a callback is given it replaces postError, so the msg_id toast rule is
                    // not applied.
                    error(errorInfo)
                } else {
                    postError(errorInfo)
                }
                null
            } else {
                data
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a request error.
            if (throwable is CancellationException) throw throwable
            LogUtils.logError("<-- ${throwable.message}", "Grpc")
            val errorInfo = ErrorInfo()
            errorInfo.showToast = showError
            // Only gRPC status errors carry a description. Every other failure is reported with
            // just showToast set.
            if (throwable is StatusRuntimeException) {
                errorInfo.msg = throwable.status.description
            }
            if (error != null) {
                error(errorInfo)
            } else {
                postError(errorInfo)
            }
            null
        }
    }


    /**
     * 普通请求，出错时交给 error 回调或通用错误处理
     */
    suspend fun <T> request(
        block: suspend () -> T,
        showError: Boolean = true,
        error: ((Throwable) -> Unit)? = null,
    ): T? {
        return try {
            block()
        } catch (throwable: Throwable) {
            // As in grpcRequest, cancellation must not reach the error callback or the error
            // LiveData.
            if (throwable is CancellationException) throw throwable
            if (error != null) {
                // The callback receives the raw throwable, while requestError maps it to ErrorInfo
                // before posting.
                error(throwable)
            } else {
                requestError(throwable, showError)
            }
            null
        }
    }

}
