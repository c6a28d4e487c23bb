/*
 * Collects optional event callbacks through a small DSL. configure builds a fresh Callbacks, runs
 * the block on it, then stores it in builder, replacing any earlier set.
 */
package app.floatwindow

import android.view.MotionEvent
import android.view.View

class FloatEventBuilder {
    /**
     * Reading this before configure has run throws UninitializedPropertyAccessException.
     */
    lateinit var builder: Callbacks

    fun configure(block: Callbacks.() -> Unit) {
        val cb = Callbacks()
        cb.block()
        builder = cb
    }

    inner class Callbacks {
        var onShow: ((View?) -> Unit)? = null
        var onHide: ((View?) -> Unit)? = null
        var onDismiss: (() -> Unit)? = null

        var onDrag: ((View) -> Unit)? = null

        var onTouch: ((View, MotionEvent) -> Unit)? = null

        var onTouchEvent: ((View?, MotionEvent?) -> Unit)? = null

        var onPermission: ((granted: Boolean, denied: String?, view: View?) -> Unit)? =
            null

        /**
         * Same as assigning onTouchEvent; lets a configure block pass the handler as a trailing
         * lambda.
         */
        fun touchEvent(action: (View?, MotionEvent?) -> Unit) {
            onTouchEvent = action
        }

        fun drag(action: (View) -> Unit) {
            onDrag = action
        }
    }
}
