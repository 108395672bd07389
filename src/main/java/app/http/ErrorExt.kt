/*
 * Extension functions that turn a request failure into an integer code, a user-facing Chinese
 * message, and the payload carried by ResponseException. errorCode takes the HTTP status or a
 * numeric parse error code, and falls back to -1. isTokenInvalid checks that code. errorMsg picks
 * a message by exception type.
 */
package app.http

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.exception.HttpStatusCodeException

/**
 * 网络错误码
 */
fun Throwable.errorCode(): Int {
    var errorCode: Int = -1
    if (this is HttpStatusCodeException) {
        errorCode = this.statusCode
    } else if (this is ParseException) {
        val code = this.errorCode
        // A numeric code such as "402" becomes 402, while a non-numeric code keeps -1.
        errorCode = code.toIntOrNull() ?: errorCode
    }
    return errorCode
}


fun Throwable.mDataStr(): String? {
    return if (this is ResponseException) this.dataStr
    else null
}

fun Throwable.isTokenInvalid(): Boolean {
    return errorCode().run {
        // For any other exception type the code is -1, so it never counts as an invalid token.
        this == 402 || this == 404 || this == 406 || this == 401
    }
}

fun Throwable.mData(): Any? {
    return if (this is ResponseException) this.data else null
}

fun Throwable.errorMsg(): String {
    return when (this) {
        is UnknownHostException -> {
            // An unknown host while connected points to a server or DNS problem rather than a
            // missing network.
            if (NetworkUtils.isConnected()) "网络连接不可用，请稍后重试"
            else "当前无网络，请检查你的网络设置"
        }
        is SocketTimeoutException, is TimeoutException -> "连接超时，请稍后再试"
        is ConnectException -> "网络不给力，请稍候重试"
        is HttpStatusCodeException -> when (this.statusCode) {
            in 400..499 -> "服务器无法处理请求"
            in 500..599 -> "服务器处理请求出错"
            else -> "请求失败 ${this.message}"
        }
        is JsonSyntaxException -> "数据解析失败,请稍后再试"
        is ParseException -> message ?: errorCode

        else -> message ?: toString()
    }
}
