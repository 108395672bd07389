/*
 * Turns a Throwable into a user-facing message by matching its type in one when expression, where
 * the first matching branch wins.
 */
package app.net

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.exception.HttpStatusCodeException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 网络错误提示
 *
 */
//根据异常返回异常提示
fun Throwable.errorMessage(): String {
    val errorMsg = when (this) {
        is UnknownHostException -> {
            // With a live connection, an unknown host means the server is unreachable; without
            // one, the user is asked to check settings.
            if (NetworkUtils.isConnected()) "网络连接不可用，请稍后重试" else "当前无网络，请检查你的网络设置"
        }
        is SocketTimeoutException, is TimeoutException -> {
            "连接超时，请稍后再试"
        }
        is ConnectException -> {
            "网络不给力，请稍候重试"
        }
        is HttpStatusCodeException -> {
            // A 404 falls in 400..499 and a 503 in 500..599; any other status, such as 302, shows
            // the exception message.
            when (statusCode) {
                in 400..499 -> "服务器无法处理请求"
                in 500..599 -> "服务器处理请求出错"
                else -> "请求失败 $message"
            }
        }
        is JsonSyntaxException -> {
            "数据解析失败,请稍后再试"
        }
        is ParseException -> {
            // 错误码为数字字符串
            when (errorCode.toInt()) {
                // Only these nine codes get fixed texts; any other code falls back to message,
                // then to errorCode when message is null.
                1010600001 -> "鉴权失败(产品不存在)"
                1010600002 -> "鉴权失败(应用不存在)"
                1010600003 -> "鉴权失败(产品应用不匹配)"
                1010600004 -> "鉴权失败(平台code错误)"
                1010600005 -> "鉴权失败(规则错误)"
                1010600006 -> "鉴权失败(权益卡未开通)"
                1010600007 -> "鉴权失败(功能未开通)"
                1010600008 -> "素材未解锁"
                1010600009 -> "功能次数不足"
                else -> message ?: errorCode
            }
        }
        else -> {
            // toString() covers exceptions without a message, so a string is always returned.
            message ?: toString()
        }
    }
    return errorMsg
}
