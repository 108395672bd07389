/*
 * Gathers settings through a chained Builder and copies them into EffectConfig's own properties.
 * Defaults fill in where the builder left a value null: channel "online", platform "android",
 * appId "0", an empty effectDir, a default executor and a default JSON codec. Kotlin runs the
 * property initializers in declaration order and then the init block. That order lets taskManager
 * use the resolved executor, algorithmDir use the resolved effectDir, and the default task factory
 * receive a fully initialized config. The network client, monitor report, task factory and
 * key-value cache are wrapped in CacheHolder objects, and setTaskFactory later replaces the
 * factory through its holder.
 */
package app.effect.task

class EffectConfig(
        builder: Builder
) {

    var listener: EffectListener? = builder.listener
    /**
     * The builder has no setter for this, so every config gets the companion constant
     * "/effect/api".
     */
    val apiPath: String? = EFFECT_API_PATH
    val accessKey: String? = builder.accessKey
    val sdkVersion: String? = builder.sdkVersion
    val appVersion: String? = builder.appVersion
    var deviceId: String? = builder.deviceId
    /**
     * Only null falls back to "online"; an empty string passed to channel() is kept as is.
     */
    val channel: String = builder.channel ?: "online"
    val platform: String? = builder.platform ?: "android"
    val deviceType: String? = builder.deviceType
    /**
     * Defaults to the empty string, and algorithmDir further down is built from this resolved
     * value.
     */
    val effectDir: String = builder.effectDir ?: ""
    val region: String? = builder.region
    val appId: String? = builder.appId ?: "0"
    val appLanguage: String? = builder.appLanguage
    /**
     * This is the builder's own HashMap object, not a copy, so later addParams calls on the same
     * builder also change the extras of configs already built from it.
     */
    val extras: HashMap<String, String> = builder.extras
    val retryCount: Int = builder.retryCount
    val threadCount: Int = builder.threadCount
    val loaderType: Int = builder.loaderType
    val jsonConverter: JsonCodec? = builder.jsonConverter ?: JsonConverterProvider.getDefault()
    /**
     * The holders start empty and are filled in the init block, which runs only after every
     * property initializer in the class.
     */
    val networkClientHolder: CacheHolder<NetworkConfig> = CacheHolder(null)
    var monitorReportHolder: CacheHolder<MonitorReport> = CacheHolder(null)
    /**
     * The constructor never fills this holder, so it stays empty until something assigns it.
     */
    var callbackHolder: CacheHolder<EffectCallback<*>> = CacheHolder(null)
    /**
     * The type is nullable, but the elvis fallback always yields a DefaultTaskExecutor, so the
     * non-null assertion in taskManager's initializer holds.
     */
    val executor: TaskExecutor? = builder.executor ?: DefaultTaskExecutor()
    val taskFactoryHolder: CacheHolder<TaskFactory> = CacheHolder(null)
    var cacheHolder: CacheHolder<KeyValueStorage> = CacheHolder(null)
    val effectName: String? = builder.effectName
    val extraInfo: String? = builder.extraInfo
    /**
     * This must stay below executor: properties initialize in textual order, so moving it above
     * would read executor as null and throw at the assertion.
     */
    var taskManager: TaskManager? = TaskManager.Builder().executor(executor!!).build()
    val hosts: String? = builder.hosts
    var draftList: List<String>? = builder.draftList
    val extraTag: Any? = builder.extraTag
    val modelType: ModelType = builder.modelType
    val pattern: String? = builder.pattern
    val modelFileEnv: ModelFileEnv? = builder.modelFileEnv
    /**
     * When no algorithmDir is given, it is the effect directory plus "algorithm". For example,
     * effectDir "/data/fx" with a "/" separator gives "/data/fx/algorithm", while the empty
     * default effectDir gives "/algorithm".
     */
    val algorithmDir: String = builder.algorithmDir ?: effectDir + FileManager.separator + "algorithm"
    val cacheSize: Long = builder.cacheSize
    /**
     * Refers to EffectRegistry itself, so every config points at the same registry, unlike
     * taskListeners, which each config creates anew.
     */
    val registry: EffectRegistry = EffectRegistry
    val taskListeners: TaskListenerRegistry = TaskListenerRegistry()
    val requestCount: Int? = builder.requestCount
    val extraParams: ExtraParams? = builder.extraParams

    init {
        networkClientHolder.value = builder.networkClient
        // With no factory supplied, an EffectSearchTaskFactory is created with this config; every
        // property is already set at this point because init runs last.
        taskFactoryHolder.update(builder.taskFactory ?: EffectSearchTaskFactory(this))
        monitorReportHolder.update(builder.monitorReport)
        cacheHolder.update(builder.cache)
    }

    /**
     * The logger is handed to EffectLogger rather than stored on this config.
     */
    fun setCustomLogger(customLogger: CustomLogger) {
        EffectLogger.setLogger(customLogger)
    }

    /**
     * Null is passed straight to the holder; nothing here checks it.
     */
    fun setTaskFactory(taskFactory: TaskFactory?) {
        taskFactoryHolder.update(taskFactory)
    }

    /**
     * Each setter stores its argument and returns the same builder for chaining, and the
     * setter-less properties are only readable from outside. build reads the current values each
     * time, so one builder can produce several configs, all of them sharing the single extras map.
     */
    open class Builder {

        var accessKey: String? = null
            private set
        var appVersion: String? = null
            private set
        var region: String? = null
            private set
        var appId: String? = null
            private set
        var sdkVersion: String? = null
            private set
        var deviceId: String? = null
            private set
        var channel: String? = null
            private set
        var platform: String? = null
            private set
        var deviceType: String? = null
            private set
        var appLanguage: String? = null
            private set
        var jsonConverter: JsonCodec? = null
            private set
        var monitorReport: MonitorReport? = null
            private set
        var networkClient: NetworkConfig? = null
            private set
        var executor: TaskExecutor? = null
            private set
        /**
         * Defaults are 1 retry, 3 threads and loader type 0; the setters below store any Int
         * without checking its range.
         */
        var retryCount: Int = 1
            private set
        var threadCount: Int = 3
            private set
        var loaderType: Int = 0
            private set
        var modelType: ModelType = ModelType.ORIGIN
            private set

        val extras: HashMap<String, String> = HashMap()

        // 800 MB
        var cacheSize: Long = (1024 * 1024 * 800).toLong()
            private set
        var taskFactory: TaskFactory? = null
            private set
        /**
         * Unlike the other fields, this one has a public setter, so it can be assigned directly as
         * well as through the open cache() method.
         */
        var cache: KeyValueStorage? = null
        var listener: EffectListener? = null
            private set
        var extraTag: Any? = null
            private set
        var effectName: String? = null
            private set
        var extraInfo: String? = null
            private set
        var modelFileEnv: ModelFileEnv? = null
            private set
        var algorithmDir: String? = null
            private set
        var effectDir: String? = null
            private set
        var extraParams: ExtraParams? = null
            private set
        var hosts: String? = null
            private set
        var draftList: List<String>? = null
            private set
        var pattern: String? = null
            private set
        var requestCount: Int? = null
            private set

        fun deviceType(deviceType: String): Builder {
            this.deviceType = deviceType
            return this
        }

        fun listener(listener: EffectListener?): Builder {
            this.listener = listener
            return this
        }

        fun extraTag(extraTag: Any?): Builder {
            this.extraTag = extraTag
            return this
        }

        fun executor(executorService: TaskExecutor): Builder {
            this.executor = executorService
            return this
        }

        fun extraInfo(extraInfo: String?): Builder {
            this.extraInfo = extraInfo
            return this
        }

        fun channel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun appId(appId: String?): Builder {
            this.appId = appId
            return this
        }

        fun pattern(pattern: String): Builder {
            this.pattern = pattern
            return this
        }

        fun jsonConverter(jsonConverter: JsonCodec): Builder {
            this.jsonConverter = jsonConverter
            return this
        }

        fun appLanguage(appLanguage: String): Builder {
            this.appLanguage = appLanguage
            return this
        }

        fun retryCount(value: Int): Builder {
            this.retryCount = value
            return this
        }

        fun hosts(hosts: String): Builder {
            this.hosts = hosts
            return this
        }

        fun modelType(modelType: ModelType): Builder {
            this.modelType = modelType
            return this
        }

        fun platform(platform: String): Builder {
            this.platform = platform
            return this
        }

        fun requestCount(value: Int): Builder {
            this.requestCount = value
            return this
        }

        fun effectName(effectName: String?): Builder {
            this.effectName = effectName
            return this
        }

        fun modelFileEnv(modelFileEnv: ModelFileEnv): Builder {
            this.modelFileEnv = modelFileEnv
            return this
        }

        fun monitorReport(monitorReport: MonitorReport): Builder {
            this.monitorReport = monitorReport
            return this
        }

        fun taskFactory(taskFactory: TaskFactory?): Builder {
            this.taskFactory = taskFactory
            return this
        }

        fun accessKey(accessKey: String): Builder {
            this.accessKey = accessKey
            return this
        }

        fun threadCount(value: Int): Builder {
            this.threadCount = value
            return this
        }

        fun loaderType(value: Int): Builder {
            this.loaderType = value
            return this
        }

        fun sdkVersion(sdkVersion: String): Builder {
            this.sdkVersion = sdkVersion
            return this
        }

        fun appVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun algorithmDir(algorithmDir: String?): Builder {
            this.algorithmDir = algorithmDir
            return this
        }

        fun effectDir(effectDir: String?): Builder {
            this.effectDir = effectDir
            return this
        }

        fun extraParams(extraParams: ExtraParams): Builder {
            this.extraParams = extraParams
            return this
        }

        fun region(region: String): Builder {
            this.region = region
            return this
        }

        fun networkClient(effectINetworkClient: NetworkConfig): Builder {
            this.networkClient = effectINetworkClient
            return this
        }

        fun draftList(draftList: List<String>): Builder {
            this.draftList = draftList
            return this
        }

        /**
         * Zero or negative sizes are ignored, so cacheSize(0) keeps the 800 MB default, 1024 *
         * 1024 * 800 = 838,860,800 bytes. That product still fits in an Int before toLong.
         */
        fun cacheSize(cacheSize: Long): Builder {
            if (cacheSize > 0L) {
                this.cacheSize = cacheSize
            }
            return this
        }

        /**
         * Declared open so a Builder subclass can override how the cache is stored.
         */
        open fun cache(cache: KeyValueStorage): Builder {
            this.cache = cache
            return this
        }

        fun deviceId(deviceId: String): Builder {
            this.deviceId = deviceId
            return this
        }

        /**
         * The config constructor reads every field of this builder at this moment, so later setter
         * calls do not affect the returned config.
         */
        fun build(): EffectConfig {
            return EffectConfig(this)
        }

        // Empty values are skipped.
        fun addParams(s: String?, s1: String?, s2: String?): Builder {
            // The arguments go, in order, to the extras keys "lx", "ly" and "cy_code", which match
            // the LX, LY and CY_CODE constants. Null or "" leaves any earlier entry for that key
            // untouched. For example, addParams("a", "", null) adds only lx = "a", and a second
            // call with a non-empty value overwrites it.
            if (s != null) {
                var str = s
                if (s == "") {
                    str = null
                }
                if (str != null) {
                    extras["lx"] = str
                }
            }
            var s1 = s1
            if (s1 != null) {
                if (s1 == "") {
                    s1 = null
                }
                if (s1 != null) {
                    extras["ly"] = s1
                }
            }
            var s2 = s2
            if (s2 != null) {
                if (s2 == "") {
                    s2 = null
                }
                if (s2 != null) {
                    extras["cy_code"] = s2
                }
            }
            return this
        }

    }

    /**
     * Stored on the config as modelFileEnv; null when the builder never set it.
     */
    enum class ModelFileEnv {
        TEST,
        ONLINE
    }

    /**
     * The config only keeps a reference to the implementation; any reading of params happens
     * outside this class.
     */
    interface ExtraParams {
        val params: Map<String, String>
    }

    /**
     * Holds parameter key names and other constants. Some values repeat under two names: GPU_KEY
     * and GPU are both "gpu", WORD and WORD_2 are both "word", and LIBRARY and LIBRARY_2 are both
     * "library".
     */
    companion object {
        const val GPU_KEY = "gpu"
        const val EFFECT_API_PATH = "/effect/api"
        const val TYPE_ONE: Int = 1
        const val TYPE_TWO: Int = 2

        const val SDK_VERSION = "sdk_version"
        const val TYPE = "type"
        const val CHANNEL = "channel"

        const val REGION = "region"
        const val DEVICE_ID = "device_id"
        const val AID = "aid"
        const val APP_VERSION = "app_version"
        const val VERSION = "version"
        const val DEVICE_PLATFORM = "device_platform"
        const val DEVICE_TYPE = "device_type"
        const val PLATFORM_SDK_VERSION = "platform_sdk_version"
        const val SYS_REGION = "sys_region"
        const val APP_LANGUAGE = "app_language"
        const val CY_CODE = "cy_code"
        const val LX = "lx"
        const val LY = "ly"
        const val SCENE = "scene"
        const val PANEL = "panel"
        const val GIPHY_TYPE = "giphy_type"

        const val WORD = "word"
        const val COUNT = "count"
        const val FILTER_TYPE = "filter_type"

        /**
         * Note that the constant names differ from the keys they hold, such as "status" for
         * CATEGORY_EFFECT_STATUS, while APP_LANG ("appLang") and APP_LANGUAGE ("app_language") are
         * distinct keys.
         */
        const val CATEGORY_EFFECT_STATUS = "status"
        const val CATEGORY_EFFECT_GRADE_KEY = "grade_key"

        const val KEYWORD = "keyword"
        const val CURSOR = "cursor"
        const val SORTING_POSITION = "sorting_position"

        const val EFFECT_IDS = "effect_ids"
        const val PRELOADED_EFFECTS = "preloaded_effects"
        const val CARRIER_REGION = "carrier_region"
        const val CITY_CODE = "city_code"
        const val RESOURCE_IDS = "resource_ids"
        const val DEVICE_INFO = "device_info"

        const val APP_LANG = "appLang"

        const val LIBRARY = "library"

        const val CREATION_ID = "creation_id"

        const val GPU = "gpu"

        const val SOURCE = "source"
        const val IMAGE_URI = "image_uri"
        const val SEARCH_ID = "search_id"
        const val GIF_ID = "gif_id"

        const val WORD_2: String = "word"
        const val LIBRARY_2: String = "library"

        const val HAS_CATEGORY_EFFECTS = "has_category_effects"
        const val PLATFORM_AB_PARAMS = "platform_ab_params"

        /**
         * Keys are case-sensitive, and "SecId" differs in style from the snake_case keys around
         * it.
         */
        const val SEC_ID = "SecId"
        const val ACCESS_KEY = "access_key"
        const val TEST_STATUS = "test_status"

        const val CATEGORY: String = "category"
    }
}
