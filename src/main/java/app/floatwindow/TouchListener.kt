/*
 * Declares a one-method callback that is handed touch MotionEvents.
 */
package app.floatwindow

import android.view.MotionEvent

interface TouchListener {
    fun onTouch(event: MotionEvent)
}
