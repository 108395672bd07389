package standin

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * AI video and one-key video: the template, voice, music and frame-size lists, and the video tasks. A task is
 * created from its parameters as one of the user's videos (MineRoutes), advances one step per status query and
 * then serves its video; a task whose voice, music or painting style (PaintingRoutes' scene 2000) is unknown
 * fails. Functions 1066/1067/1069 are free once per user, then for members only.
 */
object VideoRoutes {

    const val FUNCTION_TEMPLATE_VIDEO = 1066
    const val FUNCTION_PAINTING_VIDEO = 1067
    const val FUNCTION_CUSTOM_VIDEO = 1069

    /** Status queries a task needs from queued to done. */
    const val STEPS = 3

    val FRAME_SIZES = listOf("768:512", "512:912", "512:512")

    private val used = ConcurrentHashMap<String, Int>()

    private val dubbings = listOf(
        voice("1", "知性女声", 1, 1001, "neutral"),
        voice("2", "温暖男声", 1, 1002, "happy"),
        voice("3", "活力少女", 2, 2001, "happy"),
    )

    private val musics = listOf(
        mapOf("id" to "11", "name" to "轻快钢琴", "music" to "music/11.mp3"),
        mapOf("id" to "12", "name" to "温柔吉他", "music" to "music/12.mp3"),
    )

    fun install(server: BackendServer) {
        val state = server.state
        // Free uses belong to the server being started (user ids restart with its state).
        used.clear()
        state.sceneCategories.getOrPut("2001") { CopyOnWriteArrayList() }.apply {
            add(mapOf("id" to "2001-1", "name" to "热门"))
            add(mapOf("id" to "2001-2", "name" to "自定义"))
        }
        state.categoryMaterials.getOrPut("2001-1") { CopyOnWriteArrayList() }.apply {
            add(template(state, "31", "旅行日记", "aichat://route?routePath=/chat/creation/OneKeyVideoActivity&aiPaintingModelId=2001"))
            add(template(state, "32", "美食探店", "aichat://route?routePath=/chat/creation/OneKeyVideoActivity&aiPaintingModelId=2002"))
        }
        state.categoryMaterials.getOrPut("2001-2") { CopyOnWriteArrayList() }.apply {
            add(template(state, "33", "我的文案成片", "aichat://route?routePath=/chat/creation/OneKeyVideoCustomActivity"))
        }
        server.route("GET", "/open/box/open/dubbinglist/get/list") { it.ok(dubbings) }
            .route("GET", "/open/box/open/musicscore/get/list", ::musicList)
            .route("POST", "/open/box/open/onect/task/SubmitOneClickMake", ::submit)
            .route("POST", "/open/box/open/onect/task/QueryTaskStatus", ::query)
            .route("GET", "/files/video/{name}", ::videoFile)
            .route("POST", "/open/common/file/upload", ::upload)
            .route("GET", "/files/image/{name}", ::imageFile)
    }

    private fun voice(id: String, name: String, manufacturer: Int, voiceType: Int, emotion: String) = mapOf(
        "id" to id, "name" to name, "image" to "images/voice$id.png", "content" to "你好，我是$name。",
        "manufacturer" to manufacturer, "voiceType" to voiceType, "voiceEmotionCategory" to emotion,
        "voiceEmotionIntensity" to 100, "voicePitchRatio" to 1.0, "voiceSpeed" to 1.0, "voiceVolume" to 1.0,
    )

    /** A video template; its id is also a writing template, whose details and script the one-key video page asks for. */
    private fun template(state: BackendState, id: String, name: String, routePath: String): Map<String, Any?> {
        ChatRoutes.state(state).templates[id] = mapOf(
            "id" to id, "name" to name,
            "params" to listOf(mapOf("key" to "topic", "name" to "主题", "samples" to listOf("${name}的一天")))
        )
        return mapOf("id" to id, "templateId" to id, "name" to name, "content" to "用AI写$name 的文案，再一键成片",
            "coverImage" to "images/template$id.png", "routePath" to routePath)
    }

    private fun musicList(call: Call) {
        val base = baseUrl(call)
        call.ok(musics.map { it + ("music" to base + it["music"]) })
    }

    private fun submit(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val functionId = call.param("functionId")?.toDoubleOrNull()?.toInt()
            ?: return call.fail(1001, "functionId 不能为空")
        val type = call.param("type")?.toDoubleOrNull()?.toInt() ?: 2
        val subtitle = (call.param("subtitle") ?: call.param("copyWriting")).orEmpty().trim()
        val groups = call.json?.takeIf { it.isJsonObject }?.asJsonObject?.get("subtitleImageGroup")
            ?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
            ?: call.param("subtitleImageGroup")?.let { com.google.gson.JsonParser.parseString(it) }
                ?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        if (type != 1 && subtitle.isEmpty()) return call.fail(1001, "文案不能为空")
        if (type == 1 && groups.isEmpty()) return call.fail(1001, "请选择图片")
        if (type == 3) {
            if (groups.isEmpty()) return call.fail(1001, "分镜不能为空")
            val autoPictures = call.param("autoVideoPicFlag") == "1"
            if (!autoPictures && groups.any { it.get("image")?.takeIf { e -> e.isJsonPrimitive }?.asString.isNullOrEmpty() }) {
                return call.fail(1001, "请为每个分镜上传图片")
            }
        }
        val size = call.param("size")
        if (size != null && size !in FRAME_SIZES) return call.fail(1001, "不支持的画面尺寸 $size")
        // The free uses VipRoutes' rule gives the function; after that only members may make videos.
        val key = "${user.id}:$functionId"
        if (!user.isVip && (used[key] ?: 0) >= VipRoutes.freeUses(call.state, functionId.toLong())) {
            return call.fail(VipRoutes.CODE_NO_USES, "功能次数不足", mapOf("functionId" to functionId))
        }
        used.merge(key, 1) { a, b -> a + b }
        val dubbingId = call.param("dubbingId")
        val musicId = call.param("musicId")
        val paintingId = call.param("paintingTemplateId")
        val fails = (!dubbingId.isNullOrEmpty() && dubbings.none { it["id"] == dubbingId }) ||
            (!musicId.isNullOrEmpty() && musics.none { it["id"] == musicId }) ||
            (!paintingId.isNullOrEmpty() && PaintingRoutes.styles.none { it.templateId == paintingId })
        val image = groups.firstNotNullOfOrNull { it.get("image")?.takeIf { e -> e.isJsonPrimitive }?.asString }
        call.ok(MineRoutes.json(call, MineRoutes.addVideo(call.state, user.id, subtitle, image = image, fails = fails)))
    }

    private fun query(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val task = MineRoutes.videos(call.state).find { it.id == call.param("id") && it.userId == user.id }
            ?: return call.fail(1002, "任务不存在")
        if (task.status < 2) task.status = if (++task.step < STEPS) 1 else if (task.fails) 3 else 2
        call.ok(MineRoutes.json(call, task))
    }

    /** A finished task's video: the same file as under my videos. */
    private fun videoFile(call: Call) = MineRoutes.file(call)

    private val images = ConcurrentHashMap<String, ByteArray>()

    /**
     * Stores the picture and answers its URL: the multipart "file" part (ImageUploader), or the Base64 "content" of a
     * JSON body (the report page's UserReportPresenter).
     */
    private fun upload(call: Call) {
        call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val type = call.header("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"')
        val data = if (boundary.isEmpty()) {
            val content = call.param("content") ?: return call.fail(1001, "请上传文件")
            try {
                Base64.getDecoder().decode(content)
            } catch (e: IllegalArgumentException) {
                return call.fail(1001, "文件内容无效")
            }
        } else {
            val text = String(call.bodyBytes, Charsets.ISO_8859_1)
            val part = text.split("--$boundary").firstOrNull { it.contains("name=\"file\"") }
                ?: return call.fail(1001, "请上传文件")
            part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        if (data.isEmpty()) return call.fail(1001, "文件为空")
        val name = "${call.state.nextId()}.png"
        images[name] = data
        call.ok(baseUrl(call) + "files/image/$name")
    }

    private fun imageFile(call: Call) {
        val data = images[call.pathParam("name")] ?: return call.status(404, "no image")
        call.bytes("image/png", data)
    }

    private fun baseUrl(call: Call) = "http://${call.header("Host") ?: "127.0.0.1"}/"
}
