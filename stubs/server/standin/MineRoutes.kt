package standin

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * My one-key videos, the one store of the videos a user asked for (VideoRoutes submits them and moves them on):
 * the list (paged, newest first, with their states), cancel of one still being made, delete, and the video file
 * to download.
 */
object MineRoutes {

    /** status: 0 waiting, 1 making, 2 made, 3 failed, 4 cancelled; [step] counts the status queries made. */
    class Video(
        val id: String, val userId: Long, val copyWriting: String, var status: Int = 0,
        val image: String? = null, val fails: Boolean = false,
    ) {
        @Volatile var step = 0
    }

    private val states = Collections.synchronizedMap(WeakHashMap<BackendState, CopyOnWriteArrayList<Video>>())

    /** One server's videos, oldest first. */
    fun videos(backend: BackendState): CopyOnWriteArrayList<Video> = states.getOrPut(backend) { CopyOnWriteArrayList() }

    /** A video the user asked for; it is being made until its status is moved on. */
    fun addVideo(state: BackendState, userId: Long, copyWriting: String, status: Int = 0, image: String? = null, fails: Boolean = false): Video =
        Video("V" + state.nextId(), userId, copyWriting, status, image, fails).also { videos(state).add(it) }

    fun install(server: BackendServer) {
        server.route("GET", "/open/box/open/onect/task/VideoList", ::list)
            .route("PUT", "/open/box/open/onect/task/CancelTask", ::cancel)
            .route("DELETE", "/open/box/open/onect/task", ::delete)
            .route("GET", "/open/box/video/{name}", ::file)
    }

    private fun base(call: Call) = "http://" + (call.header("Host") ?: "127.0.0.1") + "/"

    /** A video as the app reads it (OneKeyVideoTaskBean): a made one has a cover and its file. */
    fun json(call: Call, v: Video) = mapOf(
        "id" to v.id, "taskId" to v.id, "status" to v.status, "copyWriting" to v.copyWriting,
        "image" to (v.image ?: if (v.status == 2) PaintingRoutes.imageUrl(call, "video-${v.id}") else null),
        "result" to if (v.status == 2) base(call) + "open/box/video/${v.id}.mp4" else null
    )

    private fun list(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val page = call.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = call.param("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 30
        val mine = videos(call.state).filter { it.userId == user.id && it.status != 4 }.reversed()
        val from = (page - 1) * limit
        call.ok(mapOf("list" to mine.drop(from).take(limit).map { json(call, it) }, "nothing" to (from + limit >= mine.size)))
    }

    /** Only a video still waiting or being made can be cancelled. */
    private fun cancel(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val video = videos(call.state).firstOrNull { it.id == call.param("id") && it.userId == user.id }
            ?: return call.fail(1004, "视频不存在")
        if (video.status != 0 && video.status != 1) return call.fail(1006, "视频已制作完成，无法取消")
        video.status = 4
        call.ok("")
    }

    /** The body is a JSON array of video ids. */
    private fun delete(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val ids = call.json?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        val gone = videos(call.state).filter { it.userId == user.id && it.id in ids }
        if (gone.isEmpty()) return call.fail(1004, "视频不存在")
        videos(call.state).removeAll(gone.toSet())
        call.ok("")
    }

    /** The file of a made video: a small MP4-typed body that carries its script. */
    fun file(call: Call) {
        val id = call.pathParam("name").orEmpty().removeSuffix(".mp4")
        val video = videos(call.state).firstOrNull { it.id == id && it.status == 2 } ?: return call.status(404, "no video $id")
        val script = video.copyWriting.toByteArray(Charsets.UTF_8)
        val box = java.nio.ByteBuffer.allocate(24 + script.size)
        box.putInt(24).put("ftypisom".toByteArray()).putInt(0x200).put("isommp41".toByteArray())
        box.put(script)
        call.bytes("video/mp4", box.array())
    }
}
