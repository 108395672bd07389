/*
 * Answers the app's painting requests from in-memory state kept per BackendState, with no image
 * model behind it: create and superResolution only queue a Task, result moves a task on by
 * counting queries, and image renders a checkerboard PNG on request from the task's prompt and
 * frame, so the same prompt and frame always give the same picture.
 */
package standin

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * AI painting: styles (scene 2000), frames (scene 1085), example prompts, the painting task (made from
 * the prompt, ready after a few result queries, its picture a small PNG drawn from the prompt and the
 * frame), stop, history, clear, collect, example paintings, super-resolution and the image check.
 */
object PaintingRoutes {

    class Style(val templateId: String, val name: String, val promptGroupId: String, val intro: String, val prompts: List<String>)

    /** A frame gives the picture's width and height. */
    class Frame(val templateId: String, val name: String, val width: Int, val height: Int)

    class Task(
        val frontTaskId: String,
        val userId: Long,
        val templateId: String?,
        val frameTemplateId: String?,
        val prompt: String,
        /** Set for a super-resolution task: the task whose picture is enlarged. */
        val source: Task? = null,
        /** Result queries still needed before the picture is ready. */
        var pending: Int = 2,
        var status: String = "making",
        var failReason: String? = null
    )

    val styles = listOf(
        Style("2001", "国风水墨", "31", "用水墨描绘你想象的画面", listOf("山间小屋，云雾缭绕", "江上孤舟，明月高悬")),
        Style("2002", "日系动漫", "32", "生成日系动漫风格的画面", listOf("樱花树下的少女", "夏日海边的电车站")),
        Style("2003", "油画", "33", "古典油画质感", listOf("麦田里的风车", "窗边的静物花瓶"))
    )

    val frames = listOf(Frame("1", "1:1", 64, 64), Frame("2", "3:4", 48, 64), Frame("3", "16:9", 64, 36))

    /** One server's tasks, newest last, and collected pictures (user id → task ids). */
    class PaintingState {
        val tasks = ConcurrentHashMap<String, Task>()
        val order = CopyOnWriteArrayList<Task>()
        val collections = ConcurrentHashMap<Long, MutableSet<String>>()
        /** "userId:functionId" → example paintings made. */
        val uses = ConcurrentHashMap<String, Int>()
    }

    private val states = Collections.synchronizedMap(WeakHashMap<BackendState, PaintingState>())

    private fun state(call: Call): PaintingState = states.getOrPut(call.state) { PaintingState() }

    fun install(server: BackendServer) {
        server.route("GET", "/open/common/scene/material/list", ::sceneMaterials)
            .route("GET", "/open/painting/faka/making/prompt/group/list", ::promptGroup)
            .route("POST", "/open/painting/sd/task/free/creation", ::create)
            .route("GET", "/open/painting/sd/task/result", ::result)
            .route("POST", "/open/painting/sd/task/candle", ::cancel)
            .route("GET", "/open/painting/sd/task/record", ::records)
            .route("POST", "/open/painting/sd/task/clear", ::clear)
            .route("POST", "/open/painting/store", ::collect)
            .route("POST", "/open/painting/faka/making/create", ::example)
            .route("POST", "/open/painting/sd/task/super/resolution", ::superResolution)
            .route("POST", "/open/face/content/audit", ::audit)
            .route("GET", "/open/painting/image/{name}", ::image)
    }

    private fun base(call: Call) = "http://" + (call.header("Host") ?: "127.0.0.1") + "/"

    fun imageUrl(call: Call, name: String) = base(call) + "open/painting/image/$name.png"

    /** The painting scenes are answered here with links to this server; other scenes as stored. */
    private fun sceneMaterials(call: Call) {
        val sceneId = call.param("sceneId") ?: return call.fail(1001, "sceneId 不能为空")
        when (sceneId) {
            "2000" -> call.ok(styles.map {
                mapOf(
                    "templateId" to it.templateId, "name" to it.name,
                    "coverImage" to imageUrl(call, "style-${it.templateId}"),
                    "routePath" to "aichat://route?routePath=/chat/painting/AiPaintingActivity&promptGroupId=${it.promptGroupId}"
                )
            })
            "1085" -> call.ok(frames.map {
                mapOf(
                    "templateId" to it.templateId, "name" to it.name,
                    "coverImage" to imageUrl(call, "frame-${it.templateId}-on"),
                    "subplot" to imageUrl(call, "frame-${it.templateId}-off")
                )
            })
            "1007" -> call.ok(listOf(mapOf("id" to "1007-1", "name" to "会员权益", "materialUrl" to imageUrl(call, "vip-1007"))))
            else -> call.ok(call.state.sceneMaterials[sceneId].orEmpty())
        }
    }

    private fun promptGroup(call: Call) {
        val id = call.param("promptGroupId")
        val style = styles.firstOrNull { it.promptGroupId == id } ?: return call.fail(1004, "提示词组不存在")
        call.ok(mapOf(
            "showText" to style.intro,
            "promptList" to style.prompts.mapIndexed { i, p -> mapOf("id" to "${style.promptGroupId}-$i", "prompt" to p) }
        ))
    }

    private fun create(call: Call) {
        val st = state(call)
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val prompt = call.param("prompt")?.trim().orEmpty()
        if (prompt.isEmpty()) return call.fail(1001, "请输入你的内容")
        val styleId = call.param("styleTemplateId")
        if (styles.none { it.templateId == styleId }) return call.fail(1004, "风格不存在")
        if (st.order.any { it.userId == user.id && it.status == "making" && it.source == null }) {
            return call.fail(1005, "AI正在生成中，请稍后")
        }
        val task = Task("P" + call.state.nextId(), user.id, styleId, call.param("frameTemplateId"), prompt)
        st.tasks[task.frontTaskId] = task
        st.order.add(task)
        call.ok(taskJson(call, task))
    }

    private fun taskJson(call: Call, task: Task) = mapOf(
        "frontTaskId" to task.frontTaskId,
        "taskStatus" to task.status,
        "result" to if (task.status == "makeSuccess") imageUrl(call, task.frontTaskId) else null,
        "failReason" to task.failReason
    )

    /** Each query of a task still being made brings it one step nearer to its picture. */
    private fun result(call: Call) {
        val st = state(call)
        val task = call.param("frontTaskId")?.let { st.tasks[it] } ?: return call.fail(1004, "任务不存在")
        // With pending starting at 2, the first result query leaves the task making and the second
        // turns it to makeSuccess; no timer moves a task on, so a task that is never queried stays
        // making.
        if (task.status == "making" && --task.pending <= 0) task.status = "makeSuccess"
        call.ok(taskJson(call, task))
    }

    private fun cancel(call: Call) {
        val st = state(call)
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val task = call.param("frontTaskId")?.let { st.tasks[it] }
        if (task == null || task.userId != user.id) return call.fail(1004, "任务不存在")
        if (task.status != "making") return call.fail(1006, "任务已结束，无法停止")
        task.status = "canceled"
        task.failReason = "用户取消生成"
        call.ok("")
    }

    /** Newest first across pages; each page is given oldest first, so its last row is the newest. */
    private fun records(call: Call) {
        val st = state(call)
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val page = call.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = call.param("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 30
        val mine = st.order.filter { it.userId == user.id && it.templateId == call.param("templateId") && it.source == null }.reversed()
        val from = (page - 1) * limit
        val list = mine.drop(from).take(limit).reversed().map {
            mapOf(
                "id" to it.frontTaskId, "userId" to it.userId.toString(), "prompt" to it.prompt, "status" to it.status,
                "failReason" to (it.failReason ?: if (it.status == "makeSuccess") "制作成功" else null),
                "result" to if (it.status == "makeSuccess") imageUrl(call, it.frontTaskId) else null
            )
        }
        call.ok(mapOf("list" to list, "nothing" to (from + limit >= mine.size)))
    }

    private fun clear(call: Call) {
        val st = state(call)
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val templateId = call.param("templateId")
        val gone = st.order.filter { it.userId == user.id && it.templateId == templateId }
        st.order.removeAll(gone.toSet())
        gone.forEach { st.tasks.remove(it.frontTaskId) }
        call.ok("")
    }

    /** An example group's id names no task of its own: its picture is then found from the link (content). */
    private fun collect(call: Call) {
        val st = state(call)
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val task = call.param("taskId")?.let { st.tasks[it] }
            ?: st.tasks[call.param("content").orEmpty().substringAfterLast('/').substringBefore('.')]
        if (task == null || task.userId != user.id || task.status != "makeSuccess") return call.fail(1004, "图片不存在")
        val added = st.collections.getOrPut(user.id) { ConcurrentHashMap.newKeySet() }.add(task.frontTaskId)
        if (!added) return call.fail(1007, "已收藏")
        call.ok("")
    }

    /** An example prompt gives three finished pictures at once; past its function's free uses (VipRoutes' rule), members only. */
    private fun example(call: Call) {
        val st = state(call)
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val promptId = call.param("promptId")
        val style = styles.firstOrNull { it.templateId == call.param("templateId") } ?: return call.fail(1004, "风格不存在")
        val prompt = style.prompts.getOrNull(promptId?.substringAfterLast('-')?.toIntOrNull() ?: -1)
            ?: return call.fail(1004, "范例不存在")
        val functionId = call.param("functionId")?.toDoubleOrNull()?.toLong()
        val key = "${user.id}:$functionId"
        if (!user.isVip && (st.uses[key] ?: 0) >= VipRoutes.freeUses(call.state, functionId)) {
            return call.fail(VipRoutes.CODE_NO_USES, "功能次数不足", mapOf("functionId" to functionId))
        }
        st.uses.merge(key, 1, Int::plus)
        val groups = (1..3).map { n ->
            val task = Task("E" + call.state.nextId(), user.id, null, frames[n - 1].templateId, "$prompt #$n", status = "makeSuccess")
            st.tasks[task.frontTaskId] = task
            imageUrl(call, task.frontTaskId)
        }
        call.ok(mapOf("taskId" to "X" + call.state.nextId(), "imageGroups" to groups))
    }

    /** The picture to enlarge must be one this server made. */
    private fun superResolution(call: Call) {
        val st = state(call)
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val url = call.param("imageUrl").orEmpty()
        val source = st.tasks[url.substringAfterLast('/').substringBefore('.')]
        if (source == null || source.status != "makeSuccess") return call.fail(1004, "图片不存在")
        val task = Task("S" + call.state.nextId(), user.id, source.templateId, source.frameTemplateId, source.prompt, source = source)
        st.tasks[task.frontTaskId] = task
        st.order.add(task)
        call.ok(taskJson(call, task))
    }

    /** Pictures this server made pass; other links must at least name a picture file. */
    private fun audit(call: Call) {
        val st = state(call)
        val content = call.param("content").orEmpty()
        val name = content.substringBefore('?').substringAfterLast('/')
        val known = st.tasks.containsKey(name.substringBefore('.'))
        val picture = name.substringAfterLast('.', "").lowercase() in setOf("png", "jpg", "jpeg", "webp")
        call.ok(if (known || picture) mapOf("flag" to true) else mapOf("flag" to false, "errMsg" to "图片无法识别，请重新上传"))
    }

    private fun image(call: Call) {
        val st = state(call)
        val name = call.pathParam("name").orEmpty().removeSuffix(".png")
        val task = st.tasks[name]
        val png = when {
            task != null && task.status == "makeSuccess" -> render(task)
            task == null && !name.startsWith("P") && !name.startsWith("S") && !name.startsWith("E") ->
                draw(name, frames[0], 1)
            else -> return call.status(404, "no picture $name")
        }
        call.bytes("image/png", png)
    }

    private fun render(task: Task): ByteArray {
        val frame = frames.firstOrNull { it.templateId == task.frameTemplateId } ?: frames[0]
        // A super-resolution picture is the same drawing at scale 2, which doubles every pixel of
        // the source picture; a 3:4 frame, for example, gives 96×128 instead of 48×64.
        return if (task.source != null) draw(task.prompt, frame, 2) else draw(task.prompt, frame, 1)
    }

    /** A picture in the prompt's colours, inside a border of the frame's colour; [scale] enlarges it. */
    fun draw(prompt: String, frame: Frame, scale: Int): ByteArray {
        val w = frame.width * scale
        val h = frame.height * scale
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val hash = prompt.hashCode()
        val fill = Color(hash and 0xFFFFFF)
        val accent = Color((hash ushr 8) xor 0x5A5A5A and 0xFFFFFF)
        val border = Color(frame.templateId.hashCode() * 0x3F1F7 and 0xFFFFFF)
        for (x in 0 until w) for (y in 0 until h) {
            val edge = x < 2 * scale || y < 2 * scale || x >= w - 2 * scale || y >= h - 2 * scale
            image.setRGB(x, y, when {
                edge -> border.rgb
                (x / (4 * scale) + y / (4 * scale)) % 2 == 0 -> fill.rgb
                else -> accent.rgb
            })
        }
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return out.toByteArray()
    }
}
