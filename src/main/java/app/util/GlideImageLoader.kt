package app.util

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.b_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.elmevex.royalq.R

import n6.a_2

class GlideImageLoader : a_2 {
    override fun a(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        placeholderView: View?,
        errorView: View?
    ) {
        // Both context and imageView are force-unwrapped, so a null either way throws before
        // loading.
        b_2.t(context!!)
            .j()
            .C0(url)
            .a(q0.g_2().k().j(R.drawable.bg_placeholder_image).U(Int.MIN_VALUE))
            .z0(HideOnLoadListener(placeholderView))
            .x0(imageView!!)
    }

    /**
     * Hides the placeholder view once loading ends, on success or failure alike.
     */
    private class HideOnLoadListener(private val view: View?) :
        q0.f_2<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: r0.h_2<Bitmap?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            view?.visibility = View.GONE
            // Returning false lets the target still receive the bitmap or error drawable.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: r0.h_2<Bitmap?>?,
            isFirstResource: Boolean
        ): Boolean {
            view?.visibility = View.GONE
            return false
        }
    }
}
