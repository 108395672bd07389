/*
 * Uploads a local file to the upload path as a multipart "file" part. The token header is sent
 * only when one is stored. The JSON reply is read for a code of 0 and a primitive "data" value,
 * which becomes the URL. The network callbacks are reposted to the main thread through one shared
 * Handler.
 */
package app.config

import android.os.Handler
import android.os.Looper
import app.http.ApiConstants
import app.http.HttpHeaderStore
import com.google.gson.JsonParser
import network.HttpClients
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Uploads a local picture to the backend's file store and hands back its URL. Callbacks arrive on the
 * main thread.
 */
class ImageUploader private constructor() {

    interface UploadCallback {
        fun onStart()
        fun onProgress(progress: Long, total: Long)
        fun onSuccess(url: String?)
        fun onFailed(msg: String?)
    }

    private val main = Handler(Looper.getMainLooper())

    fun upload(path: String, callback: UploadCallback) {
        val file = File(path)
        // This failure and onStart are called directly on the caller's thread, not posted to the
        // main one.
        if (!file.isFile) {
            callback.onFailed("文件不存在")
            return
        }
        callback.onStart()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaType()))
            .build()
        val request = Request.Builder().url(ApiConstants.BASE_URL + UPLOAD_PATH).post(body)
        HttpHeaderStore.getToken()?.takeIf { it.isNotEmpty() }?.let { request.header("token", it) }
        HttpClients.defaultClient().newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onFailed(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing or non-JSON body gives a null result and thus onFailed(null).
                val result = response.use { runCatching { JsonParser.parseString(it.body!!.string()).asJsonObject }.getOrNull() }
                // Anything but code 0 with a primitive "data", e.g. data as an object, is treated
                // as a failure.
                val url = result?.takeIf { it.get("code")?.asInt == 0 }?.get("data")?.takeIf { it.isJsonPrimitive }?.asString
                main.post {
                    if (url == null) {
                        callback.onFailed(result?.get("message")?.takeIf { it.isJsonPrimitive }?.asString)
                    } else {
                        // Progress is reported only once, at success, as full (length of length).
                        callback.onProgress(file.length(), file.length())
                        callback.onSuccess(url)
                    }
                }
            }
        })
    }

    companion object {
        const val UPLOAD_PATH = "open/common/file/upload"

        /**
         * Created on first use; every caller shares the one instance and its Handler.
         */
        private val shared by lazy { ImageUploader() }

        @JvmStatic
        fun getInstance(): ImageUploader = shared
    }
}
