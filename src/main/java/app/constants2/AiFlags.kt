package app.constants2

/**
 * @desc : AI 相关标识常量
 */
object AiFlags {
    /** 启用态标识值 */
    const val EnabledValue: String = "1"
}
