package standin

/** The chat stream: the reply is built from the message and streamed a few characters per event. */
object ChatRoutes {

    fun install(server: BackendServer) {
        server.route("POST", "/open/chat/dialogue/sendMsg", ::sendMessage)
    }

    private fun sendMessage(call: Call) {
        val user = call.user()
        val text = call.param("text").orEmpty().trim()
        val requestId = call.param("requestId")
        call.events { emit ->
            when {
                user == null -> emit(mapOf("code" to 401, "message" to "登录已失效，请重新登录"))
                text.isEmpty() -> emit(mapOf("code" to 1001, "message" to "请输入内容"))
                else -> reply(text).chunked(4).forEach { piece ->
                    emit(mapOf("code" to 0, "message" to "", "data" to mapOf("content" to piece, "requestId" to requestId)))
                }
            }
        }
    }

    private fun reply(text: String): String = "你说的是「$text」，共${text.length}个字。"
}
