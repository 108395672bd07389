/*
 * Reads and sets the backend base URL through its system property.
 */
package app.http

/**
 * 请求的服务器地址，与 [ApiConstants.BASE_URL] 是同一个设置
 */
object Callback {
    var baseUrl: String
        get() = ApiConstants.BASE_URL
        set(value) {
            System.setProperty(ApiConstants.BASE_URL_PROPERTY, value)
        }
}
