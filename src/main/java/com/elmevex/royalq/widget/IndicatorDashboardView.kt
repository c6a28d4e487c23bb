/*
 * Draws a half-ring gauge of five gradient segments, strong sell on the left through neutral at
 * the top to strong buy on the right, with a needle bitmap pivoting on a hub at the ring's centre,
 * a label per segment and the current level's label below the hub. init reads sizes and colours
 * and derives the segment angles; onMeasure sizes the view and places arcBounds and the gradients;
 * setValues classifies the percents into currentLevel and invalidates. onDraw paints arcs, needle,
 * then labels, so later layers cover earlier ones, and nothing is placed until the first measure.
 */
package com.elmevex.royalq.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elmevex.royalq.R

class IndicatorDashboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Raw percents kept for drawPointer, which maps them to the needle angle inside the segment
     * chosen by currentLevel.
     */
    private var buyValue: Int = 0
    private var sellValue: Int = 0
    private var score: Int = 0
    /**
     * Radius of the ring's outer edge; these defaults are used as raw pixels because getDimension
     * returns its default unconverted.
     */
    private var radius = 80f
    private var strokeWidth = 8f  // 环形带宽度
    private var gapWidth = 2f  // 缝隙宽度
    /**
     * Recomputed in init so five arcs plus four gaps fill exactly 180°: gap 2 and radius 80 give
     * 2/80 rad ≈ 1.43°, so each arc is (180 − 4 × 1.43) / 5 ≈ 34.85°.
     */
    private var sweepAngle = 36f  // 每段弧的扫过角度

    /**
     * Written in onMeasure and read by every draw step; it stays all zero until the first measure
     * pass.
     */
    private val arcBounds = RectF()

    private var firstArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Each segment has its own paint and colour pair; the gradient shader spanning a pair is set
     * in onMeasure because it needs arcBounds.
     */
    private var firstArcColors = intArrayOf(0xFFFF4545.toInt(), 0xFFFF5C5C.toInt())

    private var secondArcColors = intArrayOf(0xFFFF8686.toInt(), 0xFFFF6464.toInt())
    private var secondArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var thirdArcColors = intArrayOf(0xFFD9DCE8.toInt(), 0xFFD4D8E4.toInt())
    private var thirdArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var fourthArcColors = intArrayOf(0xFF769CFF.toInt(), 0xFF6691FF.toInt())
    private var fourthArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var fifthArcColors = intArrayOf(0xFF579AFF.toInt(), 0xFF4B47FF.toInt())
    private var fifthArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var strongSellLabel = context.getString(R.string.strong_sell)
    private var sellLabel = context.getString(R.string.sell)
    private var neutralLabel = context.getString(R.string.neutral)
    private var buyLabel = context.getString(R.string.buy)
    private var strongBuyLabel = context.getString(R.string.strong_buy)

    private var outerHubPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var innerHubPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * drawLabels recolours textPaint per label, so only the label of currentLevel gets
     * activeTextColor.
     */
    private var defaultTextColor = 0xFF898989.toInt()
    private var activeTextColor = 0xFF0B1D44.toInt()
    private var labelOffset = 6f
    private var valuePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Holds one of the five keys written by setValues; drawPointer and drawLabels compare the same
     * literals and treat anything else as neutral.
     */
    private var currentLevel = "neutral"
    private lateinit var pointerBitmap: Bitmap

    // 计算每段弧之间的间隔角度
    private var angleStep = 0f

    /**
     * Without attrs every field keeps its initializer and the text paints keep their default size
     * and alignment; the arc paints and bitmap are set up either way.
     */
    init {
        // 加载自定义属性
        attrs?.let {
            // The numeric indices are positions in this styleable array, so changing its
            // attributes can shift which value each index reads.
            val a = context.obtainStyledAttributes(it, R.styleable.IndicatorDashboardView)
            strokeWidth = a.getDimension(8, 8f)
            gapWidth = a.getDimension(4, 2f)
            radius = a.getDimension(5, 80f)
            labelOffset = a.getDimension(0, 6f)
            defaultTextColor = a.getColor(2,
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            activeTextColor = a.getColor(1,
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            // Text sizes default to 16dp and 10dp through dpToPx, unlike the pixel defaults above.
            val textSize = a.getDimension(3, dpToPx(16f))
            textPaint.color = defaultTextColor
            textPaint.textSize = textSize
            textPaint.textAlign = Paint.Align.CENTER

            val valueColor = a.getColor(6,
                ContextCompat.getColor(context, com.netease.yunxin.kit.conversationkit.ui.R.color.text_333333)
            )
            val valueSize = a.getDimension(7, dpToPx(10f))
            valuePaint.color = valueColor
            valuePaint.textSize = valueSize
            valuePaint.textAlign = Paint.Align.CENTER

            a.recycle()
        }

        // 缝隙宽度对应的角度（弧度转角度）
        angleStep = gapWidth / radius * 57.29578f

        // 计算每段弧的扫过角度
        sweepAngle = (180f - (4 * angleStep)) / 5

        // 初始化画笔
        firstArcPaint.apply {
            // The qualified this is needed because a bare strokeWidth inside apply would be the
            // Paint's own property.
            style = Paint.Style.STROKE
            strokeWidth = this@IndicatorDashboardView.strokeWidth
        }

        secondArcPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@IndicatorDashboardView.strokeWidth
        }

        thirdArcPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@IndicatorDashboardView.strokeWidth
        }

        fourthArcPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@IndicatorDashboardView.strokeWidth
        }

        fifthArcPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@IndicatorDashboardView.strokeWidth
        }

        outerHubPaint.color = 0xFFEBEBEF.toInt()
        innerHubPaint.color = 0xFFFBFBFB.toInt()

        // 加载指针图片
        pointerBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_dashboard_pointer)
    }

    /**
     * Only drawing changes, so invalidate is enough and no new layout is requested.
     */
    fun setValues(buyPercent: Int, sellPercent: Int, score: Int) {
        this.buyValue = buyPercent
        this.sellValue = sellPercent
        this.score = score

        // 更新当前等级
        currentLevel = when {
            // Order sets precedence: strong beats plain and sell wins ties. Sell 13 with buy 15
            // gives strong_sell, sell 11 with buy 14 gives strong_buy, both under 10 gives
            // neutral.
            sellPercent >= 13 -> "strong_sell"
            buyPercent >= 13 -> "strong_buy"
            sellPercent >= 10 -> "sell"
            buyPercent >= 10 -> "buy"
            else -> "neutral"
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制环形带
        drawArcs(canvas)
        // 绘制指针
        drawPointer(canvas)
        // 绘制标签
        drawLabels(canvas)
    }

    /**
     * Canvas angles run clockwise from 3 o'clock, so starting at 180° and stepping sweep plus gap
     * walks the top half left to right, the fifth arc ending at 180 + 5 × sweep + 4 × gap = 360°.
     */
    private fun drawArcs(canvas: Canvas?) {
        // 第一段：强卖
        canvas?.drawArc(arcBounds, 180f, sweepAngle, false, firstArcPaint)

        // 第二段：卖出
        canvas?.drawArc(arcBounds, 180f + sweepAngle + angleStep, sweepAngle, false, secondArcPaint)

        // 第三段：中立
        canvas?.drawArc(arcBounds, 180f + 2 * (sweepAngle + angleStep), sweepAngle, false, thirdArcPaint)

        // 第四段：买入
        canvas?.drawArc(arcBounds, 180f + 3 * (sweepAngle + angleStep), sweepAngle, false, fourthArcPaint)

        // 第五段：强买
        canvas?.drawArc(arcBounds, 180f + 4 * (sweepAngle + angleStep), sweepAngle, false, fifthArcPaint)
    }

    private fun drawPointer(canvas: Canvas?) {
        // 绘制外轮廓
        val outerHubRadius = dpToPx(7f)
        // This point is the centre of arcBounds' circle, so the needle pivots at the ring's
        // centre.
        canvas?.drawCircle((width / 2).toFloat(), arcBounds.top + radius - strokeWidth / 2, outerHubRadius, outerHubPaint)

        // 计算指针角度
        canvas?.save()
        // 0° points up at neutral's middle and positive turns toward buy. Buy 10 lands at the buy
        // arc's start (sweep/2 + gap) and 13 at its end; strong buy spans 13 to 18 over its arc;
        // sell mirrors with negative angles, and values past a band are not clamped. Neutral stays
        // within ±sweep/2: buy 6, sell 2 gives 4/8 × sweep/2, a quarter sweep right; both zero is
        // special-cased since 0f/0 is NaN.
        val angle = when (currentLevel) {
            "buy" -> (buyValue - 10) / 3f * sweepAngle + sweepAngle / 2 + angleStep
            "strong_buy" -> (buyValue - 13) / 5f * sweepAngle + sweepAngle * 3 / 2 + 2 * angleStep
            "sell" -> -(sellValue - 10) / 3f * sweepAngle - sweepAngle / 2 - angleStep
            "strong_sell" -> -(sellValue - 13) / 5f * sweepAngle - sweepAngle * 3 / 2 - 2 * angleStep
            else -> if (buyValue == 0 && sellValue == 0) 0f else (buyValue - sellValue).toFloat() / (buyValue + sellValue) * sweepAngle / 2
        }


        // 绘制指针角度调整与画布旋转
        canvas?.rotate(angle, (width / 2).toFloat(), arcBounds.top + radius - strokeWidth / 2)

        // 绘制指针
        val pointerRect = RectF().apply {
            // The rect is 8dp wide, from 38dp above the hub centre to strokeWidth/2 below it, and
            // the bitmap is stretched into it under the rotation.
            top = arcBounds.top + radius - strokeWidth / 2 - dpToPx(38f)  // 指针长度
            bottom = arcBounds.top + radius
            left = width / 2 - dpToPx(4f)
            right = width / 2 + dpToPx(4f)  // 指针宽度
        }

        canvas?.drawBitmap(pointerBitmap, null, pointerRect, pointerPaint)
        // Restoring drops the rotation before the inner hub and labels are drawn.
        canvas?.restore()

        // Drawn after the needle so this dot covers its base.
        val innerHubRadius = dpToPx(2f)
        canvas?.drawCircle((width / 2).toFloat(), arcBounds.top + radius - strokeWidth / 2, innerHubRadius, innerHubPaint)  // 绘制内轮廓
    }

    private fun drawLabels(canvas: Canvas?) {
        // 设置文本颜色
        textPaint.color = if (currentLevel == "neutral") activeTextColor else defaultTextColor

        // 绘制中性标签 (在顶部)
        val neutralTextBounds = Rect()
        textPaint.getTextBounds(neutralLabel, 0, neutralLabel.length, neutralTextBounds)
        // Neutral is centred at the top with its baseline at its measured text height.
        canvas?.drawText(neutralLabel, (width / 2).toFloat(), neutralTextBounds.height().toFloat(), textPaint)


        // 绘制卖出标签
        textPaint.color = if (currentLevel == "sell") activeTextColor else defaultTextColor

        val sellTextBounds = Rect()
        textPaint.getTextBounds(sellLabel, 0, sellLabel.length, sellTextBounds)

        // The two rotations are equal and opposite about different pivots, so together they only
        // translate the text, which stays upright; strong sell repeats this at twice the angle and
        // the buy labels mirror the signs and x offset.
        canvas?.save()
        canvas?.rotate(-(sweepAngle + angleStep), (width / 2).toFloat(), radius + labelOffset + sellTextBounds.height())
        canvas?.rotate((sweepAngle + angleStep), (width / 2).toFloat(), labelOffset)
        canvas?.drawText(sellLabel, (width / 2).toFloat() - sellTextBounds.width() / 2, sellTextBounds.height().toFloat(), textPaint)
        canvas?.restore()


        // 绘制强卖标签
        textPaint.color = if (currentLevel == "strong_sell") activeTextColor else defaultTextColor

        val strongSellTextBounds = Rect()
        textPaint.getTextBounds(strongSellLabel, 0, strongSellLabel.length, strongSellTextBounds)

        canvas?.save()
        canvas?.rotate(-2 * (sweepAngle + angleStep), (width / 2).toFloat(), radius + labelOffset + strongSellTextBounds.height())
        canvas?.rotate(2 * (sweepAngle + angleStep),  (width / 2).toFloat(), labelOffset)
        canvas?.drawText(strongSellLabel, (width / 2).toFloat() - strongSellTextBounds.width() / 2, strongSellTextBounds.height().toFloat(), textPaint)
        canvas?.restore()


        // 绘制买入标签
        textPaint.color = if (currentLevel == "buy") activeTextColor else defaultTextColor

        val buyTextBounds = Rect()
        textPaint.getTextBounds(buyLabel, 0, buyLabel.length, buyTextBounds)

        canvas?.save()
        canvas?.rotate((sweepAngle + angleStep), (width / 2).toFloat(), radius + labelOffset + buyTextBounds.height())
        canvas?.rotate(-(sweepAngle + angleStep), (width / 2).toFloat(), labelOffset)
        canvas?.drawText(buyLabel, (width / 2).toFloat() + buyTextBounds.width() / 2, buyTextBounds.height().toFloat(), textPaint)
        canvas?.restore()


        // 绘制强买标签
        textPaint.color = if (currentLevel == "strong_buy") activeTextColor else defaultTextColor

        val strongBuyTextBounds = Rect()
        textPaint.getTextBounds(strongBuyLabel, 0, strongBuyLabel.length, strongBuyTextBounds)

        canvas?.save()
        canvas?.rotate(2 * (sweepAngle + angleStep), (width / 2).toFloat(), radius + labelOffset + strongBuyTextBounds.height())
        canvas?.rotate(-2 * (sweepAngle + angleStep),  (width / 2).toFloat(), labelOffset)
        canvas?.drawText(strongBuyLabel, (width / 2).toFloat() + strongBuyTextBounds.width() / 2, strongBuyTextBounds.height().toFloat(), textPaint)
        canvas?.restore()

        // 绘制当前值
        val valueTextBounds = Rect()
        // The label under the hub always matches the highlighted level.
        val valueLabel = when (currentLevel) {
            "buy" -> buyLabel
            "strong_buy" -> strongBuyLabel
            "sell" -> sellLabel
            "strong_sell" -> strongSellLabel
            else -> neutralLabel
        }
        valuePaint.getTextBounds(valueLabel, 0, valueLabel.length, valueTextBounds)
        // The baseline sits 23dp below the hub centre plus half the text height; onMeasure
        // reserves the same 23dp plus the text height.
        canvas?.drawText(valueLabel, (width / 2).toFloat(), arcBounds.top + radius - strokeWidth / 2 + dpToPx(23f) + valueTextBounds.height() / 2, valuePaint)

    }

    /**
     * Height is the neutral label's height, labelOffset, the radius and room for the value text,
     * whose height is measured on neutralLabel; heightMeasureSpec is not read.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // 测量文字大小
        val neutralTextBounds = Rect()
        textPaint.getTextBounds(neutralLabel, 0, neutralLabel.length, neutralTextBounds)

        val valueTextBounds = Rect()
        valuePaint.getTextBounds(neutralLabel, 0, neutralLabel.length, valueTextBounds)

        val strongSellTextBounds = Rect()
        textPaint.getTextBounds(strongSellLabel, 0, strongSellLabel.length, strongSellTextBounds)

        val strongBuyTextBounds = Rect()
        textPaint.getTextBounds(strongBuyLabel, 0, strongBuyLabel.length, strongBuyTextBounds)

        // 如果是 wrap_content 模式，需要根据文字大小设置宽度
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // For wrap_content the width fits the diameter plus the widest side labels, offsets and
        // 20dp padding, capped at the allowed maximum; exact or unspecified modes keep the given size.
        if (widthMode == MeasureSpec.AT_MOST) {
            // Radius 80, label widths 40 and 50, offset 6, density 2 (20dp → 40.5) gives 302.5,
            // truncated to 302, then capped by the available width.
            widthSize = minOf((radius * 2 + strongSellTextBounds.width() + strongBuyTextBounds.width() + 2 * labelOffset + dpToPx(20f)).toInt(), widthSize)

        }

        // 重新设置测量尺寸
        val measuredHeightSize = (neutralTextBounds.height() + labelOffset + radius + dpToPx(23f) + valueTextBounds.height()).toInt()

        // 重新设置绘制尺寸
        arcBounds.set(widthSize / 2 - radius + strokeWidth / 2,  neutralTextBounds.height() + strokeWidth / 2 + labelOffset, widthSize / 2 + radius - strokeWidth / 2, 2 * radius - strokeWidth / 2 + neutralTextBounds.height() + labelOffset)

        // 更新渐变色的绘制范围
        firstArcPaint.shader = LinearGradient(arcBounds.left, arcBounds.top, arcBounds.right, arcBounds.bottom, firstArcColors, null, Shader.TileMode.CLAMP)
        // The five gradients run diagonally across arcBounds and are rebuilt every pass so they
        // follow its new position.
        secondArcPaint.shader = LinearGradient(arcBounds.left, arcBounds.top, arcBounds.right, arcBounds.bottom, secondArcColors, null, Shader.TileMode.CLAMP)
        thirdArcPaint.shader = LinearGradient(arcBounds.left, arcBounds.top, arcBounds.right, arcBounds.bottom, thirdArcColors, null, Shader.TileMode.CLAMP)
        fourthArcPaint.shader = LinearGradient(arcBounds.left, arcBounds.top, arcBounds.right, arcBounds.bottom, fourthArcColors, null, Shader.TileMode.CLAMP)
        fifthArcPaint.shader = LinearGradient(arcBounds.left, arcBounds.top, arcBounds.right, arcBounds.bottom, fifthArcColors, null, Shader.TileMode.CLAMP)
        // arcBounds is centred on widthSize/2 and inset by strokeWidth/2, so the stroke's outer
        // edge lies radius from the centre and begins labelOffset below the neutral label.
        setMeasuredDimension(widthSize, measuredHeightSize)
    }

    // 辅助方法：dp转px
    fun dpToPx(dp: Float): Float {
        // Scales by screen density and adds 0.5 without truncating: 16dp at density 3 gives 48.5.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

}
