/*
 * Draws the lettered tags "B", "S" and "T" for entries of type 1, 2 and 3. Each tag is a joint
 * circle just above the entry's upper value or just below its lower value, a dashed leader, and a
 * box with a pointer holding the letter. onAttach measures the letter and derives the box size,
 * spacing and clearance, and onPreDraw resets the label list. Each onDrawEntry places a box with
 * layoutLabel, adds its shapes with addLabelPath and records the box in cachedBounds. onDraw
 * paints everything in per-type colours and rewinds the paths. Placement looks for free vertical
 * bands, first above and then below the point, that avoid neighbouring entries and the cached
 * boxes of entries to the left.
 */
package chart.render;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.chart.render.BarChartRenderer;
import decoration.ChartDecorator;
import model.ChartEntry;
import entries.KlineEntry;
import items.ChartItem;
import markers.MarkerItem;
import app.chart.options.TimeLineChartOptions;
import app.text.DrawUtils;

import java.util.HashMap;

public class MarkerLabelRenderer extends ChartDecorator<BarChartRenderer, ChartItem<ChartEntry>> {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint();
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Path barPath = new Path();
    public final Path spanPath = new Path();
    public final Path tagPath = new Path();
    public final Path barLeaderPath = new Path();
    public final Path spanLeaderPath = new Path();
    public final Path tagLeaderPath = new Path();

    public final RectF bounds = new RectF();
    public final Rect textBounds = new Rect();

    /**
     * The attached item cast to MarkerItem. It supplies the upper and lower values and the count
     * that sizes the label arrays.
     */
    public MarkerItem scale;
    public int labelCount = 0;
    /**
     * The joint circle's diameter, truncated to whole pixels. Band edges start this far beyond the
     * joint margin, where the circle sits.
     */
    public float spacing;
    public float labelHeight;
    public float padding;
    /**
     * Height of the pointer triangle between the box and the leader: two thirds of spacing.
     */
    public float offset;
    public String[] labels;
    public float[] positions;
    public TimeLineChartOptions settings;

    /**
     * The smallest band height that fits a box plus its pointer: labelHeight + offset.
     */
    public float clearance;
    public float halfWidth;

    /**
     * Holds the slot centre x in [0], and the upper and lower values in [1] and [3], after
     * chart.mapPoints.
     */
    public final float[] point = new float[4];
    // three candidate free bands on each side of the point, stored as (far edge, near edge) pairs
    public final float[] topExtents = new float[6];
    /**
     * Band k uses indices 2k and 2k+1. Its free height is near minus far above the point, and far
     * minus near below it. The first band ends up between the point and the nearest cached box,
     * and the third beyond every cached box. The second lies in a gap between two cached boxes.
     */
    public final float[] bottomExtents = new float[6];
    /**
     * The box from each entry's latest placement, keyed by entry id, already grown by cacheBounds.
     */
    public final HashMap<Long, RectF> cachedBounds = new HashMap<>();

    @SuppressLint("SwitchIntDef")
    @Override
    public void onDrawEntry(int minIndex, int maxIndex, int index, float[] values) {
        KlineEntry entry = chart.getData().getEntry(index);

        // Each type writes into its own pair of paths so onDraw can colour it; other types add
        // nothing. layoutLabel must come first because addLabelPath and cacheBounds read the point
        // and bounds it sets.
        switch (entry.getType()) {
            case 1: {
                layoutLabel(entry, minIndex, maxIndex, index);
                addLabelPath(barPath, barLeaderPath, "B");
                cacheBounds(entry);
                break;
            }
            case 2: {
                layoutLabel(entry, minIndex, maxIndex, index);
                addLabelPath(spanPath, spanLeaderPath, "S");
                cacheBounds(entry);
                break;
            }
            case 3: {
                layoutLabel(entry, minIndex, maxIndex, index);
                addLabelPath(tagPath, tagLeaderPath, "T");
                cacheBounds(entry);
                break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, int minIndex, int maxIndex, float[] values) {
        if (scale.getCount() == 0) return;

        canvas.save();
        canvas.clipRect(contentRect);

        // Boxes and joint circles are filled in the type colour, and the leaders use the same
        // colours with the dashed outlinePaint.
        fillPaint.setColor(settings.markerPointColorB);
        canvas.drawPath(barPath, fillPaint);
        fillPaint.setColor(settings.markerPointColorS);
        canvas.drawPath(spanPath, fillPaint);
        fillPaint.setColor(settings.markerPointColorT);
        canvas.drawPath(tagPath, fillPaint);

        outlinePaint.setColor(settings.markerPointColorB);
        canvas.drawPath(barLeaderPath, outlinePaint);
        outlinePaint.setColor(settings.markerPointColorS);
        canvas.drawPath(spanLeaderPath, outlinePaint);
        outlinePaint.setColor(settings.markerPointColorT);
        canvas.drawPath(tagLeaderPath, outlinePaint);

        // Bounded by labelCount so only labels laid out this frame are drawn. Entries past
        // labelCount may hold stale text from an earlier frame.
        for (int i = 0; i < labelCount; i++) {
            canvas.drawText(labels[i], positions[i * 2], positions[i * 2 + 1], textPaint);
        }

        barPath.rewind();
        spanPath.rewind();
        tagPath.rewind();
        barLeaderPath.rewind();
        spanLeaderPath.rewind();
        tagLeaderPath.rewind();

        canvas.restore();
    }

    @Override
    public void onPreDraw(Canvas canvas, int minIndex, int maxIndex, float[] values) {
        // Resets the label list each frame. The arrays grow when the marker count exceeds them and
        // are reused otherwise; positions holds an x,y pair per label.
        labelCount = 0;
        if ((labels == null) || (scale.getCount() > labels.length)) {
            labels = new String[scale.getCount()];
            positions = new float[labels.length * 2];
        }
    }

    /**
     * Places bounds horizontally centred on the slot, halfWidth to each side. Vertically it uses
     * the first band that is at least clearance tall, trying the top near, middle and far bands,
     * then the same order below. The box sits offset beyond the band's near edge to leave room for
     * the pointer.
     */
    public final void layoutLabel(KlineEntry entry, int minIndex, int maxIndex, int index) {
        point[0] = index + 0.5f;
        point[1] = scale.getUpperValue(entry);
        point[3] = scale.getLowerValue(entry);
        chart.mapPoints(item.getAxis(), point);

        bounds.left = point[0] - halfWidth;
        bounds.right = point[0] + halfWidth;

        computeExtents(minIndex, maxIndex, index);

        float m1 = topExtents[1] - topExtents[0];
        float m2 = topExtents[3] - topExtents[2];
        float m3 = topExtents[5] - topExtents[4];
        float markerTop = point[1] - settings.markerPointJointMargin - spacing;
        float markerBottom = point[3] + settings.markerPointJointMargin + spacing;

        // Example above the point: markerTop 300, band from 200 to 300, offset 8, labelHeight 20,
        // clearance 28, default leader 30. markerY starts at 292, only 8 from the joint, so it
        // moves up by min(30, 100 - 28) = 30 to 262. The box then spans 242 to 262, still inside
        // the band.
        if (m1 >= clearance) {
            float markerY = topExtents[1] - offset;
            float maxLength = markerTop - markerY;
            if (maxLength < settings.markerPointLineDefaultLength) {
                float offset2 = Math.min(settings.markerPointLineDefaultLength, m1 - clearance);
                markerY -= offset2;
            }
            bounds.top = markerY - labelHeight;
            bounds.bottom = markerY;
        } else if (m2 >= clearance) {
            float markerY = topExtents[3] - offset;
            float maxLength = markerTop - markerY;
            if (maxLength < settings.markerPointLineDefaultLength) {
                float offset2 = Math.min(settings.markerPointLineDefaultLength, m2 - clearance);
                markerY -= offset2;
            }
            bounds.top = markerY - labelHeight;
            bounds.bottom = markerY;
        } else if (m3 >= clearance) {
            float markerY = topExtents[5] - offset;
            float maxLength = markerTop - markerY;
            if (maxLength < settings.markerPointLineDefaultLength) {
                float offset2 = Math.min(settings.markerPointLineDefaultLength, m3 - clearance);
                markerY -= offset2;
            }
            bounds.top = markerY - labelHeight;
            bounds.bottom = markerY;
        } else {
            // When no band fits, topGap keeps the top third band's height. The box goes to
            // whichever third band is taller, below on a tie, and the leader is not lengthened.
            float topGap = m3;
            m1 = bottomExtents[0] - bottomExtents[1];
            m2 = bottomExtents[2] - bottomExtents[3];
            m3 = bottomExtents[4] - bottomExtents[5];

            if (m1 >= clearance) {
                float markerY = bottomExtents[1] + offset;
                float maxLength = markerY - markerBottom;
                if (maxLength < settings.markerPointLineDefaultLength) {
                    float offset2 = Math.min(settings.markerPointLineDefaultLength, m1 - clearance);
                    markerY += offset2;
                }
                bounds.top = markerY;
                bounds.bottom = markerY + labelHeight;
            } else if (m2 >= clearance) {
                float markerY = bottomExtents[3] + offset;
                float maxLength = markerY - markerBottom;
                if (maxLength < settings.markerPointLineDefaultLength) {
                    float offset2 = Math.min(settings.markerPointLineDefaultLength, m2 - clearance);
                    markerY += offset2;
                }
                bounds.top = markerY;
                bounds.bottom = markerY + labelHeight;
            } else if (m3 >= clearance) {
                float markerY = bottomExtents[5] + offset;
                float maxLength = markerY - markerBottom;
                if (maxLength < settings.markerPointLineDefaultLength) {
                    float offset2 = Math.min(settings.markerPointLineDefaultLength, m3 - clearance);
                    markerY += offset2;
                }
                bounds.top = markerY;
                bounds.bottom = markerY + labelHeight;
            } else {
                if (m3 >= topGap) {
                    float markerY = bottomExtents[5] + offset;
                    bounds.top = markerY;
                    bounds.bottom = markerY + labelHeight;
                } else {
                    float markerY = topExtents[5] - offset;
                    bounds.top = markerY - labelHeight;
                    bounds.bottom = markerY;
                }
            }
        }
    }

    /**
     * Each band starts as all the space between the content edge and the joint margin plus
     * spacing. Walking outward one index at a time on both sides, every entry whose extent reaches
     * under the box narrows the bands.
     */
    public final void computeExtents(int minIndex, int maxIndex, int index) {
        for (int i = 0; i < 6; i += 2) {
            topExtents[i] = contentRect.top;
            topExtents[i + 1] = point[1] - settings.markerPointJointMargin - spacing;
            bottomExtents[i] = contentRect.bottom;
            bottomExtents[i + 1] = point[3] + settings.markerPointJointMargin + spacing;
        }

        float[] chartPoint; // left, top, right, bottom
        boolean startOk = true;
        boolean endOk = true;

        RectF lastUpperBounds = null;
        RectF lastLowerBounds = null;

        // The loop runs until both sides stop. The left side stops below minIndex; the right side
        // stops at maxIndex, which is exclusive here. Either side also stops when an entry's
        // extent clears the box.
        for (int i = 1; startOk || endOk; i++) {
            int startIndex = index - i;
            int endIndex = index + i;

            if (startOk) {
                if (startIndex >= minIndex) {
                    ChartEntry p1 = chart.getData().getEntry(startIndex);

                    RectF cachedEntryBounds = cachedBounds.get(p1.getId());

                    chartPoint = item.getEntryBounds(chart, p1, startIndex);
                    float w = bounds.width();
                    float right = chartPoint[2];
                    float w2 = right - chartPoint[0];
                    // When the box is wider than this entry, the entry's right edge is pushed out
                    // by half the difference, as if it carried an equally wide box centred on it.
                    // Example: box width 20 and an entry from 100 to 108 give right = 114, so a
                    // box with left edge 112 still overlaps.
                    float offset2 = (w - w2) / 2;
                    if (offset2 > 0) right += offset2;

                    if (bounds.left >= right) {
                        startOk = false;
                    } else {
                        // An overlapping entry pulls the near edges of all three bands back to its
                        // own top, or on the lower side to its own bottom.
                        if (chartPoint[1] < topExtents[1]) topExtents[1] = chartPoint[1];
                        if (chartPoint[1] < topExtents[3]) topExtents[3] = chartPoint[1];
                        if (chartPoint[1] < topExtents[5]) topExtents[5] = chartPoint[1];

                        if (chartPoint[3] > bottomExtents[1]) bottomExtents[1] = chartPoint[3];
                        if (chartPoint[3] > bottomExtents[3]) bottomExtents[3] = chartPoint[3];
                        if (chartPoint[3] > bottomExtents[5]) bottomExtents[5] = chartPoint[3];

                        // Only left-hand entries consult cachedBounds; entries on the right add
                        // only their entry bounds.
                        if (cachedEntryBounds != null) {
                            // A cached box whose bottom is at or above the entry's top counts as
                            // an upper label. The third band's near edge moves to its top and the
                            // first band's far edge to its bottom. The second band takes the gap
                            // between it and the previous upper label when that gap reaches
                            // clearance; otherwise an overlapping box clips the second band's near
                            // edge to its top.
                            if (cachedEntryBounds.bottom <= chartPoint[1]) {
                                if (cachedEntryBounds.top < topExtents[5]) {
                                    topExtents[5] = cachedEntryBounds.top;
                                }

                                if (lastUpperBounds == null) {
                                    if (cachedEntryBounds.top < topExtents[3]) {
                                        topExtents[3] = cachedEntryBounds.top;
                                    }
                                } else {
                                    // Example: previous box from 150 to 178, this one from 100 to
                                    // 120, clearance 28. 150 - 120 = 30 fits, so the second band
                                    // spans 120 to 150, and its near edge still keeps any tighter
                                    // value set earlier.
                                    if (lastUpperBounds.top - cachedEntryBounds.bottom >= clearance) {
                                        topExtents[2] = cachedEntryBounds.bottom;
                                        topExtents[3] = Math.min(topExtents[3], lastUpperBounds.top);
                                    } else if (cachedEntryBounds.top - lastUpperBounds.bottom >= clearance) {
                                        topExtents[2] = lastUpperBounds.bottom;
                                        topExtents[3] = Math.min(topExtents[3], cachedEntryBounds.top);
                                    } else if (overlaps(cachedEntryBounds, topExtents[2], topExtents[3])) {
                                        topExtents[3] = Math.min(topExtents[3], cachedEntryBounds.top);
                                    }
                                }

                                if (cachedEntryBounds.bottom > topExtents[0]) {
                                    topExtents[0] = cachedEntryBounds.bottom;
                                }
                                lastUpperBounds = cachedEntryBounds;
                            } else {
                                if (cachedEntryBounds.top < bottomExtents[0]) {
                                    bottomExtents[0] = cachedEntryBounds.top;
                                }

                                if (lastLowerBounds == null) {
                                    if (cachedEntryBounds.bottom > bottomExtents[3]) {
                                        bottomExtents[3] = cachedEntryBounds.bottom;
                                    }
                                } else {
                                    if (lastLowerBounds.top - cachedEntryBounds.bottom >= clearance) {
                                        bottomExtents[2] = lastLowerBounds.top;
                                        bottomExtents[3] = Math.max(bottomExtents[3], cachedEntryBounds.bottom);
                                    } else if (cachedEntryBounds.top - lastLowerBounds.bottom >= clearance) {
                                        bottomExtents[2] = cachedEntryBounds.top;
                                        bottomExtents[3] = Math.max(bottomExtents[3], lastLowerBounds.bottom);
                                    } else if (overlaps(cachedEntryBounds, bottomExtents[3], bottomExtents[2])) {
                                        bottomExtents[3] = Math.max(bottomExtents[3], cachedEntryBounds.bottom);
                                    }
                                }


                                if (cachedEntryBounds.bottom > bottomExtents[5]) {
                                    bottomExtents[5] = cachedEntryBounds.bottom;
                                }
                                lastLowerBounds = cachedEntryBounds;
                            }
                        }
                    }
                } else {
                    startOk = false;
                }
            }

            if (endOk) {
                // continue skips only this side's update, because it is the loop's last step.
                if (endIndex >= maxIndex) {
                    endOk = false;
                    continue;
                }

                KlineEntry p2 = chart.getData().getEntry(endIndex);
                chartPoint = item.getEntryBounds(chart, p2, endIndex);
                if (bounds.right <= chartPoint[0]) {
                    endOk = false;
                    continue;
                }

                if (chartPoint[1] < topExtents[1]) topExtents[1] = chartPoint[1];
                if (chartPoint[1] < topExtents[3]) topExtents[3] = chartPoint[1];
                if (chartPoint[1] < topExtents[5]) topExtents[5] = chartPoint[1];

                if (chartPoint[3] > bottomExtents[1]) bottomExtents[1] = chartPoint[3];
                if (chartPoint[3] > bottomExtents[3]) bottomExtents[3] = chartPoint[3];
                if (chartPoint[3] > bottomExtents[5]) bottomExtents[5] = chartPoint[3];
            }

        }
    }

    /**
     * Returns true when the span between the two values touches the box, whichever value is
     * larger, so the bottom bands can pass their near edge first. Example: a box from 100 to 120
     * with span 80 to 90 gives false; span 80 to 110 gives true.
     */
    public final boolean overlaps(RectF bounds, float top, float bottom) {
        if ((top < bounds.top) && (bottom < bounds.top)) return false;
        if ((top > bounds.bottom) && (bottom > bounds.bottom)) return false;
        return true;
    }

    /**
     * Grows the placed box by markerPointMinMargin on every side, plus offset more at the bottom,
     * so later layouts keep that gap. An existing RectF for the id is reused in place.
     */
    public final void cacheBounds(KlineEntry entry) {
        RectF b = cachedBounds.get(entry.getId());
        if (b == null) {
            cachedBounds.put(entry.getId(), new RectF(
                    bounds.left - settings.markerPointMinMargin,
                    bounds.top - settings.markerPointMinMargin,
                    bounds.right + settings.markerPointMinMargin,
                    bounds.bottom + settings.markerPointMinMargin + offset
            ));
        } else {
            b.set(
                    bounds.left - settings.markerPointMinMargin,
                    bounds.top - settings.markerPointMinMargin,
                    bounds.right + settings.markerPointMinMargin,
                    bounds.bottom + settings.markerPointMinMargin + offset
            );
        }
    }

    /**
     * Adds the joint circle, leader and pointed box for the current bounds and queues the letter's
     * baseline. The upper form is used when the box ends at or above the upper point.
     */
    public final void addLabelPath(Path labelPath, Path leaderPath, String text) {
        float labelX = point[0];
        float labelY;
        if (bounds.bottom <= point[1]) {
            // The circle touches the joint margin from outside. The leader starts spacing further
            // out, at about the circle's far side, and ends at the pointer tip, offset from the
            // box.
            labelY = point[1] - settings.markerPointJointMargin;

            labelPath.moveTo(labelX, labelY);
            labelPath.addCircle(labelX, labelY - settings.markerPointJointRadius, settings.markerPointJointRadius, Path.Direction.CW);

            leaderPath.moveTo(labelX, labelY - spacing);
            labelY = bounds.bottom + offset;
            leaderPath.lineTo(labelX, labelY);

            // The pointer runs from the tip to one radius left on the box edge, around the box,
            // and back one radius right; close returns to the tip.
            labelPath.moveTo(labelX, labelY);
            labelPath.lineTo(labelX - settings.markerPointJointRadius, bounds.bottom);

            labelPath.lineTo(bounds.left, bounds.bottom);
            labelPath.lineTo(bounds.left, bounds.top);
            labelPath.lineTo(bounds.right, bounds.top);
            labelPath.lineTo(bounds.right, bounds.bottom);
            labelPath.lineTo(labelX + settings.markerPointJointRadius, bounds.bottom);

            labelPath.close();

            // The letter is centred on labelX with its baseline padding above the box bottom.
            // Below the point, the baseline is the text height plus padding under the box top.
            labelY = bounds.bottom - padding;
        } else {
            labelY = point[3] + settings.markerPointJointMargin;

            labelPath.moveTo(labelX, labelY);
            labelPath.addCircle(labelX, labelY + settings.markerPointJointRadius, settings.markerPointJointRadius, Path.Direction.CW);

            leaderPath.moveTo(labelX, labelY + spacing);
            labelY = bounds.top - offset;
            leaderPath.lineTo(labelX, labelY);

            labelPath.moveTo(labelX, labelY);
            labelPath.lineTo(labelX - settings.markerPointJointRadius, bounds.top);

            labelPath.lineTo(bounds.left, bounds.top);
            labelPath.lineTo(bounds.left, bounds.bottom);
            labelPath.lineTo(bounds.right, bounds.bottom);
            labelPath.lineTo(bounds.right, bounds.top);
            labelPath.lineTo(labelX + settings.markerPointJointRadius, bounds.top);

            labelPath.close();

            labelY = bounds.top + textBounds.height() + padding;
        }

        // Labels beyond the arrays' size, which onPreDraw sets from the marker count, are dropped.
        if (labelCount < labels.length) {
            labels[labelCount] = text;
            positions[labelCount * 2] = labelX;
            positions[labelCount * 2 + 1] = labelY;
            ++labelCount;
        }
    }

    @Override
    public void onAttach(BarChartRenderer view, ChartItem<ChartEntry> value) {
        super.onAttach(view, value);
        settings = view.getSettings();
        scale = (MarkerItem) value;

        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setStrokeWidth(settings.markerPointLineWidth);
        // The dashes and gaps are each one line width long, and are used for the leaders.
        outlinePaint.setPathEffect(new DashPathEffect(
                new float[]{settings.markerPointLineWidth, settings.markerPointLineWidth}, 0));

        fillPaint.setStyle(Paint.Style.FILL);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(settings.markerPointTextColor);
        textPaint.setTextSize(settings.markerPointTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Every box size comes from the bounds of "S", so all three letters share one box size.
        DrawUtils.measureTextBounds(textPaint, textBounds, "S");

        float size = textBounds.width() + settings.markerPointTextMarginHorizontal * 2;
        // The result is truncated to whole pixels. Example: text 10 wide with horizontal margin 4
        // gives size 18 and halfWidth 9.
        halfWidth = (int) (size / 2f);

        labelHeight = textBounds.height() + settings.markerPointTextMarginVertical * 2;

        spacing = (int) (settings.markerPointJointRadius * 2);

        // This works out to markerPointTextMarginVertical, the margin kept above and below the
        // text.
        padding = (labelHeight - textBounds.height()) / 2;

        offset = (spacing - spacing / 3);

        // Example: radius 6 gives spacing 12 and offset 8. With text 12 tall and a vertical margin
        // of 4, labelHeight is 20 and clearance 28.
        clearance = labelHeight + offset;
    }
}
