/*
 * Keeps live activities in push order, newest last, to look one up, read the top one or finish
 * them all.
 */
package app.util

import android.app.Activity

import com.elmevex.royalq.ui.dialog.LoadingDialog

object ActivityStack {
    val activities = ArrayList<Activity>()

    /**
     * Only calls finish; entries stay in the list until remove is called for each.
     */
    fun finishAll() {
        for(activity in activities){
            if(!activity.isFinishing) activity.finish()
        }
    }

    /**
     * Returns the earliest pushed activity whose class is the given class or a subclass of it.
     */
    fun findActivity(activity : Class<*>): Activity?{
        return activities.firstOrNull {
            activity.isAssignableFrom(it.javaClass)
        }
    }

    fun getTop(): Activity? {
        if (activities.isEmpty()) {
            return null
        }
        return activities.last()
    }

    fun remove(activity: Activity) {
        // Clears any loading popup tied to this activity before dropping it.
        LoadingDialog.INSTANCE.removeLoadingPopup(activity)
        activities.remove(activity)
    }

    fun push(activity: Activity){
        activities.add(activity)
    }

}
