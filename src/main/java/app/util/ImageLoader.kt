package app.util

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.elmevex.royalq.R

/**
 * Wraps Glide for three kinds of load. A resource or a path is center-cropped, then rounded by
 * radius pixels. A user's avatar comes from a remote endpoint, with a default head image shown as
 * the placeholder and on error.
 */
object ImageLoader {
    /* ---------------- res -> ImageView ---------------- */
    fun loadResourceImage(
        context: Context,
        resId: Int,
        radius: Int,
        imageView: ImageView,
    ) {
        // The order of the transforms matters: cropping first means the corners are rounded on the
        // final bitmap that fills the view.
        Glide.with(context)
            .load(resId)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(imageView)
    }

    /* ---------------- path -> ImageView ---------------- */
    fun loadPathImage(
        context: Context,
        path: String,
        radius: Int,
        imageView: ImageView,
    ) {
        Glide.with(context)
            .load(path)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(imageView)
    }

    /**
     * A null userId is inserted into the query as the text "null".
     */
    fun loadAvatar(context: Context, imageView: ImageView, userId: String?, forceRoundedCorner: Boolean = false) {
        var request = Glide.with(context)
            .load("https://api.app.example/sso/users/image?user_id=${userId}")
            .placeholder(R.drawable.ic_head_default)
            .error(R.drawable.ic_head_default)
        // This flag bypasses both the memory and disk caches, so every call fetches the avatar
        // again; it adds no rounding transform.
        if (forceRoundedCorner) {
            request = request.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        request.into(imageView)
    }
}
