/*
 * Keeps request header values in an MMKV store named "RxHttpHeader", opened in multi-process mode.
 * Each property has its own key and defaults to empty, except packageChannel. The token is
 * mirrored into SharedPreferences: saveToken writes both stores, and getToken falls back to
 * SharedPreferences when the MMKV value is empty and copies the result back.
 */
package app.http

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.dylanc.mmkv.mmkvString
import com.tencent.mmkv.MMKV
import com.dylanc.mmkv.MMKVOwner

object HttpHeaderStore : MMKVOwner("RxHttpHeader") {

    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    @JvmStatic
    var userToken by mmkvString("")
    @JvmStatic
    var macAddress by mmkvString("")
    @JvmStatic
    var androidID by mmkvString("")
    @JvmStatic
    var mobileOAID by mmkvString("")
    @JvmStatic
    var mobileIMEI by mmkvString("")
    @JvmStatic
    var packageChannel by mmkvString("default")
    @JvmStatic
    var userRegisterChannel by mmkvString("")
    @JvmStatic
    var deviceNO by mmkvString("")
    @JvmStatic
    var userAgent by mmkvString("")
    @JvmStatic
    var tenantCode by mmkvString("")
    @JvmStatic
    var productId by mmkvString("")
    @JvmStatic
    var applicationId by mmkvString("")
    @JvmStatic
    var country by mmkvString("")
    @JvmStatic
    var UUID by mmkvString("")

    // userToken 为空时从 SharedPreferences 读取并回写
    @JvmStatic
    fun getToken(): String {
        if (userToken.isEmpty()) {
            val token = Utils.getApp().getSharedPreferences("userToken", Context.MODE_PRIVATE)
                .getString("token", "")
            // An empty fallback is not written back, so the next call reads SharedPreferences
            // again.
            if (token.isNullOrEmpty()) return ""
            userToken = token
            return token
        }
        return userToken
    }

    fun getChannel(): String {
        // A registered channel takes priority. Without one, packageChannel is used, which is
        // "default" unless it has been set.
        return userRegisterChannel.ifEmpty {
            packageChannel
        }
    }

    @JvmStatic
    fun saveToken(token: String) {
        userToken = token
        Utils.getApp().getSharedPreferences("userToken", Context.MODE_PRIVATE).edit().putString("token", token).apply()
    }

}
