package app.http

object ApiConstants {

    /** Java system property that names the backend; the start command and the tests set it. */
    const val BASE_URL_PROPERTY = "app.baseUrl"

    private const val DEFAULT_BASE_URL = "https://api.example/"

    /** Backend base URL, always ending with "/": the property when it is set, else the built-in one. */
    @JvmStatic
    val BASE_URL: String
        get() {
            val url = System.getProperty(BASE_URL_PROPERTY).takeUnless { it.isNullOrEmpty() } ?: DEFAULT_BASE_URL
            return if (url.endsWith("/")) url else "$url/"
        }
}
