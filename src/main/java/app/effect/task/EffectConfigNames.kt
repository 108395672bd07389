/*
 * Offers other names for EffectConfig members as extension properties and functions, each
 * evaluated anew on every access. Most of them return the member unchanged. hostHolder builds a
 * new CacheHolder around the platform host on each read.
 */
package app.effect.task

/** The config's members under the other names the tasks use for them. */
val EffectConfig.hostHolder: CacheHolder<EffectPlatformHost?> get() = CacheHolder(host.platform)
/**
 * hostUrl and domain both return hosts, which apiGet joins with apiPrefix and a path to form the
 * URL.
 */
val EffectConfig.hostUrl: String? get() = hosts
val EffectConfig.domain: String? get() = hosts
val EffectConfig.apiPrefix: String? get() = apiPath
val EffectConfig.jsonCodec: JsonCodec? get() = jsonConverter
val EffectConfig.taskExecutor: TaskExecutor? get() = executor
val EffectConfig.storageHolder: CacheHolder<KeyValueStorage> get() = cacheHolder

/** The cache directory: the directory of the config's key-value cache, else its effect directory. */
val EffectConfig.cacheDir: String get() = cacheHolder.getValue()?.directory ?: effectDir
/**
 * This follows cacheDir, so it changes when the holder's storage is swapped, and falls back to
 * effectDir while the holder is empty.
 */
val EffectConfig.cacheKey: String get() = cacheDir
@JvmName("cacheDirOf")
fun EffectConfig.getCacheDir(): String = cacheDir

val EffectConfig.callbackStore: CallbackManager get() = getCallbackManager()
val EffectConfig.callbacks: CallbackManager get() = getCallbackManager()
val EffectConfig.keyValueHolder: CacheHolder<KeyValueStorage> get() = cacheHolder
val EffectConfig.reportHolder: CacheHolder<MonitorReport> get() = monitorReportHolder
@JvmName("jsonCodecOf")
fun EffectConfig.getJsonCodec(): JsonCodec? = jsonConverter
fun EffectConfig.getJsonConfig(): JsonCodec? = jsonConverter
fun EffectConfig.getChannel(): String = channel

/**
 * These read the current holder value, the codec's iJsonConverter and its toJson.
 */
val <T> CacheHolder<T>.storage: T? get() = getValue()
val JsonCodec.jsonCodec: JsonCodec get() = this

val JsonCodec.jsonConverter: JsonConverter get() = iJsonConverter
fun JsonConverter.convert(obj: Any): String? = toJson(obj)
