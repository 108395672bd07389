package app.effect.task

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.algorithm.ModelInfo
import java.io.File

/**
 * The algorithm models effects need: which models a requirement takes (from /model/api/arithmetics)
 * and their download into the algorithm folder, one file per model name. One instance per process.
 */
class ListApi private constructor(private val config: EffectConfig) {

    companion object {
        @Volatile
        private var instance: ListApi? = null

        fun isInitialized(): Boolean = instance != null

        @Synchronized
        fun initialize(config: EffectConfig) {
            if (instance == null) instance = ListApi(config)
        }

        fun getInstance(): ListApi = instance ?: throw IllegalStateException("ListApi is not initialized")
    }

    /** The models of each requirement, as the server last answered. */
    private val known = java.util.concurrent.ConcurrentHashMap<String, List<ModelInfo>>()

    private fun modelFile(name: String) = File(config.algorithmDir, name)

    private inner class ArithmeticsRequest(taskId: String, private val requirements: List<String>) :
        BaseEffectTask<Array<String>, Map<String, List<ModelInfo>>>(config.host.platform, config.appId, config.region, taskId) {

        override fun parseResponse(jsonConverter: JsonCodec, responseString: String): Map<String, List<ModelInfo>>? {
            val data = JsonParser.parseString(responseString).asJsonObject.get("data") ?: return null
            val type = object : TypeToken<Map<String, List<ModelInfo>>>() {}.type
            return com.google.gson.Gson().fromJson<Map<String, List<ModelInfo>>>(data, type)
        }

        override fun buildRequest() = config.apiGet(EffectApiPaths.modelApiArithmeticsPath,
            mapOf("requirements" to JsonUrlUtils.listToJson(requirements)), null)

        /** The names of the models the requirements take that are not downloaded yet. */
        override fun toResult(response: Map<String, List<ModelInfo>>): Array<String> {
            known.putAll(response)
            return requirements.flatMap { response[it].orEmpty() }.map { it.name }
                .filter { it.isNotEmpty() && !modelFile(it).isFile }.distinct().toTypedArray()
        }
    }

    fun findResourcesByRequirements(requirements: List<String>, cb: ResultCallback<Array<String>>?) {
        val taskId = RequestIds.nextId()
        cb?.let { config.getCallbackManager().addCallback(taskId, it) }
        config.getRequestExecutor()?.execute(ArithmeticsRequest(taskId, requirements))
    }

    /**
     * Downloads the models named in [modelNames] for each of [requirements] (as found by
     * [findResourcesByRequirements]); [cb] gets the bytes written, or the first failure.
     */
    fun fetchModels(requirements: Array<String>, modelNames: Map<String, List<String>>, cb: ResultCallback<Long>?) {
        val taskId = RequestIds.nextId()
        cb?.let { config.getCallbackManager().addCallback(taskId, it) }
        config.getRequestExecutor()?.execute(object : EffectDownloadRequest(taskId) {
            override fun execute() {
                var written = 0L
                var failure: RequestException? = null
                for (requirement in requirements) {
                    for (name in modelNames[requirement].orEmpty()) {
                        val model = known[requirement]?.firstOrNull { it.name == name }
                        if (model == null) {
                            failure = RequestException(10015)
                            break
                        }
                        written += download(model) ?: run { failure = RequestException(10002); 0L }
                    }
                    if (failure != null) break
                }
                subscribe {
                    val listener = config.getCallbackManager().getListener(taskId)
                    if (failure == null) listener?.onSuccess(written) else listener?.onFailure(null, failure!!)
                    config.getCallbackManager().removeListener(taskId)
                }
            }
        })
    }

    /** The model's bytes from the first of its URLs that answers, written to its file; null when none does. */
    private fun download(model: ModelInfo): Long? {
        val url = model.file_url ?: return null
        val client = config.getEffectNetWorker().get() ?: return null
        for (prefix in url.getUrlList()) {
            val response = try {
                client.fetch(HttpRequest(prefix.joinUrlSeparator() + url.getUri(), HttpMethod.GET))
            } catch (e: Exception) {
                null
            }
            if (response == null || response.getStatusCode() != 200) {
                response?.let { StreamSource(it.getBodyStream()).close() }
                continue
            }
            val file = modelFile(model.name)
            file.parentFile?.mkdirs()
            return FileStreamHelper.writeToFile(file.path, StreamSource(response.getBodyStream()))
        }
        return null
    }

    /** Every model the effect's requirements take has been downloaded. */
    fun areModelsReady(effect: Effect): Boolean =
        effect.requirements.all { requirement -> known[requirement]?.all { modelFile(it.name).isFile } == true }
}
