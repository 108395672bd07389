package standin

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The effect (sticker) platform server: effect, sticker, resource and model lists under /effect/api,
 * and each effect's or resource's zip under /effect/res/{uri}, zipped from the files held in state
 * (a provider sticker's GIF and an algorithm model's file are served there too, as held).
 */
object EffectRoutes {

    /**
     * An effect (or a resource bundle) of the platform: its name, panel and the files of its zip; an
     * effect may sit in a category of its panel and need the algorithm models of its requirements.
     */
    class Item(val id: String, val name: String, val panel: String, val files: Map<String, String>,
               val category: String = "", val requirements: List<String> = emptyList()) {
        val uri: String get() = "$id.zip"
        val zip: ByteArray by lazy { zipOf(files) }
        val md5: String by lazy { MessageDigest.getInstance("MD5").digest(zip).joinToString("") { "%02x".format(it) } }
    }

    /** A third-party provider's sticker (a GIF), served as "<id>.gif". */
    class Sticker(val id: String, val name: String, val provider: String, val gif: ByteArray)

    /** An algorithm model that effects of [requirement] need, served by its name. */
    class Model(val name: String, val requirement: String, val content: String)

    class EffectState {
        val effects = CopyOnWriteArrayList<Item>()
        val resources = CopyOnWriteArrayList<Item>()
        /** Ids of the effects the user marked as favourite. */
        val favorites = CopyOnWriteArrayList<String>()
        /** Ids of the hot effects, hottest first. */
        val hot = CopyOnWriteArrayList<String>()
        val stickers = CopyOnWriteArrayList<Sticker>()
        val models = CopyOnWriteArrayList<Model>()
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
            .route("GET", "/effect/api/hoteffects") { hot(it, server) }
            .route("GET", "/effect/api/search/recommend") { recommendWords(it) }
            .route("GET", "/effect/api/search/effects") { searchEffects(it, server, null) }
            .route("GET", "/effect/api/search") { searchEffects(it, server, it.param("panel").orEmpty()) }
            .route("GET", "/effect/api/category/effects/v2") { categoryPage(it, server) }
            .route("GET", "/effect/api/category/effects") { byCategories(it, server) }
            .route("GET", "/effect/api/category/check") { categoryCheck(it) }
            .route("GET", "/effect/api/panel/info/v2") { panelInfo(it, server) }
            .route("GET", "/effect/api/sticker/list") { stickerPanel(it, server) }
            .route("GET", "/effect/api/stickers/recommend") { recommendStickers(it, server) }
            .route("GET", "/effect/api/tidyEffect/secId") { byQrCode(it, server) }
            .route("GET", "/effect/api/stickers/list") { providerStickers(it, server) }
            .route("GET", "/effect/api/stickers/search") { providerStickers(it, server) }
            .route("GET", "/effect/api/model/api/arithmetics") { arithmetics(it, server) }
            .route("GET", "/effect/res/{uri}", ::download)
    }

    private fun prefix(server: BackendServer) = listOf(server.baseUrl + "effect/res/")

    private fun effectJson(item: Item, server: BackendServer) = mapOf(
        "id" to item.id, "effect_id" to item.id, "name" to item.name, "panel" to item.panel, "requirements" to item.requirements,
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

    /** A panel's (or its category's) version: the md5s of its effects, so any change of them gives another. */
    private fun version(call: Call, panel: String, category: String? = null): String = state(call.state).effects
        .filter { it.panel == panel && (category == null || it.category == category) }
        .joinToString(",") { it.md5 }.hashCode().toString(16)

    /** The page of [items] the request asks for: from "cursor" (else "page" x "count"), "count" of them (all without one). */
    private fun <T> page(call: Call, items: List<T>): List<T> {
        val count = call.param("count")?.toIntOrNull()?.takeIf { it > 0 }
        val from = call.param("cursor")?.toIntOrNull() ?: ((call.param("page")?.toIntOrNull() ?: 0) * (count ?: 0))
        return items.drop(from).let { if (count == null) it else it.take(count) }
    }

    /** The hot effects, hottest first. */
    private fun hotEffects(call: Call): List<Item> {
        val state = state(call.state)
        return state.hot.mapNotNull { id -> state.effects.firstOrNull { it.id == id } }
    }

    private fun hot(call: Call, server: BackendServer) = platformReply(call, page(call, hotEffects(call)).map { effectJson(it, server) })

    /** The names of the hot effects. */
    private fun recommendWords(call: Call) = platformReply(call, hotEffects(call).map { it.name })

    /** Effects whose name holds the keyword, of [panel] when one is given. */
    private fun searchEffects(call: Call, server: BackendServer, panel: String?) {
        val word = call.param("keyword").orEmpty()
        val hits = state(call.state).effects.filter { (panel == null || it.panel == panel) && word.isNotEmpty() && it.name.contains(word, ignoreCase = true) }
        platformReply(call, page(call, hits).map { effectJson(it, server) })
    }

    /** The panel's effects, of the asked category when there is one. */
    private fun panelEffects(call: Call, panel: String): List<Item> {
        val category = call.param("category")
        return state(call.state).effects.filter { it.panel == panel && (category == null || it.category == category) }
    }

    private fun categoryPage(call: Call, server: BackendServer) {
        val effects = panelEffects(call, call.param("panel").orEmpty())
        platformReply(call, mapOf("effects" to page(call, effects).map { effectJson(it, server) }))
    }

    /** The effects of the asked categories; categories is a JSON list. */
    private fun byCategories(call: Call, server: BackendServer) {
        val categories = call.param("categories")?.let { BackendServer.GSON.fromJson(it, Array<String>::class.java).toList() }.orEmpty()
        platformReply(call, state(call.state).effects.filter { it.category.isNotEmpty() && it.category in categories }.map { effectJson(it, server) })
    }

    private fun categoryCheck(call: Call) {
        val version = version(call, call.param("panel").orEmpty(), call.param("category").orEmpty())
        platformReply(call, mapOf("updated" to (call.param("version") != version)))
    }

    /** The panel's categories (when asked for) and a page of the asked category's effects, with its version. */
    private fun panelInfo(call: Call, server: BackendServer) {
        val panel = call.param("panel").orEmpty()
        val categories = state(call.state).effects.filter { it.panel == panel && it.category.isNotEmpty() }.map { it.category }.distinct()
        platformReply(call, mapOf("panel" to panel, "version" to version(call, panel, call.param("category")),
            "categories" to categories.takeIf { call.param("has_category") == "true" },
            "effects" to page(call, panelEffects(call, panel)).map { effectJson(it, server) }))
    }

    /** A panel's info stickers: a page of its effects, and those of them the user collected. */
    private fun stickerPanel(call: Call, server: BackendServer) {
        val state = state(call.state)
        val effects = page(call, state.effects.filter { it.panel == call.param("panel") })
        platformReply(call, mapOf("effects" to effects.map { effectJson(it, server) },
            "collection" to effects.filter { it.id in state.favorites }.map { effectJson(it, server) }))
    }

    /** Info stickers for a picture: a page of the platform's effects. */
    private fun recommendStickers(call: Call, server: BackendServer) {
        val page = page(call, state(call.state).effects).map { mapOf("source" to 1, "loki_effect" to effectJson(it, server)) }
        platformReply(call, mapOf("sticker_list" to page))
    }

    /** The effect a QR code's sec_id names. */
    private fun byQrCode(call: Call, server: BackendServer) {
        val effect = state(call.state).effects.firstOrNull { it.id == call.param("sec_id") }
        if (effect == null) call.status(404, "no effect for this code") else platformReply(call, effectJson(effect, server))
    }

    private fun stickerJson(sticker: Sticker, server: BackendServer) =
        mapOf("id" to sticker.id, "url" to prefix(server).single() + sticker.id + ".gif")

    /**
     * Provider stickers: those of gif_id (a comma list), else a page of the provider's, whose name
     * holds the word when one is given.
     */
    private fun providerStickers(call: Call, server: BackendServer) {
        val stickers = state(call.state).stickers
        val ids = call.param("gif_id")
        if (ids != null) {
            val asked = ids.split(',')
            return platformReply(call, stickers.filter { it.id in asked }.map { stickerJson(it, server) })
        }
        val provider = call.param("provider")
        val word = call.param("word")
        val hits = stickers.filter { (provider == null || it.provider == provider) && (word == null || it.name.contains(word, ignoreCase = true)) }
        platformReply(call, mapOf("effects" to page(call, hits).map { stickerJson(it, server) }))
    }

    /** The models each asked requirement needs (requirements is a JSON list), served by name. */
    private fun arithmetics(call: Call, server: BackendServer) {
        val requirements = call.param("requirements")?.let { BackendServer.GSON.fromJson(it, Array<String>::class.java).toList() }.orEmpty()
        val models = state(call.state).models
        platformReply(call, requirements.associateWith { requirement ->
            models.filter { it.requirement == requirement }.map { mapOf("name" to it.name, "file_url" to mapOf("uri" to it.name, "url_list" to prefix(server))) }
        })
    }

    /**
     * The asked effects (effect_ids), else the panel's channel: its effects, by category (one per panel);
     * without either, every effect.
     */
    private fun list(call: Call, server: BackendServer) {
        if (call.param("effect_ids") != null) return byIds(call, server)
        val panel = call.param("panel") ?: return platformReply(call, state(call.state).effects.map { effectJson(it, server) })
        val effects = state(call.state).effects.filter { it.panel == panel }.map { effectJson(it, server) }
        platformReply(call, mapOf("panel" to panel, "version" to version(call, panel), "all_category_effects" to effects,
            "category_responses" to listOf(mapOf("total_effects" to effects))))
    }

    private fun panelCheck(call: Call) {
        val panel = call.param("panel") ?: "default"
        platformReply(call, mapOf("updated" to (call.param("version") != version(call, panel))))
    }

    /** An effect's zip by "<id>.zip", a resource bundle's by its id, a sticker's GIF by "<id>.gif", a model by its name. */
    private fun download(call: Call) {
        val uri = call.pathParam("uri").orEmpty()
        val state = state(call.state)
        val item = state.effects.firstOrNull { it.uri == uri } ?: state.resources.firstOrNull { it.id == uri }
        val sticker = state.stickers.firstOrNull { "${it.id}.gif" == uri }
        val model = state.models.firstOrNull { it.name == uri }
        when {
            item != null -> call.bytes("application/zip", item.zip)
            sticker != null -> call.bytes("image/gif", sticker.gif)
            model != null -> call.bytes("application/octet-stream", model.content.toByteArray())
            else -> call.status(404, "no effect $uri")
        }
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
