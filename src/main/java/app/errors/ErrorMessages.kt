package app.errors

/** Texts of the error codes the WeChat login and share report to their callbacks. */
object ErrorMessages {
    /** The same object, for callers that reach it as a singleton instance. */
    val instance: ErrorMessages get() = this

    fun getMessage(code: Int): String = when (code) {
        1000 -> "未安装微信，请安装后重试"
        1003 -> "微信服务初始化失败"
        else -> "操作失败（$code）"
    }
}
