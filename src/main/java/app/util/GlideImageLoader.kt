/*
 * Supplies the image browser's loader: it fetches a URL as a bitmap into the given ImageView,
 * fit-centered, with the placeholder-image drawable shown on error. It also hides the separate
 * placeholder view once the request ends, whether it succeeds or fails.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elmevex.royalq.R

import com.maning.imagebrowserlibrary.ImageEngine

class GlideImageLoader : ImageEngine {
    override fun loadImage(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        placeholderView: View?,
        errorView: View?
    ) {
        // Both context and imageView are unwrapped with !!, so a null for either throws
        // NullPointerException before any request starts.
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().fitCenter().error(R.drawable.bg_placeholder_image).override(Int.MIN_VALUE))
            .listener(HideOnLoadListener(placeholderView))
            .into(imageView!!)
    }

    /**
     * Hides the placeholder view on success and on failure; returning false leaves Glide to set
     * the bitmap or the error drawable on the target as usual.
     */
    private class HideOnLoadListener(private val view: View?) :
        RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            view?.visibility = View.GONE
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            view?.visibility = View.GONE
            return false
        }
    }
}
