/*
 * Draws a circular progress ring: a full background circle, with a progress arc on top whose sweep
 * is the stored percentage of 360 degrees. Attributes read in init set up both paints, the
 * starting progress and an optional two-color gradient. onMeasure fits the square ring bounds
 * inside the padding and rebuilds the gradient shader. Every draw reads progressValue, which the
 * progress setter changes at once and animateProgress changes step by step.
 */
package com.ai.chat.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ai.chat.R

class ExportProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The paints are created in init and arcRect in onMeasure; onDraw dereferences all three with
     * !!.
     */
    private var progressPaint: Paint? = null
    private var backPaint: Paint? = null
    private var arcRect: RectF? = null

    // 渐变渲染数组
    private var progressColors: IntArray? = null

    // 存储进度值
    private var progressValue = 0

    /**
     * A zero duration makes animateProgress only invalidate, so setting progress stores the value
     * and redraws at once.
     */
    var progress: Int
        get() = progressValue
        set(value) {
            progressValue = value
            animateProgress(value, 0L)
        }

    /**
     * 获取属性
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExportProgressBar)

        // When the attributes are absent, the widths default to 5 and 10 pixels, the background to
        // light gray and the progress to blue.
        val backWidth = typedArray.getDimension(R.styleable.ExportProgressBar_backWidth, 5f)
        val backColor =
            typedArray.getColor(R.styleable.ExportProgressBar_backColor, Color.LTGRAY)
        val progressWidth =
            typedArray.getDimension(R.styleable.ExportProgressBar_progressWidth, 10f)
        val progColor = typedArray.getColor(R.styleable.ExportProgressBar_progressColor, Color.BLUE)
        val startColor =
            typedArray.getColor(R.styleable.ExportProgressBar_progressStartColor, Color.WHITE)
        val endColor =
            typedArray.getColor(R.styleable.ExportProgressBar_progressEndColor, Color.WHITE)

        // Both gradient ends default to white, so the gradient is on only when neither end is
        // white; otherwise the progress paint keeps its solid color.
        if (startColor != Color.WHITE && endColor != Color.WHITE) {
            progressColors = intArrayOf(startColor, endColor)
        }

        progressValue = typedArray.getInteger(R.styleable.ExportProgressBar_progress, 0)

        typedArray.recycle()

        // 画笔初始化
        backPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = backWidth
            color = backColor
        }

        progressPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = progressWidth
            color = progColor
        }
    }

    /**
     * 测量大小
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 初始化布局参数
        val interateX =
            measuredWidth.minus(paddingLeft).minus(paddingRight)
        val interateY =
            measuredHeight.minus(paddingTop).minus(paddingBottom)
        // The diameter starts as the smaller padded side, then shrinks by the wider of the two
        // strokes so that neither stroke is cut off at the edges.
        val radius = (if (interateX > interateY) interateY else interateX).toFloat()
        var interate = radius
        interate -= if (backPaint!!.strokeWidth > progressPaint!!.strokeWidth) {
            backPaint!!.strokeWidth
        } else {
            progressPaint!!.strokeWidth
        }

        // 计算圆环的边界
        val left = ((paddingLeft + (interateX - interate).div(2)).toFloat())
        val top = paddingTop + (interateY - interate).div(2)
        arcRect = RectF(left, top.toFloat(), left + interate, interate + top)

        // 渐变渲染
        progressColors?.takeIf { it.size > 1 }?.also {
            // The gradient runs vertically from y 0 to y equal to the measured width, with evenly
            // spaced colors mirrored past that span.
            progressPaint!!.shader = LinearGradient(
                0f,
                0f,
                0f,
                measuredWidth.toFloat(),
                it,
                null,
                Shader.TileMode.MIRROR
            )
        }
    }

    /**
     * The arc starts at 275 degrees, just past twelve o'clock, and sweeps clockwise by 360 times
     * progress divided by 100 in integer math: 25 gives 90 degrees and 33 gives 118.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 画背景圆环
        canvas?.drawArc(arcRect!!, 0f, 360f, false, backPaint!!)
        // 画进度条
        canvas?.drawArc(arcRect!!, 275f, (360.times(progressValue).div(100)).toFloat(), false, progressPaint!!)
    }

    /**
     * 更新进度
     *
     * @param duration = 0 则不开启默认效果
     * @param progress 进度
     */
    fun animateProgress(progress: Int, duration: Long): Unit =
        if (duration > 0) {
            // 动画效果
            ValueAnimator.ofInt(
                this.progress,
                progress
            ).apply {
                // The animation starts from the current progressValue and writes each step back
                // before redrawing, so the stored progress follows the animation.
                addUpdateListener {
                    progressValue = it.animatedValue as Int
                    invalidate()
                }
                // The overshoot carries the value briefly past the target, so the sweep can for a
                // moment exceed the requested percentage.
                interpolator = OvershootInterpolator()
                setDuration(duration)
            }.start()
        } else {
            // On this path the progress argument is not used; the redraw shows whatever value is
            // already stored.
            invalidate()
        }

    /**
     * 修改背景颜色
     *
     * @param color 背景颜色
     */
    fun setBackColor(@ColorRes color: Int) {
        backPaint?.also {
            it.color = ContextCompat.getColor(context, color)
        }
        invalidate()
    }

    /**
     * 修改背景宽度
     *
     * @param width 背景宽度
     */
    fun setBackWidth(width: Float) {
        // Only the stroke width changes; the ring bounds from the last measure stay until the view
        // is measured again.
        backPaint?.strokeWidth = width
    }

    /**
     * 修改前景颜色
     *
     * @param colorArray 前景颜色
     */
    fun setProgColor(@ColorRes colorArray: IntArray) {
        // Fewer than two resource ids leave the current gradient unchanged.
        if (colorArray.size < 2) return

        progressColors = IntArray(colorArray.size) {
            ContextCompat.getColor(
                context,
                colorArray[it]
            )
        }
        // The shader uses the current measuredWidth; the next measure replaces it with one built
        // from the same stored colors.
        progressPaint?.shader =
            LinearGradient(
                0f,
                0f,
                0f,
                measuredWidth.toFloat(),
                progressColors!!,
                null,
                Shader.TileMode.MIRROR
            )
        invalidate()
    }

    /**
     * 修改前景颜色
     *
     * @param color 前景颜色
     */
    fun setProgressColor(@ColorRes color: Int) {
        progressPaint?.run {
            // A shader on this paint takes precedence over its solid color, so this change shows
            // only when no gradient is set.
            this.color = ContextCompat.getColor(context, color)
        }
        invalidate()
    }

    /**
     * 修改前景宽度
     *
     * @param width 前景宽度
     */
    fun setProgressWidth(width: Float) {
        progressPaint?.strokeWidth = width
    }

    /**
     * 修改进度条渐变色
     *
     * @param start 起始色
     * @param end 终止色
     */
    fun setProgressGradient(@ColorRes start: Int, @ColorRes end: Int) {
        // This always sets exactly two colors, and there is no white check like the one in init.
        progressColors = intArrayOf(
            ContextCompat.getColor(context, start),
            ContextCompat.getColor(context, end)
        )
        progressPaint?.shader =
            LinearGradient(
                0f,
                0f,
                0f,
                measuredWidth.toFloat(),
                progressColors!!,
                null,
                Shader.TileMode.MIRROR

            )
        invalidate()
    }
}
