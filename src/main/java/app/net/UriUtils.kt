/*
 * Reads one query parameter from a URI string; returns null for null or empty input, or when the
 * key is absent.
 */
package app.net

import android.net.Uri

/*
 * 解析Uri
 */

// 解析路由
fun getRoutePath(scheme: String?): String? {
    return if (scheme.isNullOrEmpty()){
        null
    }else{
        Uri.parse(scheme).getQueryParameter("routePath")
    }

}

// 解析
fun getQueryParameter2(scheme: String?, parameterKey: String): String? {
    return if (scheme.isNullOrEmpty()){
        null
    }else{
        Uri.parse(scheme).getQueryParameter(parameterKey)
    }
}
