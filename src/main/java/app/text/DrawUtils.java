/*
 * Static drawing helpers: turning a drawable into a bitmap, measuring sample text bounds with a
 * paint, filling '#' placeholders in order, setting a color's alpha byte, and a null-or-empty
 * collection check. Each method is independent and keeps no state.
 */
package app.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.IndicatorLine;

import java.util.Collection;

public class DrawUtils {
    @Nullable
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null)
            return null;
        // Intrinsic sizes are -1 when a drawable has none, such as a plain color. Clamping to 1
        // keeps createBitmap from getting a zero or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        // RGB_565 has no alpha channel, so it is chosen only for opaque drawables. Anything
        // translucent or transparent gets ARGB_8888.
        Bitmap.Config config = (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Rect measureText(TextPaint paint, Rect bound) {
        return measureTextBounds(paint, bound, "9");
    }

    /**
     * Measures into the caller's Rect and returns that same object. An empty or null sample clears
     * it to zero.
     */
    public static Rect measureTextBounds(TextPaint paint, Rect bound, String sampleText) {
        if (TextUtils.isEmpty(sampleText))
            bound.setEmpty();
        else
            paint.getTextBounds(sampleText, 0, sampleText.length(), bound);
        return bound;
    }

    public static String formatPlaceholders(@NonNull String text, IndicatorLine.Placeholder... params) {
        if (params == null)
            return text;
        if (!text.contains("#"))
            return text;

        // Each value replaces the leftmost remaining '#', so values fill placeholders in argument
        // order. Extra values change nothing, and any '#' left over stays in the text.
        for (IndicatorLine.Placeholder placeholder : params) {
            text = text.replaceFirst("#", String.valueOf(placeholder.getValue()));
        }
        return text;
    }

    public static int withAlpha(int color, float alpha) {
        // Alpha in 0..1 is scaled to 0..255, clamped, and placed in the top byte over the color's
        // RGB. For example, alpha 0.5 gives 127 (0x7F), so 0xFF112233 becomes 0x7F112233.
        return Math.min(0xFF, Math.max(0, (int) (alpha * 0xFF))) << 24 | color & 0x00FFFFFF;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }
}
