package app.ui

import app.style.ShapeStyle

import android.content.res.Resources

/**
 * 通用显示工具类，用于处理设备分辨率适配、指示器位置计算等通用功能
 */
object DisplayUtils {
    
    /**
     * 将dp值转换为像素值
     * @param dpValue dp值
     * @return 对应像素值
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 计算指定索引的指示器X坐标
     * @param indicatorOptions 指示器样式选项
     * @param maxDiameter 指示器最大直径
     * @param index 指示器索引
     * @return 指示器X坐标
     */
    fun calculateIndicatorX(indicatorOptions: ShapeStyle, maxDiameter: Float, index: Int): Float {
        // Example: maxDiameter 20, paddingX 8, elevation 12, index 2 gives 10 + 40 = 50.
        return maxDiameter / 2 + (indicatorOptions.paddingX + indicatorOptions.elevation) * index
    }

    /**
     * 计算指示器半径
     * @param maxDiameter 指示器最大直径
     * @return 指示器半径
     */
    fun calculateRadius(maxDiameter: Float): Float {
        return maxDiameter / 2
    }
}
