/*
 * Fetches a page of notifications and delivers it to NotificationFragment through LiveData.
 * getNotificationList stores each fetched list, and observe forwards every stored list to the
 * fragment once registered.
 */
package com.elmevex.royalq.ui.home.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.FragmentNotificationBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.NotificationFragment
import com.elmevex.royalq.ui.home.model.Notification
import kotlinx.coroutines.launch

class NotificationFragmentViewModel : BaseViewModel<FragmentNotificationBinding>() {

    private val notifications = MutableLiveData<List<Notification>>()

    fun getNotificationList(loading: Boolean, offset: Int, limit: Int, type: String?) {
        // The same flag gates hideLoading below, keeping show and hide paired.
        if (loading) showLoading()
        viewModelScope.launch {
            request({ apiService.getNotifications(offset, limit, type) })?.let {
                notifications.value = it.data.list!!
            }
            if (loading) hideLoading()
        }
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Precondition: the fragment must be a NotificationFragment, or the cast throws
        // ClassCastException.
        val notificationFragment = fragment as NotificationFragment
        notifications.observe(owner, Observer {
            // toMutableList hands the fragment its own copy.
            notificationFragment.showNotifications(it.toMutableList())
        })
    }


}
