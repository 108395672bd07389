/*
 * A TextView that centres its text over its own GradientDrawable, coloured from the attributes in
 * init. The corner radius is settled in onSizeChanged, once the height is known.
 */
package me.charity.core.frame.tablayout.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import me.charity.core.R

/**
 * The small message badge of a tab: text on a rounded background (`mv_backgroundColor`), a pill
 * unless `mv_cornerRadius` is given.
 */
class MsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val badge = GradientDrawable()
    private val cornerRadius: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MsgView)
        badge.setColor(a.getColor(R.styleable.MsgView_mv_backgroundColor, 0xFFF6404F.toInt()))
        cornerRadius = a.getDimension(R.styleable.MsgView_mv_cornerRadius, -1f)
        a.recycle()
        gravity = Gravity.CENTER
        background = badge
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // -1 means unset, so a view 16 px high gets radius 8 and fully round ends; a given radius,
        // even 0, is used as it is.
        badge.cornerRadius = if (cornerRadius >= 0f) cornerRadius else h / 2f
    }
}
