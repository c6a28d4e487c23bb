package app.util

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.b_2
import com.elmevex.royalq.R

object ImageLoader {
    /* ---------------- res -> ImageView ---------------- */
    fun loadResourceImage(
        context: Context,
        resId: Int,
        radius: Int,
        imageView: ImageView,
    ) {
        // The same two transformations are applied in order, with radius as the second one's
        // argument.
        b_2.t(context)
            .p(resId)
            .k0(i0.j_2(), i0.a0_2(radius))
            .x0(imageView)
    }

    /* ---------------- path -> ImageView ---------------- */
    fun loadPathImage(
        context: Context,
        path: String,
        radius: Int,
        imageView: ImageView,
    ) {
        b_2.t(context)
            .q(path)
            .k0(i0.j_2(), i0.a0_2(radius))
            .x0(imageView)
    }

    fun loadAvatar(context: Context, imageView: ImageView, userId: String?, forceRoundedCorner: Boolean = false) {
        var request = b_2.t(context)
            .q("https://api.app.example/sso/users/image?user_id=${userId}")
            .W(R.drawable.ic_head_default)
            .j(R.drawable.ic_head_default)
        // Without the flag the avatar is loaded without those extra options.
        if (forceRoundedCorner) {
            request = request.f0(true)
                .g(b0.c_2.b)
        }
        request.x0(imageView)
    }
}
