package standin

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * AI chat and writing: roles (scene 1040), tips (1096), creation categories (1041) and their templates,
 * dialogues per user and template (create, new topic, clear, history, save, stop), the chat stream built
 * from the message, the creation stream built from the template and its parameters, and the text check.
 * A user who is not a member has the free uses that VipRoutes' rule gives each function; after that the
 * stream answers [VipRoutes.CODE_NO_USES] with the function id, which the app hands to its auth gate.
 */
object ChatRoutes {

    /** One dialogue of a user with a template; [topic] grows with each new topic. */
    class Dialogue(val templateId: String, val type: String) {
        var topic = 1
        val records = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    }

    class ChatState {
        /** Template id → its details (examples for roles, params for writing templates). */
        val templates = ConcurrentHashMap<String, Map<String, Any?>>()
        /** "userId/type/templateId" → the dialogue. */
        val dialogues = ConcurrentHashMap<String, Dialogue>()
        /** "userId/functionId" → uses so far. */
        val uses = ConcurrentHashMap<String, Int>()
        val sensitiveWords: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { addAll(listOf("赌博", "毒品", "暴力")) }
        val stored = CopyOnWriteArrayList<Map<String, Any?>>()
    }

    private val states = java.util.Collections.synchronizedMap(java.util.WeakHashMap<BackendState, ChatState>())

    fun state(backend: BackendState): ChatState = states.getOrPut(backend) { ChatState() }

    fun install(server: BackendServer) {
        seed(server.state)
        server.route("POST", "/open/chat/dialogue/sendMsg", ::sendMessage)
            .route("POST", "/open/chat/dialogue/creation", ::creation)
            .route("POST", "/open/chat/dialogue/create", ::create)
            .route("POST", "/open/chat/dialogue/new", ::newTopic)
            .route("POST", "/open/chat/dialogue/clear", ::clear)
            .route("POST", "/open/chat/dialogue/stop", ::saveRecord)
            .route("POST", "/open/chat/dialogue/saveMsg", ::saveRecord)
            .route("POST", "/open/chat/dialogue/store", ::store)
            .route("GET", "/open/chat/dialogue/record/query", ::records)
            .route("GET", "/open/chat/dialogue/get/template", ::template)
            .route("POST", "/open/common/tool/textReview", ::textReview)
    }

    /** Roles, tips, writing categories and templates the screens list; tests may replace them. */
    fun seed(backend: BackendState) {
        val chat = state(backend)
        val roles = listOf(
            Triple("101", "AI助手", "什么都可以问我"),
            Triple("102", "翻译官", "中英互译，信达雅"),
            Triple("103", "文案策划", "帮你写出打动人的文案")
        )
        backend.sceneMaterials["1040"] = roles.map { (id, name, desc) ->
            mutableMapOf<String, Any?>("id" to id, "templateId" to id, "name" to name, "content" to desc,
                "coverImage" to "http://127.0.0.1/role/$id.png")
        }.toMutableList()
        roles.forEach { (id, name, desc) ->
            chat.templates[id] = mapOf(
                "id" to id, "name" to name,
                "displaySpeech" to listOf(mapOf("reqContent" to "你是谁？", "replyContent" to "我是$name，$desc。")),
                "sampleSpeech" to listOf(
                    mapOf("reqContent" to "介绍一下你自己", "replyContent" to "你好，我是$name。"),
                    mapOf("reqContent" to "今天适合做什么？")
                )
            )
        }
        backend.sceneMaterials["1096"] = mutableListOf(
            mutableMapOf<String, Any?>("id" to "1", "content" to "换个角色试试，回答风格会不同哦"),
            mutableMapOf<String, Any?>("id" to "2", "content" to "问题描述得越具体，回答越准确")
        )
        val categories = listOf("10411" to "职场", "10412" to "生活")
        backend.sceneCategories["1041"] = categories.map { (id, name) -> mutableMapOf<String, Any?>("id" to id, "name" to name) }
            .toMutableList()
        var n = 0
        categories.forEach { (categoryId, category) ->
            backend.categoryMaterials[categoryId] = (1..4).map { i ->
                val templateId = "2${categoryId.takeLast(1)}$i"
                n++
                val name = "${category}模板$i"
                chat.templates[templateId] = mapOf(
                    "id" to templateId, "name" to name,
                    "params" to listOf(mapOf("key" to "topic", "name" to "主题", "samples" to listOf("${category}中的第${i}个主题")))
                )
                mutableMapOf<String, Any?>(
                    "id" to "m$n", "templateId" to templateId, "name" to name, "content" to "用$name 写一段文字",
                    "coverImage" to "http://127.0.0.1/creation/$templateId.png",
                    "routePath" to "aichat://route?routePath=/chat/creation/AiCreationTemplateActivity"
                )
            }.toMutableList()
        }
    }

    private fun dialogue(call: Call, user: BackendState.User, type: String?): Dialogue? {
        val templateId = call.param("templateId") ?: return null
        val key = "${user.id}/${type ?: "chat"}/$templateId"
        return state(call.state).dialogues[key]
    }

    /** A member uses freely; others have the function's free uses (VipRoutes' rule). Null when the use is allowed. */
    private fun rightsError(call: Call, user: BackendState.User, functionId: String?): Map<String, Any?>? {
        if (user.isVip || functionId == null) return null
        val key = "${user.id}/$functionId"
        val used = state(call.state).uses[key] ?: 0
        if (used >= VipRoutes.freeUses(call.state, functionId.toLongOrNull())) {
            return mapOf("code" to VipRoutes.CODE_NO_USES, "message" to "功能次数不足",
                "data" to mapOf("functionId" to functionId.toLongOrNull(), "used" to used))
        }
        state(call.state).uses[key] = used + 1
        return null
    }

    private fun sendMessage(call: Call) {
        val user = call.user()
        val text = call.param("text").orEmpty().trim()
        val requestId = call.param("requestId")
        // A message of a role is kept in that role's dialogue (made on first use).
        val dialogue = user?.let { u ->
            call.param("templateId")?.let { state(call.state).dialogues.getOrPut("${u.id}/chat/$it") { Dialogue(it, "chat") } }
        }
        call.events { emit ->
            val denied = user?.let { rightsError(call, it, call.param("functionId")) }
            when {
                user == null -> emit(mapOf("code" to 401, "message" to "登录已失效，请重新登录"))
                text.isEmpty() -> emit(mapOf("code" to 1001, "message" to "请输入内容"))
                denied != null -> emit(denied)
                else -> {
                    val answer = reply(text)
                    answer.chunked(4).forEach { piece ->
                        emit(mapOf("code" to 0, "message" to "", "data" to mapOf("content" to piece, "requestId" to requestId)))
                    }
                    dialogue?.let { record(it, requestId, text, answer) }
                }
            }
        }
    }

    private fun reply(text: String): String = "你说的是「$text」，共${text.length}个字。"

    /** The text is built from the template's name and each parameter's input. */
    private fun creation(call: Call) {
        val user = call.user()
        val templateId = call.param("templateId")
        val template = templateId?.let { state(call.state).templates[it] }
        val params = call.json?.asJsonObject?.getAsJsonArray("params")
            ?.mapNotNull { p -> p.asJsonObject.let { o -> o.get("inputContent")?.takeIf { !it.isJsonNull }?.asString } }
            .orEmpty()
        call.events { emit ->
            val denied = user?.let { rightsError(call, it, call.param("functionId")) }
            when {
                user == null -> emit(mapOf("code" to 401, "message" to "登录已失效，请重新登录"))
                template == null -> emit(mapOf("code" to 1003, "message" to "模板不存在"))
                user.let { dialogue(call, it, "creation") } == null -> emit(mapOf("code" to 1002, "message" to "请先创建对话"))
                params.isEmpty() -> emit(mapOf("code" to 1001, "message" to "请输入内容"))
                denied != null -> emit(denied)
                else -> "【${template["name"]}】\n${params.joinToString("\n") { "围绕「$it」：$it，值得一写。" }}"
                    .chunked(5).forEach { piece ->
                        emit(mapOf("code" to 0, "message" to "", "data" to mapOf("content" to piece)))
                    }
            }
        }
    }

    private fun create(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val templateId = call.param("templateId") ?: return call.fail(1001, "templateId 不能为空")
        if (state(call.state).templates[templateId] == null) return call.fail(1003, "模板不存在")
        val type = call.param("type") ?: "chat"
        state(call.state).dialogues.getOrPut("${user.id}/$type/$templateId") { Dialogue(templateId, type) }
        call.ok(templateId)
    }

    private fun newTopic(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val dialogue = dialogue(call, user, call.param("type")) ?: return call.fail(1002, "对话不存在")
        dialogue.topic++
        call.ok(dialogue.topic.toString())
    }

    private fun clear(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val dialogue = dialogue(call, user, call.param("type")) ?: return call.fail(1002, "对话不存在")
        val removed = dialogue.records.size
        dialogue.records.clear()
        // The app reads a null data as a failure, so the count removed is answered.
        call.ok(removed.toString())
    }

    /** Saves the exchange as it stands (an example's preset reply, or what had arrived before a stop). */
    private fun saveRecord(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val dialogue = dialogue(call, user, call.param("type")) ?: return call.fail(1002, "对话不存在")
        val requestId = call.param("requestId") ?: java.util.UUID.randomUUID().toString()
        record(dialogue, requestId, call.param("reqContent").orEmpty(), call.param("replyContent").orEmpty())
        call.ok(requestId)
    }

    /** The same request id replaces its record, so a stop after the stream keeps one entry. */
    private fun record(dialogue: Dialogue, requestId: String?, req: String, reply: String) {
        val existing = requestId?.let { id -> dialogue.records.firstOrNull { it["requestId"] == id } }
        if (existing != null) {
            existing["replyContent"] = reply
        } else {
            dialogue.records.add(mutableMapOf("requestId" to requestId, "reqContent" to req, "replyContent" to reply, "topic" to dialogue.topic))
        }
    }

    /** Page [page] counted from the newest records; each page is in time order. */
    private fun records(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val page = call.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = call.param("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 30
        val all = dialogue(call, user, call.param("type"))?.records?.toList().orEmpty()
        val to = (all.size - (page - 1) * limit).coerceAtLeast(0)
        val from = (to - limit).coerceAtLeast(0)
        call.ok(mapOf("list" to all.subList(from, to), "nothing" to (from == 0)))
    }

    private fun template(call: Call) {
        val id = call.param("id") ?: return call.fail(1001, "id 不能为空")
        val template = state(call.state).templates[id] ?: return call.fail(1003, "模板不存在")
        call.ok(template)
    }

    private fun store(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val content = call.param("replyContent")
        if (content.isNullOrEmpty()) return call.fail(1001, "内容不能为空")
        val stored = state(call.state).stored
        stored.add(mapOf("userId" to user.id, "title" to call.param("titleContent"), "content" to content))
        call.ok(stored.size.toString())
    }

    private fun textReview(call: Call) {
        val text = call.param("text").orEmpty()
        val hit = state(call.state).sensitiveWords.firstOrNull { it.isNotEmpty() && text.contains(it) }
        if (hit != null) call.fail(1010, "检测到敏感词", mapOf("word" to hit)) else call.ok(text)
    }
}
