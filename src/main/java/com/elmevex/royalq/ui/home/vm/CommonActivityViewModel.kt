/*
 * Loads the saved home shortcut items and passes the chosen ones to the common-items screen.
 * getCommonList reads a JSON string from DataStoreHelper, or uses HomeCommon's default list when
 * nothing is saved. It filters that list against the supported items and posts the result to
 * LiveData, which observe links to setSelectedItems.
 */
package com.elmevex.royalq.ui.home.vm

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.databinding.ActivityCommonBinding
import com.elmevex.royalq.ui.base.BaseViewModel
import com.elmevex.royalq.ui.home.CommonActivity
import com.elmevex.royalq.ui.home.model.HomeCommon
import kotlinx.coroutines.launch

class CommonActivityViewModel : BaseViewModel<ActivityCommonBinding>() {

    private val commonItems = MutableLiveData<List<String>>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if the activity is not a CommonActivity.
        val mContext = activity as CommonActivity
        commonItems.observe(owner) { mContext.setSelectedItems(it) }
    }

    fun getCommonList() {
        viewModelScope.launch {
            val saveContent = DataStoreHelper.getString(
                "SP_HOME_COMMON",
                ""
            )
            // Gson parses with CommonListTypeToken so that the ArrayList<String> element type
            // survives generic erasure.
            val list =
                if (saveContent.isNotEmpty()) Gson().fromJson<ArrayList<String>>(
                    saveContent,
                    CommonListTypeToken().getType()
                ) else HomeCommon.getDefaultList()
            val selectedList = ArrayList<String>()
            val unselectedList = ArrayList<String>()
            //移除無效項目
            val iterable = list.iterator()
            while (iterable.hasNext()) {
                val item = iterable.next()
                // This keeps the saved order, drops unsupported items and stops at seven; for
                // example, nine supported saved items yield the first seven. Duplicates in the
                // saved list are not removed.
                if(HomeCommon.getSupportList().contains(item) && selectedList.size<7) {
                    selectedList.add(item)
                }
            }
            for(key in HomeCommon.getSupportList()) {
                if(!selectedList.contains(key)) {
                    unselectedList.add(key)
                }
            }
            commonItems.value = selectedList
        }
    }
}
