/*
 * Declares a contract for building enter and exit animators for a view shown through a
 * WindowManager, given its layout params and side pattern; either method may return null.
 */
package app.floatwindow

import android.animation.Animator
import android.view.View
import android.view.WindowManager

import com.lzf.easyfloat.enums.SidePattern

interface FloatAnimatorFactory {

    fun createEnterAnimator(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator?

    fun createExitAnimator(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator?


}
