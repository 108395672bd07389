package app.share.error

/** Texts for the error codes the WeChat login and share entries report. */
object ErrorMessages {

    private val messages = mapOf(
        1000 to "未安装微信客户端",
        1003 to "微信未配置或初始化失败"
    )

    fun getMessage(code: Int): String = messages[code] ?: "未知错误($code)"
}
