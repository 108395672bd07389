package standin

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The effect (sticker) platform server: effect and resource lists under /effect/api, and each
 * effect's or resource's zip under /effect/res/{uri}, zipped from the files held in state.
 */
object EffectRoutes {

    /** An effect (or a resource bundle) of the platform: its name, panel and the files of its zip. */
    class Item(val id: String, val name: String, val panel: String, val files: Map<String, String>) {
        val uri: String get() = "$id.zip"
        val zip: ByteArray by lazy { zipOf(files) }
        val md5: String by lazy { MessageDigest.getInstance("MD5").digest(zip).joinToString("") { "%02x".format(it) } }
    }

    class EffectState {
        val effects = CopyOnWriteArrayList<Item>()
        val resources = CopyOnWriteArrayList<Item>()
        /** Ids of the effects the user marked as favourite. */
        val favorites = CopyOnWriteArrayList<String>()
    }

    private val states = Collections.synchronizedMap(WeakHashMap<BackendState, EffectState>())

    fun state(backend: BackendState): EffectState = states.getOrPut(backend) { EffectState() }

    fun install(server: BackendServer) {
        server.route("GET", "/effect/api/moji/resource_lastest") { resourceList(it, server) }
            .route("GET", "/effect/api/v3/effect/preload") { preload(it, server) }
            .route("GET", "/effect/api/sticker/search") { search(it, server) }
            .route("GET", "/effect/api/v3/effect/favorite") { favorites(it, server) }
            .route("GET", "/effect/api/v3/effects") { byIds(it, server) }
            .route("GET", "/effect/api/v3/effect/list") { list(it, server) }
            .route("GET", "/effect/api/panel/check") { panelCheck(it) }
            .route("GET", "/effect/res/{uri}", ::download)
    }

    private fun prefix(server: BackendServer) = listOf(server.baseUrl + "effect/res/")

    private fun effectJson(item: Item, server: BackendServer) = mapOf(
        "id" to item.id, "effect_id" to item.id, "name" to item.name, "panel" to item.panel,
        "md5" to item.md5, "file_url" to mapOf("uri" to item.uri, "url_list" to prefix(server))
    )

    private fun platformReply(call: Call, data: Any?, extra: Map<String, Any?> = emptyMap()) {
        if (call.param("access_key").isNullOrEmpty()) {
            call.status(401, "access_key missing")
            return
        }
        call.bytes("application/json; charset=utf-8",
            BackendServer.GSON.toJson(mapOf("status_code" to 0, "message" to "success", "data" to data) + extra).toByteArray())
    }

    private fun resourceList(call: Call, server: BackendServer) {
        val resources = state(call.state).resources.map { mapOf("resource_uri" to it.id) }
        platformReply(call, mapOf("url_prefix" to prefix(server), "resource_list" to resources))
    }

    /** Effects of the asked panel (all panels without one), less those whose md5 the app already holds. */
    private fun preload(call: Call, server: BackendServer) {
        val held = call.param("preloaded_effects").orEmpty()
        val panel = call.param("panel")
        val effects = state(call.state).effects
            .filter { (panel == null || it.panel == panel) && !held.contains(it.md5) }
            .map { effectJson(it, server) }
        platformReply(call, effects, mapOf("url_prefix" to prefix(server), "collection" to emptyList<Any>(), "bind_effects" to emptyList<Any>()))
    }

    private fun search(call: Call, server: BackendServer) {
        val word = call.param("word").orEmpty()
        val count = call.param("count")?.toIntOrNull() ?: Int.MAX_VALUE
        val cursor = call.param("cursor")?.toIntOrNull() ?: 0
        val hits = state(call.state).effects.filter { word.isNotEmpty() && it.name.contains(word, ignoreCase = true) }
        val page = hits.drop(cursor).take(count).map { mapOf("source" to 1, "loki_effect" to effectJson(it, server)) }
        platformReply(call, mapOf("sticker_list" to page, "has_more" to (cursor + page.size < hits.size), "url_prefix" to prefix(server)))
    }

    private fun favorites(call: Call, server: BackendServer) {
        val panel = call.param("panel")
        val state = state(call.state)
        platformReply(call, state.effects.filter { it.id in state.favorites && (panel == null || it.panel == panel) }.map { effectJson(it, server) })
    }

    /** The asked effects the platform has; effect_ids is a JSON list. */
    private fun byIds(call: Call, server: BackendServer) {
        val ids = call.param("effect_ids")?.let { BackendServer.GSON.fromJson(it, Array<String>::class.java).toList() }.orEmpty()
        platformReply(call, state(call.state).effects.filter { it.id in ids }.map { effectJson(it, server) })
    }

    /** A panel's version: the md5s of its effects, so any change of the panel gives another. */
    private fun version(call: Call, panel: String): String = state(call.state).effects.filter { it.panel == panel }
        .joinToString(",") { it.md5 }.hashCode().toString(16)

    /** The asked effects (effect_ids), else the panel's channel: its effects, by category (one per panel). */
    private fun list(call: Call, server: BackendServer) {
        if (call.param("effect_ids") != null) return byIds(call, server)
        val panel = call.param("panel") ?: "default"
        val effects = state(call.state).effects.filter { it.panel == panel }.map { effectJson(it, server) }
        platformReply(call, mapOf("panel" to panel, "version" to version(call, panel), "all_category_effects" to effects,
            "category_responses" to listOf(mapOf("total_effects" to effects))))
    }

    private fun panelCheck(call: Call) {
        val panel = call.param("panel") ?: "default"
        platformReply(call, mapOf("updated" to (call.param("version") != version(call, panel))))
    }

    /** An effect's zip by "<id>.zip", a resource bundle's by its id. */
    private fun download(call: Call) {
        val uri = call.pathParam("uri").orEmpty()
        val state = state(call.state)
        val item = state.effects.firstOrNull { it.uri == uri } ?: state.resources.firstOrNull { it.id == uri }
        if (item == null) call.status(404, "no effect $uri") else call.bytes("application/zip", item.zip)
    }

    private fun zipOf(files: Map<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, text) in files) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }
}
