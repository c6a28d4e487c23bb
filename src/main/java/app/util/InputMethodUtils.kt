/*
 * Hides or shows the soft keyboard for a given view through the system input method service, and
 * does nothing when that service cannot be obtained.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object InputMethodUtils {
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return
        manager.showSoftInput(view, 0)
    }
}
