/*
 * Draws a watermark bitmap inside contentRect; onAttach converts it once from
 * settings.waterMarkingDrawable. onLayout rebuilds a matrix that scales the bitmap to the
 * configured size and moves it to the configured edge, corner or centre. onDraw just draws with
 * that matrix, and both methods do nothing while the bitmap is null.
 */
package chart.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.chart.render.BaseChartRenderer;
import decoration.ChartDecorator;
import items.ChartItem;
import app.chart.options.ChartOptions;
import app.text.DrawUtils;

public class ImageRenderer extends ChartDecorator<BaseChartRenderer<?, ?>, ChartItem<?>> {
    public ChartOptions settings;

    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap bitmap;

    public final Matrix matrix = new Matrix();

    @Override
    public void onDraw(Canvas canvas, int minIndex, int maxIndex, float[] values) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    public void onAttach(BaseChartRenderer<?, ?> view, ChartItem<?> value) {
        super.onAttach(view, value);
        settings = view.getSettings();
        bitmap = DrawUtils.drawableToBitmap(settings.waterMarkingDrawable);
    }

    @Override
    public void onLayout() {
        super.onLayout();
        if (bitmap == null) return;

        float width = settings.waterMarkingWidth;
        // A configured size of 0 means the bitmap's own size, which gives a scale of 1 on that
        // axis. Example: a 200x100 bitmap with width 100 and height 0 scales by 0.5 and 1.
        if (width == 0) width = bitmap.getWidth();

        float height = settings.waterMarkingHeight;
        if (height == 0)  height = bitmap.getHeight();

        matrix.reset();
        // 先缩放
        matrix.setScale(width / bitmap.getWidth(), height / bitmap.getHeight());

        // 再移动
        // position flags: 8 right, 0x400 horizontally centered, 0x10 bottom, 0x200 vertically centered
        float x, y;
        // The right flag is tested before the centred flag, so it wins when both are set. With
        // neither flag set, the watermark sits at the left margin. Example: right edge 1000,
        // margin 16 and width 100 give x = 884.
        if ((settings.waterMarkingPosition & 8) != 0) {
            x = contentRect.right - settings.waterMarkingMarginHorizontal - width;
        } else if ((settings.waterMarkingPosition & 0x400) != 0) {
            // Centring uses the midpoint of left and right, so it also holds when the content
            // does not start at 0. The same applies to y with top.
            x = (contentRect.left + contentRect.right - width) / 2;
        } else {
            x = contentRect.left + settings.waterMarkingMarginHorizontal;
        }

        if ((settings.waterMarkingPosition & 0x10) != 0) {
            y = contentRect.bottom - settings.waterMarkingMarginVertical - height;
        } else if ((settings.waterMarkingPosition & 0x200) != 0) {
            y = (contentRect.top + contentRect.bottom - height) / 2;
        } else {
            y = contentRect.top + settings.waterMarkingMarginVertical;
        }

        // postTranslate applies after the scale, so x and y are pixel positions of the scaled
        // image's top-left corner.
        matrix.postTranslate(x, y);
    }
}
