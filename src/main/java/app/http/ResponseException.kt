package app.http

import com.google.gson.JsonElement
import rxhttp.wrapper.exception.ParseException

/**
 * 接口返回 code 不为 0：code、服务器的 message 和出错数据 data
 */
class ResponseException(val code: Int, message: String, val data: JsonElement?) :
    ParseException(code.toString(), message) {

    /** data as text: a JSON string as it is, anything else as JSON, null when there is none. */
    val dataStr: String? = when {
        data == null || data.isJsonNull -> null
        data.isJsonPrimitive && data.asJsonPrimitive.isString -> data.asString
        else -> data.toString()
    }
}
