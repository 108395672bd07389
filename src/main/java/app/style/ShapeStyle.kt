/*
 * Holds mutable drawing settings for a styled shape: elevation, corners, stroke, padding and
 * colors. Padding and elevation start at a display-scaled default, and stroke width follows
 * padding until it is set.
 */
package app.style

import android.graphics.Color
import app.ui.DisplayUtils

class ShapeStyle {
    var elevation: Float // 海拔
    var cornerRadius: Float = 0f // 圆角

    // 边框大小，未设置时取 X 边距的一半
    var strokeWidth: Float = 0f
        get() = if (field > 0) field else paddingX / 2

    /**
     * strokeWidth reads half of this value on every read while its own value is not above zero. So
     * with paddingX at 24 and no stroke set it returns 12; a negative stroke also falls back.
     */
    var paddingX: Float // X边距
    var paddingY: Float // Y边距
    var backgroundColor: Int = Color.parseColor("#8C18171C") // 背景色
    var textColor: Int = Color.parseColor("#8C6C6D72") // 文字颜色
    var strokeColor: Int = 0 // 边框颜色
    var dividerColor: Int = 0 // 分割线颜色
    var enabled: Boolean = false // 是否可用
    var fillColor: Int = 0 // 填充颜色
    var pressedColor: Int = 0
    var shadowColor: Int = 0 //阴影颜色

    /**
     * Must assign elevation, paddingX and paddingY, which are declared without initializers. All
     * three start at DisplayUtils.dpToPx(8F) as a float.
     */
    init {
        val size = DisplayUtils.dpToPx(8F).toFloat()
        paddingX = size
        paddingY = size
        elevation = size
    }

    fun setPadding(paddingX: Float, paddingY: Float) {
        this.paddingX = paddingX
        this.paddingY = paddingY
    }

    fun setPadding(padding: Float) {
        setPadding(padding, padding)
    }

    fun setColors(backgroundColor: Int, textColor: Int) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
    }
}
