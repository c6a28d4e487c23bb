/*
 * Fetches a page of sync-set messages for the current user over gRPC on the IO dispatcher and
 * publishes them through syncMessages, which observe forwards to the StarMemberActivity's
 * showMembers. The loading indicator wraps the request only when the caller asks for it, and
 * observe must be called for results to reach the screen.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import talvivel.Talvivel
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.ActivityStarMemberBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.StarMemberActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StarMemberActivityViewModel: BaseViewModel<ActivityStarMemberBinding>() {

    val syncMessages = MutableLiveData<List<Talvivel.SyncSetMessage>>()

    /**
     * The offset and limit are widened to Long for the request, and the user id is passed as null
     * when no user is held.
     */
    fun getSyncFans(loading: Boolean,exchange:String, asset:String, strategy:String,offset:Int,limit:Int) {
        if (loading) {
            this.showLoading()
        }
        viewModelScope.launch(Dispatchers.IO) {
            val response = grpcRequest({
                grpcRepository.getSyncFans2(exchange,asset,strategy,
                    UserDataCenter.getInstance().user?.id,
                    offset.toLong(),
                    limit.toLong())
            })
            // postValue is needed because this runs off the main thread; a null response posts
            // nothing and leaves the previous list in place.
            response?.run {
                syncMessages.postValue(dataList)
            }
            // The loading indicator is dismissed on the main thread
            viewModelScope.launch(Dispatchers.Main) {
                if (loading) {
                    hideLoading()
                }
            }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws if this is attached to any other activity; after it, activity is
        // smart-cast so showMembers can be called.
        activity as StarMemberActivity
        syncMessages.observe(owner) {
            activity.showMembers(it)
        }
    }
}
