package app.effect.task

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.PanelInfoModel
import com.ss.ugc.effectplatform.model.ResourceListModel
import com.ss.ugc.effectplatform.model.UrlModel
import com.ss.ugc.effectplatform.model.net.EffectListResponse
import java.io.File
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** The platform this build runs on. */
object PlatformInfo {
    fun getPlatform(): Platform = Platform.ANDROID
}

/** Turns a platform-independent value (such as a relative file path) into this platform's form. */
interface StringResolver {
    fun resolve(value: String?): String?
}

/** The resolver the platform's tasks use, set once the platform knows where it runs. */
object ResolverRegistry {
    @Volatile
    var resolver: StringResolver? = null
        private set

    fun setResolver(resolver: StringResolver) {
        this.resolver = resolver
    }
}

/** The Android side of the platform: the application it runs in. */
object PlatformUtils {
    class Environment {
        @Volatile
        var context: Context? = null
            private set

        fun setContext(context: Context?) {
            this.context = context?.applicationContext ?: context
        }
    }

    private val environment = Environment()

    fun environment(): Environment = environment

    /** A relative path is resolved against the application's files folder; others stay as they are. */
    fun resolve(value: String?): String? {
        if (value.isNullOrEmpty() || value.contains("://") || File(value).isAbsolute) return value
        val files = environment.context?.filesDir ?: return value
        return File(files, value).path
    }
}

/** The application a config belongs to. */
class AppContext(private val context: Context?) {
    fun getContext(): Context? = context
}

fun EffectConfig.getAppContext(): AppContext = AppContext(Utils.getApp())

/** Extracts a downloaded bundle; a host may plug in its own, else the platform unzips it itself. */
interface Unzipper {
    fun unzip(zipPath: String, destDir: String)
}

private val unzippers = Collections.synchronizedMap(WeakHashMap<EffectConfig, CacheHolder<Unzipper?>>())
private val panelCaches = Collections.synchronizedMap(WeakHashMap<EffectConfig, MutableMap<String, PanelInfoModel>>())
private val effectStores = Collections.synchronizedMap(WeakHashMap<EffectConfig, EffectStore>())

fun EffectConfig.getUnzipper(): CacheHolder<Unzipper?> = unzippers.getOrPut(this) { CacheHolder(null) }

/** Panel infos fetched by this config, by panel and page. */
fun EffectConfig.getPanelCache(): MutableMap<String, PanelInfoModel> = panelCaches.getOrPut(this) { ConcurrentHashMap() }

fun EffectConfig.getEffectStore(): EffectStore = effectStores.getOrPut(this) { DirectoryEffectStore(effectDir) }

/** The effects unzipped under the effect directory, each in a folder named by its key. */
class DirectoryEffectStore(private val dir: String) : EffectStore {
    override fun contains(key: String): Boolean = key.isNotEmpty() && File(dir, key).isDirectory

    override fun isEffectStored(effect: Effect): Boolean = effect.unzipPath.isNotBlank() && File(effect.unzipPath).isDirectory

    /** Forgets the downloads in flight; their executor is gone. */
    override fun destroy() {
        EffectRegistry.downloading.clear()
    }
}

object EffectUtils {
    /** An effect can be used once it has an id and its unzipped folder holds files. */
    fun isValid(effect: Effect): Boolean {
        if (effect.effect_id.isEmpty() && effect.id.isEmpty()) return false
        return File(effect.unzipPath).list()?.isNotEmpty() == true
    }
}

/** Keys of the config's cache. A panel's keys start with its pattern, so removePattern drops them all. */
object CacheKeys {
    fun channelKey(channel: String, panel: String) = listKey(panel) + channel

    fun listKey(panel: String) = "effect_list_${panel}_"

    fun infoKey(panel: String) = "panel_info_${panel}_"

    fun versionKey(panel: String) = "effect_version$panel"

    fun categoryKey(panel: String) = "category_${panel}_"
}

/** Drops the in-memory caches shared by all configs. */
object CacheCleaner {
    fun clearAll() {
        panelCaches.clear()
    }
}

/** A resource bundle served under each of [urlPrefix]. */
fun ResourceUrl(urlPrefix: List<String>, uri: String): UrlModel = UrlModel().apply {
    this.uri = uri
    url_list = ArrayList(urlPrefix)
}

/** Where a resource bundle was put: its unzip folder, or the archive when extracting failed, or "" when refused. */
class ResourceDownloadResult(val resource: ResourceListModel.Resource, val path: String)

/** Downloads single files of the platform, reporting the share done (1f when complete). */
class ResourceDownloader(private val config: EffectConfig) {
    fun download(url: UrlModel, destPath: String, cb: ResultCallback<Float>?) {
        val taskId = RequestIds.nextId()
        cb?.let { config.getCallbackManager().addCallback(taskId, it) }
        config.getRequestExecutor()?.execute(DownloadResourceTask(config, url, destPath, taskId))
    }
}

/** A callback that also hears when a batch starts and when it has finished either way. */
interface StagedResultCallback<T> : ResultCallback<T> {
    fun onStart()

    fun onFinish()
}

/** The effects of the given categories. */
fun EffectPlatformClient.fetchEffectsByCategories(categories: List<String>, extraParams: Map<String, String>?,
                                                  cb: ResultCallback<EffectListResponse>?): String {
    val taskId = RequestIds.nextId()
    cb?.let { mConfig.getCacheManager().put(taskId, it) }
    mConfig.getRequestExecutor()?.execute(PlatformGet(mConfig, taskId, EffectApiPaths.categoryEffectsPath,
        mapOf("categories" to JsonUrlUtils.listToJson(categories)), extraParams, EffectListResponse::class.java, false))
    return taskId
}
