/*
 * Loads a page of circles matching a search term and hands the list to CircleSearchActivity
 * through the circles LiveData, which observe connects to updateCircleList.
 */
package com.elmevex.royalq.ui.circle.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmevex.royalq.databinding.ActivityCircleSearchBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.circle.CircleSearchActivity
import com.elmevex.royalq.ui.circle.model.Circle
import kotlinx.coroutines.launch

class CircleSearchActivityViewModel : BaseViewModel<ActivityCircleSearchBinding>() {

    val circles = MutableLiveData<List<Circle>>()

    fun loadCircles(loading: Boolean, offset: Int, limit: Int, search: String){
        if (loading){ showLoading() }
        viewModelScope.launch {
            // A null result from request leaves circles unchanged, so the activity keeps its
            // previous list.
            request({ apiService.circleList(offset, limit, null, false, null, search) })?.let { result -> circles.value = result.data.list }
            if (loading){ hideLoading() }
        }
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The smart cast requires a CircleSearchActivity; any other Activity throws
        // ClassCastException.
        activity as CircleSearchActivity
        circles.observe(owner){ activity.updateCircleList(it) }
    }

}
