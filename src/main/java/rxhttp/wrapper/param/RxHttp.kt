/*
 * Builds OkHttp calls to the app's backend. A companion factory fixes the HTTP method and how
 * params are encoded. add collects keys or array items, and each to… method wraps newCall and a
 * response reader in an ObservableResponse. buildRequest resolves the path, sets the identity
 * headers and encodes the collected values. readData unwraps the BaseBean envelope: an HTTP error,
 * a nonzero code or missing data each end in an exception, and anything else is converted by Gson
 * to the requested type. save instead streams the body to a file while reporting percent progress.
 */
package rxhttp.wrapper.param

import android.os.Build
import app.http.ApiConstants
import app.http.HttpHeaderStore
import app.http.ResponseException
import app.net.ObservableResponse
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import download.DownloadProgress
import java.io.File
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.charity.core.base.mvp.BaseBean
import me.charity.core.base.mvp.BasePagingBean
import network.HttpClients
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import parser.ResponseParser
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * 网络请求：get、post（表单）、postJson、putJson、deleteJsonArray 指定接口路径（或完整地址），add 参数后转为
 * Observable。响应为 BaseBean：code 为 0 时发出 data，否则以 ResponseException（code、message、data）结束。
 */
class RxHttp private constructor(private val method: String, private val path: String, private val body: Body) {

    /**
     * Where params go: QUERY into the URL, FORM as a urlencoded body, JSON_OBJECT as the params
     * map in JSON, JSON_ARRAY as the items list in JSON.
     */
    private enum class Body { QUERY, FORM, JSON_OBJECT, JSON_ARRAY }

    /**
     * Insertion order is kept, so fields go out in add order. Adding a key again replaces its
     * value but keeps its first position.
     */
    private val params = LinkedHashMap<String, Any?>()
    /**
     * Only the JSON_ARRAY body reads items, and that body ignores params.
     */
    private val items = ArrayList<Any?>()

    fun add(key: String, value: Any?): RxHttp {
        params[key] = value
        return this
    }

    /** One element of a JSON array body (deleteJsonArray). */
    fun add(value: Any?): RxHttp {
        items.add(value)
        return this
    }

    /**
     * addParam and setParams behave exactly like add(key, value).
     */
    fun addParam(key: String, value: Any?): RxHttp = add(key, value)

    fun setParams(key: String, value: Any?): RxHttp = add(key, value)

    /** The response's data, read as [type]. */
    fun <T : Any> toObservableResponse(type: Type): ObservableResponse<T> =
        ObservableResponse(::newCall) { response, _ -> readData(response, type) }

    /**
     * Only parser.type is used; the parser itself is never called.
     */
    fun <T : Any> toObservable(parser: ResponseParser<T>): ObservableResponse<T> = toObservableResponse(parser.type)

    /**
     * Reads the data as a single object of clazz, unlike convert, which reads a list.
     */
    fun <T : Any> convert2(clazz: Class<T>): ObservableResponse<T> = toObservableResponse(clazz)

    /** The response's data, read as a list of [clazz]. */
    fun <T : Any> toObservableList(clazz: Class<T>): ObservableResponse<MutableList<T>> =
        toObservableResponse(TypeToken.getParameterized(MutableList::class.java, clazz).type)

    /**
     * Every alias here reads a list. toObservable(clazz) therefore differs from
     * toObservable(parser), which reads the parser's type.
     */
    fun <T : Any> toObservable(clazz: Class<T>) = toObservableList(clazz)
    fun <T : Any> toObservableResponseList(clazz: Class<T>) = toObservableList(clazz)
    fun <T : Any> observe(clazz: Class<T>) = toObservableList(clazz)
    fun <T : Any> observable(clazz: Class<T>) = toObservableList(clazz)
    fun <T : Any> into(clazz: Class<T>) = toObservableList(clazz)
    fun <T : Any> convert(clazz: Class<T>) = toObservableList(clazz)
    fun <T : Any> asList(clazz: Class<T>) = toObservableList(clazz)
    fun <T : Any> asObservableList(clazz: Class<T>) = toObservableList(clazz)

    /** The response's data, read as one page of [clazz]. */
    fun <T : Any> toObservablePaging(clazz: Class<T>): ObservableResponse<BasePagingBean<T>> =
        toObservableResponse(TypeToken.getParameterized(BasePagingBean::class.java, clazz).type)

    /**
     * Every alias here reads a BasePagingBean page, asObservable included.
     */
    fun <T : Any> toPageObservable(clazz: Class<T>) = toObservablePaging(clazz)
    fun <T : Any> pagingObservable(clazz: Class<T>) = toObservablePaging(clazz)
    fun <T : Any> pageConvert(clazz: Class<T>) = toObservablePaging(clazz)
    fun <T : Any> asObservable(clazz: Class<T>) = toObservablePaging(clazz)

    /** Saves the response body to [path] and emits the path. */
    fun toDownloadObservable(path: String): ObservableResponse<String> =
        ObservableResponse(::newCall) { response, progress -> save(response, path, progress) }

    /**
     * These aliases save the body to a file. The companion's download(url) only builds a GET.
     */
    fun downloadObservable(path: String) = toDownloadObservable(path)
    fun download(path: String) = toDownloadObservable(path)
    fun saveTo(path: String) = toDownloadObservable(path)

    /**
     * Each call builds a new Request, so headers such as the token are read when the call is made.
     */
    private fun newCall(): Call = HttpClients.defaultClient().newCall(buildRequest())

    private fun buildRequest(): Request {
        // Absolute URLs are used as given. Otherwise one leading "/" is dropped and the path is
        // appended to BASE_URL, e.g. "/open/x" becomes BASE_URL + "open/x". A malformed result
        // makes toHttpUrl throw IllegalArgumentException.
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path.toHttpUrl()
        else (ApiConstants.BASE_URL + path.removePrefix("/")).toHttpUrl()
        val builder = Request.Builder()
        addCommonHeaders(builder)
        when (body) {
            Body.QUERY -> {
                val query = url.newBuilder()
                // Null values are skipped, and text formats the rest, e.g. page 2 becomes "2".
                params.forEach { (key, value) -> if (value != null) query.addQueryParameter(key, text(value)) }
                // GET carries no body; OkHttp rejects a body on GET.
                builder.url(query.build()).method(method, null)
            }
            Body.FORM -> {
                val form = FormBody.Builder()
                params.forEach { (key, value) -> if (value != null) form.add(key, text(value)) }
                builder.url(url).method(method, form.build())
            }
            // The whole map goes through Gson, so nested values such as lists or beans keep their
            // JSON structure instead of becoming strings.
            Body.JSON_OBJECT -> builder.url(url).method(method, GSON.toJson(params).toRequestBody(JSON))
            Body.JSON_ARRAY -> builder.url(url).method(method, GSON.toJson(items).toRequestBody(JSON))
        }
        return builder.build()
    }

    /**
     * Scalars use toString (30 gives "30", true gives "true"). Anything else, such as a list,
     * becomes its Gson JSON text.
     */
    private fun text(value: Any): String =
        if (value is String || value is Number || value is Boolean || value is Char) value.toString() else GSON.toJson(value)

    /** The identity headers the backend reads on every call. */
    private fun addCommonHeaders(builder: Request.Builder) {
        val headers = linkedMapOf(
            "token" to HttpHeaderStore.getToken(),
            "User-Agent" to HttpHeaderStore.userAgent,
            "channel" to HttpHeaderStore.getChannel(),
            "platform" to "Android",
            "os" to "android",
            "versionCode" to AppUtils.getAppVersionCode().toString(),
            "version" to AppUtils.getAppVersionName(),
            "brandModel" to Build.BRAND + "_" + Build.MODEL,
            "package" to AppUtils.getAppPackageName(),
            "imei" to HttpHeaderStore.mobileIMEI,
            "oaid" to HttpHeaderStore.mobileOAID,
            "mac" to HttpHeaderStore.macAddress,
            "androidId" to HttpHeaderStore.androidID,
            "deviceNo" to HttpHeaderStore.deviceNO,
            "tenantCode" to HttpHeaderStore.tenantCode,
            "productId" to HttpHeaderStore.productId,
            "applicationId" to HttpHeaderStore.applicationId,
            "country" to HttpHeaderStore.country,
            "Accept-Language" to "zh-CN"
        )
        // Null or empty values send no header at all, so a signed-out call has no token header.
        headers.forEach { (name, value) -> if (!value.isNullOrEmpty()) builder.header(name, value) }
    }

    private fun <T> readData(response: Response, type: Type): T {
        // The envelope is parsed with raw JsonElement data first, so the code is checked before
        // data is converted. An empty body makes fromJson return null, which becomes
        // JsonSyntaxException.
        val bean: BaseBean<JsonElement> = GSON.fromJson(readBody(response), BEAN_OF_JSON)
            ?: throw JsonSyntaxException("empty response")
        // A nonzero code carries the code, message and raw data to the subscriber's error
        // callback.
        if (bean.code != 0) throw ResponseException(bean.code, bean.message, bean.data)
        val data = bean.data
        // A code of 0 with missing or JSON-null data still fails, with "0" as the ParseException
        // code.
        if (data == null || data.isJsonNull) throw ParseException(bean.code.toString(), "data is null")
        return GSON.fromJson(data, type)
    }

    private fun readBody(response: Response): String {
        // A non-2xx status fails before the body is read, e.g. with the message "404 Not Found".
        if (!response.isSuccessful) throw HttpStatusCodeException(response.code, "${response.code} ${response.message}")
        return response.body!!.string()
    }

    private fun save(response: Response, path: String, progress: (DownloadProgress) -> Unit): String {
        if (!response.isSuccessful) throw HttpStatusCodeException(response.code, "${response.code} ${response.message}")
        val body = response.body!!
        // contentLength is -1 when the server sends no length.
        val total = body.contentLength()
        val file = File(path)
        file.parentFile?.mkdirs()
        var done = 0L
        // Starting at -1 lets the first chunk report 0%.
        var reported = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // The product is taken in Long before toInt, e.g. 5,000 of 20,000 bytes gives
                    // 25. An unknown or zero length keeps percent at 0.
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    // Progress is reported only when the percent rises, so a known length gives at
                    // most 101 calls.
                    if (percent > reported) {
                        reported = percent
                        progress(DownloadProgress(percent))
                    }
                }
            }
        }
        // This guarantees a final 100 even when the length was unknown and progress stayed at 0.
        if (reported < 100) progress(DownloadProgress(100))
        return path
    }

    companion object {
        /**
         * One Gson instance serves every request, both for encoding bodies and for reading
         * envelopes.
         */
        private val GSON = Gson()
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val BEAN_OF_JSON: Type = TypeToken.getParameterized(BaseBean::class.java, JsonElement::class.java).type

        fun get(path: String) = RxHttp("GET", path, Body.QUERY)

        fun post(path: String) = RxHttp("POST", path, Body.FORM)

        fun postJson(path: String) = RxHttp("POST", path, Body.JSON_OBJECT)

        fun putJson(path: String) = RxHttp("PUT", path, Body.JSON_OBJECT)

        fun deleteJsonArray(path: String) = RxHttp("DELETE", path, Body.JSON_ARRAY)

        fun download(url: String) = get(url)
    }
}

/** The response's data, read as [T]. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T : Any> RxHttp.toObservableResponse(): ObservableResponse<T> = toObservableResponse(typeOf<T>().javaType)
