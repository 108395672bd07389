package app.effect.task

import android.os.SystemClock

typealias NetworkRequest = HttpRequest

/**
 * A request to the effect server: builds its URL ([buildRequest]), fetches it with the host's
 * client, parses the body ([parseResponse]) and hands the result to the listener of its task id.
 * A missing host or client fails with 10015, an HTTP error with its status, an unreadable body
 * with 10008.
 */
abstract class BaseEffectTask<R, P> private constructor(
    protected val platformHost: EffectPlatformHost?,
    protected val jsonCodec: JsonCodec?,
    private val taskId: String,
    @Suppress("UNUSED_PARAMETER") marker: Unit
) : EffectDownloadRequest(taskId) {

    constructor(host: EffectPlatformHost?, appId: String?, region: String?, taskId: String) :
        this(host, null as JsonCodec?, taskId, Unit)

    constructor(host: EffectPlatformHost?, jsonCodec: JsonCodec?, executor: TaskExecutor?, taskId: String) :
        this(host, jsonCodec, taskId, Unit)

    abstract fun parseResponse(jsonConverter: JsonCodec, responseString: String): P?

    abstract fun buildRequest(): NetworkRequest

    open fun getTaskType(): Int = 0

    override fun execute() {
        val network = platformHost?.network
        if (network == null) {
            deliverFailure(RequestException(10015))
            return
        }
        try {
            val start = SystemClock.uptimeMillis()
            val response = network.fetch(buildRequest())
            if (response == null || response.statusCode != 200) {
                response?.let { StreamSource(it.bodyStream).close() }
                deliverFailure(RequestException(response?.statusCode ?: 10002))
                return
            }
            val body = StreamSource(response.bodyStream).use { it.readBytes().toString(Charsets.UTF_8) }
            val fetched = SystemClock.uptimeMillis()
            val result = parseResponse(jsonCodec ?: JsonConverterProvider.getDefault(), body)
            if (result == null) {
                deliverFailure(RequestException(10008))
                return
            }
            val parsed = SystemClock.uptimeMillis()
            if (!isCanceled()) onSuccess(fetched - start, parsed - fetched, 0L, result)
        } catch (e: Exception) {
            EffectLogger.log("BaseEffectTask", "request ${getTaskType()} failed", e)
            deliverFailure(RequestException(e))
        }
    }

    /** Hands [result] (as [toResult] makes it) to the task's listener, once. */
    open fun onSuccess(executeTime: Long, request: Long, response: Long, result: P) {
        val delivered = toResult(result)
        subscribe {
            getCallbackManagerOf()?.getListener(taskId)?.onSuccess(delivered)
            getCallbackManagerOf()?.removeListener(taskId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun toResult(response: P): R = response as R

    protected fun <T> parse(jsonConverter: JsonCodec, responseString: String, cls: Class<T>): T? =
        jsonConverter.iJsonConverter.fromJson(responseString, cls)

    protected open fun deliverFailure(exception: RequestException) {
        subscribe {
            getCallbackManagerOf()?.getListener(taskId)?.onFailure(null, exception)
            getCallbackManagerOf()?.removeListener(taskId)
        }
    }

    /** The listeners are the host's: set by the platform when it submits the task. */
    private fun getCallbackManagerOf(): CallbackManager? = platformHost?.callbacks
}

/** A request whose answer wraps its result in a "data" field. */
abstract class BaseRequest<R, P>(host: EffectPlatformHost?, appId: String?, region: String?, taskId: String) :
    BaseEffectTask<R, P>(host, appId, region, taskId) {

    @Suppress("UNCHECKED_CAST")
    override fun toResult(response: P): R =
        (response as Any).javaClass.getField("data").get(response) as R
}

/** The query parameters every request carries. */
object CommonParams {
    fun build(config: EffectConfig, withExtras: Boolean = true): HashMap<String, String> {
        val params = HashMap<String, String>()
        config.accessKey?.let { params[EffectConfig.ACCESS_KEY] = it }
        config.sdkVersion?.let { params[EffectConfig.SDK_VERSION] = it }
        config.appVersion?.let { params[EffectConfig.APP_VERSION] = it }
        config.deviceId?.let { params[EffectConfig.DEVICE_ID] = it }
        config.platform?.let { params[EffectConfig.DEVICE_PLATFORM] = it }
        config.deviceType?.let { params[EffectConfig.DEVICE_TYPE] = it }
        config.region?.let { params[EffectConfig.REGION] = it }
        config.appId?.let { params[EffectConfig.AID] = it }
        config.appLanguage?.let { params[EffectConfig.APP_LANGUAGE] = it }
        params[EffectConfig.CHANNEL] = config.channel
        if (withExtras) params.putAll(config.extras)
        return params
    }
}
