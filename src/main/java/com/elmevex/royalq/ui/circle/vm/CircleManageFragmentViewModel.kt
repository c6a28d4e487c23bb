/*
 * Fetches two circle lists through apiService.circleList in viewModelScope coroutines and
 * publishes them through LiveData. The observe override routes each list to a render method on the
 * fragment. Both loaders can show the base loading indicator around their request.
 */
package com.elmevex.royalq.ui.circle.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.databinding.FragmentCircleManageBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleManageFragment
import com.elmevex.royalq.ui.circle.model.Circle
import kotlinx.coroutines.launch

class CircleManageFragmentViewModel : BaseViewModel<FragmentCircleManageBinding>() {


    val userCircles = MutableLiveData<List<Circle>>()

    val joinedCircles = MutableLiveData<List<Circle>>()


    fun getJoinedCircleList(loading: Boolean, offset: Int, limit: Int) {
        if (loading) showLoading()
        viewModelScope.launch {
            val list = request({
                apiService.circleList(offset, limit, "1", false, true, null)
            })
            // A null result from request leaves joinedCircles unchanged, so the observer is not
            // called.
            list?.let { data -> joinedCircles.value = data.data.list }
            // This runs once request returns, whether or not it produced data.
            if (loading) hideLoading()
        }
    }

    fun getUserCircleList(loading: Boolean) {
        if (loading) showLoading()
        viewModelScope.launch {
            val list = request({
                // Asks for offset 0 and limit 10, filtered by the current user's id; with no user,
                // uid is null.
                apiService.circleList(
                    0, 10, null,
                    memShow = false, newArticleCount = false, null,
                    uid = UserDataCenter.getInstance().user?.id
                )
            })
            list?.let { data -> userCircles.value = data.data.list }
            if (loading) hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // This cast throws ClassCastException for any fragment other than CircleManageFragment.
        fragment as CircleManageFragment
        userCircles.observe(owner) {
            fragment.renderManagedCircles(it)
        }
        joinedCircles.observe(owner) {
            fragment.renderJoinedCircles(it)
        }
    }
}
