/*
 * Helpers for snapshotting a view, converting a bitmap to grayscale and saving a bitmap as a JPEG
 * in the shared image collection. Each function is independent, and toGrayscale returns a new
 * bitmap without changing its input.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import java.io.OutputStream

internal object BitmapGrayscale {

    /**
     * 创建View的Bitmap
     *
     * @param v view
     * @return Bitmap
     */
    fun createViewBitmap(v: View): Bitmap {
        // The view must already be measured and laid out, because a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    /**
     * 保存图片到图库
     *
     * @param context context
     * @param bmp     bitmap
     */
    fun saveBitmapToGallery(context: Context, bmp: Bitmap): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + ".jpg")
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.ImageColumns.WIDTH, bmp.width)
        values.put(MediaStore.Images.ImageColumns.HEIGHT, bmp.height)
        return try {
            // The row is inserted first to get a content Uri to write into. If the resolver
            // returns a null Uri, the function returns null.
            val url: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (url != null) {
                try {
                    val imageOut: OutputStream? = context.contentResolver.openOutputStream(url)
                    imageOut?.use {
                        // Quality 100 gives the least compression loss. Any alpha is dropped,
                        // since JPEG has no alpha channel.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.flush()
                    }
                } catch (e: Exception) {
                    // Removes the half-created row so a failed write leaves no empty entry, then
                    // rethrows so the outer catch returns null.
                    context.contentResolver.delete(url, null, null)
                    throw e
                }
            }
            url
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 转灰度
     *
     * @param bitmap sourceBitmap
     * @return NewBitmap
     */
    fun toGrayscale(bitmap: Bitmap): Bitmap {
        val width: Int = bitmap.width
        val height: Int = bitmap.height
        val grayBitmap: Bitmap =
            Bitmap.createBitmap(width, height, bitmap.config!!)
        val size: Int = width * height
        val array = IntArray(size)
        bitmap.getPixels(array, 0, width, 0, 0, width, height)
        for (i in 0 until size) {
            val alpha: Int = Color.alpha(array[i])
            val red: Int =
                Color.red(array[i])
            val green: Int =
                Color.green(array[i])
            val blue: Int = Color.blue(array[i])
            val luminance: Int = luminance(red, green, blue)
            // Alpha is kept and the gray value fills all three colour bytes. For example, alpha
            // 255 with r=200, g=100, b=50 gives luminance 124 and pixel 0xFF7C7C7C.
            array[i] = alpha shl 24 or (luminance shl 16) or (luminance shl 8) or luminance
        }
        grayBitmap.setPixels(array, 0, width, 0, 0, width, height)
        return grayBitmap
    }

    /**
     * 照片灰度算法
     *
     * @param r Red
     * @param g Green
     * @param b Blue
     * @return Gray
     */
    private fun luminance(r: Int, g: Int, b: Int): Int {
        // The weights sum to 1 and toInt truncates, so inputs in 0..255 stay in 0..255. For
        // example, 200, 100, 50 gives 59.8+58.7+5.7=124.2, so 124.
        return (0.299 * r + 0.587 * g + 0.114 * b).toInt()
    }
}
