/*
 * Builds a horizontal settings row in code: two vertically centred text views, with texts read
 * from bar_leftText and bar_rightText. The label is a darker 15 sp and the value a lighter 13 sp.
 */
package me.charity.core.frame

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import me.charity.core.R

/**
 * A row of a settings list: a label on the left (`bar_leftText`) and a value on the right
 * (`bar_rightText`).
 */
class SettingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftView = TextView(context)
    private val rightView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingBar)
        // getText returns null for an unset attribute, which leaves that view empty.
        leftView.text = a.getText(R.styleable.SettingBar_bar_leftText)
        rightView.text = a.getText(R.styleable.SettingBar_bar_rightText)
        // The typed array must not be read after recycling, so both texts are taken first.
        a.recycle()
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        leftView.setTextColor(0xFF333333.toInt())
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        rightView.setTextColor(0xFF999999.toInt())
        // End gravity pushes the value text to the right edge of its stretched view.
        rightView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 gives the value view all the width the label leaves, so a long
        // label squeezes the value rather than the reverse.
        addView(rightView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
