/*
 * A view model whose methods each start a coroutine on the IO dispatcher to make network calls.
 * checkLastCoverTime searches recent filled strategy orders for the first one with a non-zero
 * layer and posts that order's creation time to lastCoverTime. checkLastCoverTime and getPosition
 * then switch to the main thread to call reloadAfterCheck.
 */
package com.elmevex.royalq.ui.strategy.vm
// Early thin repeat of MartinStrategyFragmentViewModel (MartinStrategyFragmentViewModel.kt is the full class); kept out of the build.

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MartinStrategyFragmentViewModel : BaseViewModel() {

    //  下环马时获取用户已激活账户, 获取激活费用
    fun checkBalanceEnoughToActivate() {
        viewModelScope.launch(Dispatchers.IO) {
            request {
                apiService.getAccounts(UserDataCenter.instance().user?.id)
            }
            // 获取激活费用
            val activeFeeResult = request {
                apiService.getSupportQuotes("activate_cost")
            }
        }
    }

    fun checkBalanceEnoughToStart() {
        viewModelScope.launch(Dispatchers.IO) {
            request {
                apiService.getAccounts(UserDataCenter.instance().user?.id)
            }
        }
    }

    fun checkLastCoverTime(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        positionSide: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only a short futures position queries SELL orders; spot, long or null sides query
            // BUY. For example, asset "ufutures" with "SHORT" gives "SELL", while "spot" with
            // "SHORT" gives "BUY".
            val side = if (asset == "ufutures" && positionSide == "SHORT") "SELL" else "BUY"
            val rsp = request {
                grpcRepository.getStrategyOrders2(
                    exchange,
                    asset,
                    strategy,
                    symbol,
                    0L,
                    10L,
                    side,
                    "FILLED"
                )
            }
            // A null response posts nothing, but reloadAfterCheck below still runs.
            if (rsp != null) {
                // The first qualifying order in response order wins; any order whose layer is "0"
                // is skipped.
                val order = rsp.dataList.firstOrNull {
                    // 对于合约, 需要判断 positionSide 是否匹配
                    if (positionSide != null && it.asset == "ufutures") {
                        val extStr = it.extStr
                        // Unparseable extStr becomes null, so the positionSide comparison fails
                        // and that order is skipped.
                        val extObj = try {
                            Gson().fromJson<Map<String, Any>>(extStr, object : TypeToken<Map<String, Any>>() {}.type)
                        } catch (e: Exception) {
                            null
                        }
                        positionSide == extObj?.get("positionSide") as String? && it.layer != "0"
                    } else {
                        it.layer != "0"
                    }
                }
                // When no order matches, 0L is posted; the side travels with the time so observers
                // can tell long from short.
                lastCoverTime.postValue(Pair(positionSide, order?.createdAt ?: 0L))
            }
            // Runs after the request completes whether or not it succeeded.
            viewModelScope.launch(Dispatchers.Main) {
                reloadAfterCheck()
            }
        }
    }

    fun getPosition(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            request {
                grpcRepository.getPosition2(exchange, asset, strategy, symbol)
            }
            viewModelScope.launch(Dispatchers.Main) {
                reloadAfterCheck()
            }
        }
    }
}
