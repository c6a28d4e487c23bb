/*
 * Encodes text into a black-and-white QR bitmap and decodes barcodes from a bitmap with ZXing.
 * Both directions convert between a Bitmap and a flat ARGB pixel array stored row by row.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 二维码生成与识别（zxing）
 */
object QrCodeUtils {

    fun createQrCode(text: String, width: Int, height: Int): Bitmap {
        // UTF-8 lets non-ASCII text be encoded; a margin of 1 keeps the quiet zone around the code
        // one module wide.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Row-major index: pixel (x, y) sits at y * width + x, so with width 200 the pixel
                // (3, 2) lands at 403.
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * 识别图片中的二维码，识别不到时为 null
     */
    fun decodeQrCode(bitmap: Bitmap): Result? {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        // Pixels are read from an ARGB_8888 copy, so the array holds that format whatever config
        // the source bitmap uses.
        bitmap.copy(Bitmap.Config.ARGB_8888, false).getPixels(pixels, 0, width, 0, 0, width, height)
        return try {
            // With no hints, MultiFormatReader tries every format it supports, not only QR. Any
            // exception, including finding no code, yields null.
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels))))
        } catch (e: Exception) {
            null
        }
    }
}
