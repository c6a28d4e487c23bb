/*
 * Measures the round-trip time to node URLs. Each URL gets one cached LiveData, and testNodeSpeed
 * posts either the elapsed milliseconds or -1 to it.
 */
package com.elmevex.royalq.ui.member.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.ActivityExchangeNodeSetBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request

class ExchangeNodeSetActivityViewModel : BaseViewModel<ActivityExchangeNodeSetBinding>() {
    var speedsByUrl = HashMap<String, MutableLiveData<Long>>()
    /**
     * Returns the same instance for a repeated URL, so observers keep receiving results from later
     * tests.
     */
    fun getNodeSpeedLiveData(url: String): MutableLiveData<Long> {
        if (!speedsByUrl.containsKey(url)) {
            speedsByUrl[url] = MutableLiveData()
        }
        return speedsByUrl.get(url)!!
    }

    /** Posts the request round-trip time in milliseconds, or -1 on failure. */
    fun testNodeSpeed(url: String) {
        val liveData = getNodeSpeedLiveData(url)
        // Taken before the coroutine starts, so dispatch delay counts too: for example, a start of
        // 1000 and a close at 1250 posts 250.
        val start = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                okHttpClient.newCall(Request.Builder().url(url).build()).execute().close()
                liveData.postValue(System.currentTimeMillis().minus(start))
            } catch (e: Exception) {
                // Any exception, such as a malformed URL or a network error, posts -1.
                liveData.postValue(-1)
            }
        }
    }

    fun clearNodeSpeeds() {
        // Observers of the removed LiveData get no further updates, because later calls create new
        // instances.
        speedsByUrl.clear()
    }
}
