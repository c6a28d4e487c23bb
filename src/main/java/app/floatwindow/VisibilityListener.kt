/*
 * Declares a one-method callback told whether something is now shown or hidden.
 */
package app.floatwindow

interface VisibilityListener {
    fun onVisibilityChanged(show: Boolean)
}
