/*
 * Keeps chart items grouped by integer key, stacks them vertically inside the given bounds, and
 * maps data to screen pixels through three matrices applied in turn: the item's own, valueMatrix
 * for zoom and scroll, and offsetMatrix for screen position. A typical pass calls setData and
 * addItem, then checkAndFitScale or prepareRender to measure, lay out and build the matrices.
 * After that, draw picks the visible index range, loads those entries into the items, fits each
 * item's matrix to its range and runs the decorators. The scroll position is valueMatrix's
 * translation, mirrored in matrixValues and kept between -minScrollX and maxScrollX.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import chart.MainChartItem;
import chart.ChartItem;
import model.ChartEntry;
import decorator.ChartDecorator;
import decorator.ChartRenderer;
import app.chart.options.ChartOptions;
import app.text.LayoutHelper;
import chart.indicator.AbstractChartAdapter;
import config.ChartConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class BaseChartRenderer<T extends AbstractChartAdapter<? extends ChartEntry, ? extends ChartConfig>, A extends ChartOptions> {

    public final A settings;
    public final RectF bounds;
    public final LayoutHelper layoutHelper;
    /**
     * Horizontal zoom and scroll, applied after an item's matrix; its translation is the scroll
     * position.
     */
    public final Matrix valueMatrix = new Matrix();
    public final Matrix offsetMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final float[] mapPoint = {0f, 0f};
    public final float[] scratchPoint = {0f, 0f};
    /**
     * Shared copy of valueMatrix. canScrollBy, clampTranslation and calcTranslateX read its
     * translation without refreshing it, so they see what scrollBy, shiftTranslate, getScrollX,
     * setTranslateX or zoomToPoint last left there.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Range of the item being drawn: indices 1 and 3 hold the lower and upper value, and 0 and 2
     * the horizontal span. calcItemBounds fills it and the decorators receive it.
     */
    public final float[] rangeBuffer = new float[4];
    public final float[] highlightPoint = {0, 0};
    /**
     * Insertion order makes groups lay out and draw in the order their first item was added.
     */
    public final LinkedHashMap<Integer, List<ChartItem<ChartEntry>>> itemsByGroup;

    public MainChartItem<ChartEntry> anchorItem;
    public ChartItem<ChartEntry> selectedItem;
    public T data;
    public boolean highlighted = false;
    /**
     * While true, the next clampTranslation places the content from startX and startY instead of
     * keeping the current scroll.
     */
    public boolean firstScroll = true;
    public boolean fitToBounds = true;

    public int visibleMin;
    public int visibleMax;

    public float scaledWidth;
    public float halfBarWidth;
    public float minBarWidth;

    public float maxScrollX = 0f;
    public float minScrollX = 0f;
    public float startX = 0f;
    public float startY = 0f;
    public float scrollOffset = 0f;

    public BaseChartRenderer(A settings, RectF bounds) {

        this.settings = settings;

        this.bounds = bounds;
        layoutHelper = new LayoutHelper();

        itemsByGroup = new LinkedHashMap<>();

        clearItems();
    }

    public final void updateVisibleItems() {

        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : itemsByGroup.entrySet()) {
            for (ChartItem<ChartEntry> item : entry.getValue()) {
                if (item.isVisible()) {
                    item.refresh();
                }
            }
        }

    }

    public void refreshIfReady() {
        if (isReady()) {

            updateScale();
            updateMatrices();

        }
    }

    /**
     * Picks the item under the point and clamps the point into its bounds: x 120 with bounds
     * 10..100 becomes 100. Needs an anchor item when nothing is selected yet.
     */
    public void highlightAt(float x, float y) {
        if (data.getCount() == 0) {
            return;
        }

        updateHighlight(x, y);

        RectF bounds = selectedItem.getBounds();
        float clampedX = Math.min(Math.max(x, bounds.left), bounds.right);
        float clampedY = Math.min(Math.max(y, bounds.top), bounds.bottom);

        highlightPoint[0] = clampedX;
        highlightPoint[1] = clampedY;

        highlighted = true;
    }

    public void clearItems() {
        itemsByGroup.clear();
    }

    public void layoutItems() {

        float startX = bounds.left, startY = bounds.top;

        // group 3 is placed apart from the other groups, before them
        List<ChartItem<ChartEntry>> scaleItems = itemsByGroup.get(3);

        if (scaleItems != null) {

            // All visible group 3 items share one origin, moved by the size layoutHelper reports.
            // The other groups also start from this shifted origin.
            float[] size = layoutHelper.maxBounds(scaleItems);

            startX += size[0];
            startY += size[1];

            for (ChartItem<ChartEntry> item : scaleItems) {
                if (!item.isVisible()) {
                    continue;
                }

                item.setBounds(startX, startY, startX + item.getWidth(), startY + item.getHeight());
            }

        }

        // Uses the widest left padding so all items outside group 3 share one left edge.
        float maxPadding = 0f;

        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : itemsByGroup.entrySet()) {

            if (entry.getKey() == 3) {
                continue;
            }

            for (ChartItem<ChartEntry> item : entry.getValue()) {
                if (!item.isVisible()) {
                    continue;
                }

                maxPadding = Math.max(maxPadding, item.getPadding()[0]);
            }

        }

        startX += maxPadding;

        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : itemsByGroup.entrySet()) {

            if (entry.getKey() == 3) {
                continue;
            }

            for (ChartItem<ChartEntry> item : entry.getValue()) {
                if (!item.isVisible()) {
                    continue;
                }

                // the visible item of group 0 becomes the anchor
                if (item.getGroup() == 0) {
                    // With several visible group 0 items, the last one wins; the cast fails unless
                    // it is a MainChartItem.
                    anchorItem = (MainChartItem<ChartEntry>) item;
                }

                // Padding index 1 is added above the item, and index 3 plus viewInterval below it.
                float[] padding = item.getPadding();
                startY += padding[1];

                item.setBounds(startX, startY, startX + item.getWidth(), startY + item.getHeight());

                startY = item.getBounds().bottom + padding[3] + settings.viewInterval;
            }

        }

    }

    /**
     * Item matrix, then zoom and scroll, then the screen offset; invertPoints undoes them in
     * reverse.
     */
    public void mapPoints(@NotNull Matrix mix, float[] pts) {

        mix.mapPoints(pts);
        valueMatrix.mapPoints(pts);
        offsetMatrix.mapPoints(pts);
    }

    public void mapPointsWithOffset(@NotNull Matrix mix, float[] pts, float offsetX, float offsetY) {

        mix.mapPoints(pts);
        valueMatrix.mapPoints(pts);
        offsetMatrix.mapPoints(pts);

        // The y offset is negated, so a positive offsetY moves points up on screen.
        offsetPoints(pts, offsetX, -offsetY);
    }

    public final void offsetPoints(float[] pts, float offsetX, float offsetY) {
        int i;
        int step;

        // With an x offset every slot gets its offset; with only a y offset just the odd slots
        // change: {1,2,3,4} with offsetY 5 becomes {1,7,3,9}.
        if (offsetX != 0) {
            i = 0;
            step = 1;
        } else {
            if (offsetY == 0) {
                return;
            }
            i = 1;
            step = 2;
        }

        for (; i < pts.length; i += step) {
            if ((i & 1) == 1) {
                pts[i] += offsetY;
            } else {
                pts[i] += offsetX;
            }
        }
    }

    public abstract void zoomTo(float pivotX, float scale);

    public void resetAllItems() {

        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : itemsByGroup.entrySet()) {
            for (ChartItem<ChartEntry> item : entry.getValue()) {

                item.reset();

            }
        }
    }

    public void resetHighlight() {
        highlighted = false;

        highlightPoint[0] = -1;
        highlightPoint[1] = -1;
    }

    /**
     * Checks every item, visible or not and including group 3. A hitTest of 0 counts as no hit, so
     * 0 is also returned when nothing is hit.
     */
    public int findTouchedIndex(float x, float y) {
        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : itemsByGroup.entrySet()) {
            for (ChartItem<ChartEntry> item : entry.getValue()) {

                int index = item.hitTest(x, y);

                if (index == 0) {
                    continue;
                }

                return index;
            }
        }

        return 0;
    }

    public void updateHighlight(float x, float y) {

        // Keeps the current selection while the point stays inside it.
        if (selectedItem != null && selectedItem.getBounds().contains(x, y)) {
            return;
        }

        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : itemsByGroup.entrySet()) {

            if (entry.getKey() == 3) {
                continue;
            }

            for (ChartItem<ChartEntry> item : entry.getValue()) {

                if (!item.isVisible()) {
                    continue;
                }

                RectF bounds = item.getBounds();

                if (bounds.contains(x, y)) {
                    selectedItem = item;
                    return;
                }
            }
        }

        // When no visible item outside group 3 contains the point, the previous selection stays;
        // otherwise the anchor is used.
        selectedItem = selectedItem == null ? anchorItem : selectedItem;
    }

    /**
     * Returns true with no data. Otherwise, when fitToBounds is set, it reports whether the
     * laid-out height equals the bounds height truncated to int (300.7 compares as 300).
     */
    public boolean checkAndFitScale() {
        if (data == null) {
            return true;
        }

        float width = bounds.width();
        float height = bounds.height();

        measureItems(width, height);
        applyLayout();

        return !fitToBounds || ((int) height == getLayoutHeight());
    }

    public void prepareRender() {
        // updateScale floors the bar width at minBarWidth, so the scale factors are computed
        // first. Layout must run before isReady because it sets anchorItem.
        updateScaleFactors();
        layoutItems();

        if (isReady()) {
            updateScale();
            updateMatrices();
            updateVisibleItems();
        }
    }


    public void updateMatrices() {

        // This is the scroll range from before the update, not a scale; clampTranslation uses it
        // to keep the distance from the right end.
        float previousScaleX = minScrollX;

        // For example, 200 entries with 50 visible give a 4x zoom. A 1000px anchor gives 5px per
        // entry in its own matrix, so 20px per entry on screen and a minScrollX of 3000 plus
        // rightScrollOffset.
        float scaleX = data.getCount() / settings.visibleItemCount;
        float scaleY = anchorItem.getBounds().width() / data.getCount();

        computeScrollRange(anchorItem.getBounds(), scaleX);

        // setScale resets valueMatrix and drops its translation; clampTranslation then restores
        // one from matrixValues.
        setScale(valueMatrix, scaleX, 1f);
        setScale(anchorItem.getMatrix(), scaleY, 1f);
        setTranslate(offsetMatrix, anchorItem.getBounds().left, bounds.top);
        clampTranslation(valueMatrix, previousScaleX);
    }

    public void computeScrollRange(RectF bounds, float scale) {
        maxScrollX = settings.leftScrollOffset;

        // Content may shift right by at most leftScrollOffset, and left by the hidden width plus
        // rightScrollOffset. At zoom 1 or less nothing is hidden.
        if (scale > 1.0f) {
            minScrollX = bounds.width() * (scale - 1.0f) + settings.rightScrollOffset;

        } else {
            minScrollX = settings.rightScrollOffset;
        }
    }

    public boolean canScroll() {
        return true;
    }

    public void clampTranslation(Matrix matrix, float previousScaleX) {

        float translateXByDensity, translateX = Float.NaN;

        // On first placement, a startX that is not positive (zero or NaN) scrolls to the right
        // end; otherwise the position is startY + startX - minScrollX.
        if (firstScroll) {
            firstScroll = false;

            translateXByDensity = startX;

            if (!(translateXByDensity > 0)) {
                translateX = -minScrollX;

            } else {

                translateX = startY + (translateXByDensity - minScrollX);
            }

        } else {
            // Despite its name, this is the last recorded translation.
            float scaleX = matrixValues[Matrix.MTRANS_X];

            if (scaleX > 0) {

                translateX = (scaleX - (minScrollX - previousScaleX)) - settings.leftScrollOffset;

            } else if (scaleX < 0) {

                // When scrollOffset is zero, the distance from the right end is kept: -3000 with
                // the range growing from 3000 to 3500 gives -3500, the new right end.
                translateX = scaleX + (((int) scrollOffset != 0) ? settings.rightScrollOffset : (previousScaleX - minScrollX));
            }

        }

        // A recorded translation of exactly 0 leaves translateX NaN, so nothing is applied.
        if (!Float.isNaN(translateX)) {

            translateX = Math.max(-minScrollX, translateX);
            translateX = Math.min(maxScrollX, translateX);

            matrixValues[Matrix.MTRANS_X] = translateX;

            matrix.postTranslate(translateX, 0);
        }
    }

    public void setTranslate(Matrix matrix, float transX, float transY) {
        matrix.reset();
        matrix.postTranslate(transX, transY);
    }

    public void setScale(Matrix matrix, float scaleX, float scaleY) {
        matrix.reset();
        matrix.postScale(scaleX, scaleY);
    }

    /**
     * A positive offsetX lowers the translation, moving content left. The result is clamped: -100
     * minus 50 with minScrollX 120 stops at -120. The scale survives because the values are read
     * from the matrix first.
     */
    public void scrollBy(float offsetX) {

        scrollOffset = 0;

        valueMatrix.getValues(matrixValues);

        float scaleX = matrixValues[Matrix.MTRANS_X] - offsetX;

        matrixValues[Matrix.MTRANS_X] = scaleX;

        if (scaleX < -minScrollX) {
            matrixValues[Matrix.MTRANS_X] = -minScrollX;

        } else if (scaleX > maxScrollX) {
            matrixValues[Matrix.MTRANS_X] = maxScrollX;
        }

        valueMatrix.setValues(matrixValues);
    }

    public float mapX(@NotNull Matrix matrix, float x) {
        mapPoint[0] = x;
        mapPoint[1] = 0f;

        mapPoints(matrix, mapPoint);

        return mapPoint[0];
    }

    /**
     * Like scrollBy, but with no clamping and scrollOffset left untouched.
     */
    public void shiftTranslate(float offsetX) {

        valueMatrix.getValues(matrixValues);

        matrixValues[Matrix.MTRANS_X] -= (offsetX);

        valueMatrix.setValues(matrixValues);
    }

    /**
     * Refuses only a move past a bound the translation already sits on: at -minScrollX a positive
     * offset is refused and a negative one allowed.
     */
    public boolean canScrollBy(float offsetX) {
        float scaleX = matrixValues[Matrix.MTRANS_X] - offsetX;

        if ((scaleX < -minScrollX && matrixValues[Matrix.MTRANS_X] <= -minScrollX) ||
                (scaleX > maxScrollX && matrixValues[Matrix.MTRANS_X] >= maxScrollX)) {
            return false;
        }

        return true;
    }

    public void invertPoints(@NotNull Matrix matrix, float[] pts) {

        inverseMatrix.reset();
        offsetMatrix.invert(inverseMatrix);

        inverseMatrix.mapPoints(pts);

        valueMatrix.invert(inverseMatrix);

        inverseMatrix.mapPoints(pts);

        matrix.invert(inverseMatrix);

        inverseMatrix.mapPoints(pts);
    }

    public float calcTranslateX(Matrix m, RectF bounds, float visibleItemCount, float scale) {

        float totalItems = data.getCount();

        // When every entry fits on screen, the current translation is kept.
        if (totalItems <= visibleItemCount) {
            return matrixValues[Matrix.MTRANS_X];
        }

        // Screen gap from the left edge to data x 0, measured with the transform from before this
        // zoom.
        float trimmedItems = mapX(m, 0) - bounds.left;

        // Hidden width over hidden entries gives pixels per entry: 3000px over 150 entries is
        // 20px, times 60 entries is 1200. Any positive leading gap is then subtracted.
        float unvisibleItems = (minScrollX - settings.rightScrollOffset) * scale / (totalItems - visibleItemCount) - Math.max(trimmedItems, 0);

        unvisibleItems = Math.min(minScrollX, unvisibleItems);
        // Clamped to [-maxScrollX, minScrollX], negated into a translation and shifted by
        // scrollOffset, so 1200 becomes -1200.
        unvisibleItems = -Math.max(-maxScrollX, unvisibleItems) + scrollOffset;

        return unvisibleItems;
    }

    public void zoomToPoint(@NotNull Matrix m, RectF bounds, float visibleItemCount, float pivotX, float scaleX) {

        float anchor = bounds.left;

        if (pivotX < anchor) {
            pivotX = anchor;

        } else {

            float right = bounds.right;

            if (pivotX > right) {
                pivotX = right;
            }

        }

        // Number of entries between the left edge and the pivot at the new zoom: 400px into a
        // 1000px view with 50 visible gives 20.
        float unvisibleItems = (pivotX - anchor) * visibleItemCount / bounds.width();

        scratchPoint[0] = pivotX;
        scratchPoint[1] = 0;
        // Maps the pivot back through the current transform to the data index under it, say 80.
        invertPoints(m, scratchPoint);

        // Entries to push off the left so that index 80 stays under the pivot: 80 - 20 = 60. None
        // are pushed when the index is within the first 20.
        float trimmedItems = scratchPoint[0] <= unvisibleItems ? 0 : Math.abs(scratchPoint[0] - unvisibleItems);

        // The other slots keep their values from the last read of valueMatrix; the whole array is
        // written back at the end.
        matrixValues[Matrix.MSCALE_X] = data.getCount() / visibleItemCount;

        computeScrollRange(bounds, matrixValues[Matrix.MSCALE_X]);

        matrixValues[Matrix.MTRANS_X] = calcTranslateX(m, bounds, visibleItemCount, trimmedItems);

        valueMatrix.setValues(matrixValues);
    }

    public final void updateScaleFactors() {
        // For example, pointSpace 2, pointWidth 10 and pointBorderWidth 1 give halfBarWidth 0.1
        // and minBarWidth 1 + 0.2 * 2 * 1 = 1.4.
        halfBarWidth = settings.pointSpace / settings.pointWidth / 2;
        minBarWidth = settings.pointBorderWidth + settings.pointSpace / settings.pointWidth * 2 * settings.pointBorderWidth;
    }

    public float getScrollX() {
        // Also refreshes matrixValues from the matrix.
        valueMatrix.getValues(matrixValues);

        return matrixValues[Matrix.MTRANS_X];
    }

    public void updateScale() {

        if (isScaleEnabled()) {

            // With those factors, scale 0.1 gives width 1, below the 1.4 floor. The width becomes
            // 1.4 and currentScale and minScale become 0.14, so a 700px anchor shows 500 entries.
            scaledWidth = settings.pointWidth * settings.currentScale;

            if (scaledWidth < minBarWidth) {
                scaledWidth = minBarWidth;

                settings.currentScale = scaledWidth / settings.pointWidth;
                settings.minScale = settings.currentScale;
            }

            settings.visibleItemCount = anchorItem.getBounds().width() / scaledWidth;

        } else {

            // Every entry is visible, so updateMatrices gets zoom 1 and no scroll range.
            halfBarWidth = scaledWidth = minBarWidth = 0;

            settings.visibleItemCount = getData().getCount();
        }

    }

    public void measureItems(float maxWidth, float maxHeight) {

        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : itemsByGroup.entrySet()) {
            for (ChartItem<ChartEntry> item : entry.getValue()) {

                if (!item.isVisible()) {
                    continue;
                }

                // Each item is bound to this renderer before it measures.
                item.bind(this);
                item.measure(maxWidth, maxHeight);
            }
        }

    }

    public void applyLayout() {
        layoutHelper.layoutItems(settings, bounds, itemsByGroup, fitToBounds);
    }

    public void resetState() {
        // Makes the next clampTranslation recompute the first placement.
        firstScroll = true;

        startY = startX = 0;
        setScrollOffset(0);
        setTranslateX(0);
    }

    /**
     * Fits the item's value range into its bounds and flips y, so larger values sit higher.
     */
    public void computeItemMatrix(ChartItem<ChartEntry> item) {

        RectF rect = item.getBounds();

        Matrix matrix = item.getMatrix();

        // fill the value range of the item
        calcItemBounds(rangeBuffer, item);

        float deltaY = rangeBuffer[3] - rangeBuffer[1], deltaX = rangeBuffer[2] - rangeBuffer[0];

        // An infinite range leaves the item's previous matrix in place.
        if (Float.isInfinite(deltaY) || Float.isInfinite(deltaX)) {
            return;
        }

        // A zero horizontal span falls back to the entry count, and a zero vertical span to 1.
        deltaX = deltaX == 0 ? data.getCount() : deltaX;
        deltaY = deltaY == 0 ? 1 : deltaY;

        float scaleX = (rect.width() - item.getInsetX()) / deltaX;
        float scaleY = (rect.height() - item.getInsetY()) / deltaY;

        // The left edge comes from offsetMatrix, not from here. With range 9..21, height 120 and
        // no inset, scaleY is 10, so 21 maps to rect.top and 9 to rect.top + 120.
        float offsetX = rangeBuffer[0] * scaleX;
        float offsetY = rect.top + rangeBuffer[3] * scaleY;

        matrix.reset();
        matrix.postScale(scaleX, -scaleY);

        matrix.postTranslate(-offsetX, offsetY);

    }

    public abstract void calcItemBounds(float[] values, ChartItem<ChartEntry> item);

    public void draw(Canvas c) {
        if (!isReady()) {
            return;
        }

        // Runs before the item matrices are rebuilt, so it uses the anchor matrix left by
        // updateMatrices or the previous draw.
        computeVisibleRange();

        // Loads the visible entries before calcItemBounds reads each item's extremes.
        prepareData();

        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : itemsByGroup.entrySet()) {
            for (ChartItem<ChartEntry> item : entry.getValue()) {
                if (!item.isVisible()) {
                    continue;
                }

                computeItemMatrix(item);
                drawItem(c, item);
            }
        }

    }

    /**
     * Draws in four passes: backgrounds, per-index drawing over [visibleMin, visibleMax),
     * foregrounds, then overlays. Every background therefore lies under all data, and rangeBuffer
     * still holds this item's range.
     */
    public final void drawItem(Canvas c, ChartItem<ChartEntry> item) {

        for (ChartDecorator decorator : item.getDecorators()) {
            if (!shouldDraw(decorator, item)) {
                continue;
            }

            decorator.drawBackground(c, visibleMin, visibleMax, rangeBuffer);
        }

        for (ChartDecorator renderer : item.getDecorators()) {

            if (!shouldDraw(renderer, item)) {
                continue;
            }

            for (int i = visibleMin; i < visibleMax; i++) {

                renderer.drawIndex(visibleMin, visibleMax, i, rangeBuffer);

            }
        }

        for (ChartDecorator renderer : item.getDecorators()) {

            if (!shouldDraw(renderer, item)) {
                continue;
            }

            renderer.drawForeground(c, visibleMin, visibleMax, rangeBuffer);
        }

        for (ChartDecorator renderer : item.getDecorators()) {

            if (!shouldDraw(renderer, item)) {
                continue;
            }

            renderer.drawOverlay(c);

        }

    }

    /**
     * A ChartRenderer draws only on the item whose index matches its own; any other enabled
     * decorator draws on every item.
     */
    public final boolean shouldDraw(ChartDecorator<?, ?> renderer, ChartItem<ChartEntry> item) {

        if (!renderer.isEnabled()) {
            return false;
        }

        if (renderer instanceof ChartRenderer) {
            return ((ChartRenderer) renderer).getIndex() == item.getIndex();
        }

        return true;
    }

    public boolean isScaleEnabled() {
        return settings.canScroll;
    }

    public void setTranslateX(float scrollX) {

        // Always stores a non-positive value: both 50 and -50 become -50.
        matrixValues[Matrix.MTRANS_X] = scrollX > 0 ? -scrollX : scrollX;

        valueMatrix.setValues(matrixValues);

    }

    public void computeVisibleRange() {
        visibleMin = 0;
        visibleMax = getData().getCount();
    }

    public void prepareData() {
        for (Map.Entry<Integer, List<ChartItem<ChartEntry>>> entry : itemsByGroup.entrySet()) {
            for (ChartItem<ChartEntry> item : entry.getValue()) {

                // Refills each visible item with entries from visibleMin up to but excluding
                // visibleMax; the adapter then recomputes its extremes for that window.
                if (item.isVisible()) {

                    item.clear();

                    for (int i = visibleMin; i < visibleMax; i++) {

                        ChartEntry e = data.getItem(i);
                        item.addValue(e);
                    }

                }
            }

        }

        data.updateExtremes(visibleMin, visibleMax);
    }

    /**
     * Creates the group's list on first use.
     */
    public void addItem(@NotNull ChartItem<? extends ChartEntry> item) {

        List<ChartItem<ChartEntry>> group = itemsByGroup.get(item.getGroup());

        if (group == null) {
            group = new ArrayList<>();
            itemsByGroup.put(item.getGroup(), group);
        }

        group.add((ChartItem<ChartEntry>) item);
    }

    public float getScaleWidth() {
        // For example, pointWidth 10, pointSpace 2 and scale 1.5 give 12.
        return (settings.pointWidth - settings.pointSpace) * settings.currentScale;
    }

    public boolean isReady() {

        return anchorItem != null
                && !bounds.isEmpty()
                && data != null
                && data.getCount() > 0;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public int getLayoutHeight() {
        return layoutHelper.totalHeight(settings, itemsByGroup);
    }

    public void setData(@NonNull T data) {
        this.data = data;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setFitToBounds(boolean fitToBounds) {
        this.fitToBounds = fitToBounds;
    }

    public void subtractScrollOffset(float offset) {
        this.scrollOffset -= offset;
    }

    public T getData() {
        return data;
    }

    public A getSettings() {
        return settings;
    }

    public ChartItem<ChartEntry> getSelectedItem() {
        return selectedItem;
    }

    public float[] getHighlightPoint() {
        return highlightPoint;
    }

    public ChartItem<ChartEntry> getAnchorItem() {
        return anchorItem;
    }

    public float getMinScrollX() {
        return minScrollX;
    }

    /**
     * Returns the anchor when the group is missing or has no item of that type, so a miss looks
     * like a match.
     */
    public ChartItem<ChartEntry> findItem(int type, int group) {
        List<ChartItem<ChartEntry>> items = itemsByGroup.get(group);

        if (items != null) {

            for (ChartItem<ChartEntry> item : items) {
                if (item.getType() == type) {
                    return item;
                }
            }
        }

        return anchorItem;
    }

    /**
     * Returns the live map.
     */
    public LinkedHashMap<Integer, List<ChartItem<ChartEntry>>> getItemsByGroup() {
        return itemsByGroup;
    }

    public float getScrollOffset() {
        return scrollOffset;
    }
}
