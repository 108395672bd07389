package standin

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The service-centre pages: filing info, comments, record-screen whitelist, ring subscription
 * state, app update check; and the scene lists the home, tab, guide and collection screens read
 * through the start routes (seeded here when empty). The report page's picture upload is
 * VideoRoutes' (one route for both forms of the upload).
 */
object ServiceCenterRoutes {

    /** The release the server offers; an app sending a lower version code gets it as an update. */
    @Volatile
    var latestVersionCode = 3049300

    class Comment(val userId: Long?, val content: String, val score: Int)

    /** Filing entries in order (name and route). */
    val filings = CopyOnWriteArrayList<Map<String, Any?>>()
    val comments = CopyOnWriteArrayList<Comment>()
    /** User ids whose screen recording is allowed. */
    val screenWhitelist: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /** User id → ring subscription (status, unsubscribe URL, goods type). */
    val ringSubscriptions = ConcurrentHashMap<Long, Map<String, Any?>>()

    fun install(server: BackendServer) {
        seed(server.state)
        server.route("GET", "/open/common/app/filing/list") { it.ok(filings.toList()) }
            .route("POST", "/open/common/app/comment", ::comment)
            .route("POST", "/open/common/user/screen/white", ::screenWhite)
            .route("GET", "/open/common/order/user/subscribe/status/2.0", ::subscribeStatus)
            .route("GET", "/open/common/order/show/subscribe", ::showSubscribe)
            .route("GET", "/open/common/app/upgrade/check", ::upgradeCheck)
            .route("GET", "/open/common/app/apk/{code}", ::apk)
    }

    private fun seed(state: BackendState) {
        if (filings.isEmpty()) {
            filings.add(linkedMapOf("id" to 1, "name" to "ICP备案号：示例ICP备00000000号", "routePath" to "/servicecenter/entrance/AgreementActivity?type=1"))
            filings.add(linkedMapOf("id" to 2, "name" to "算法备案：示例算法备案00000号", "routePath" to "/servicecenter/entrance/AgreementActivity?type=1"))
        }
        // Each item opens its route with its data: a face material its preview page.
        fun material(id: Int, name: String, route: String? = "/servicecenter/preview/PreviewActivity") = linkedMapOf<String, Any?>(
            "id" to id, "name" to name, "showImage" to "", "coverImage" to "", "routeParamId" to id.toString(), "routePath" to route
        )
        // Home banners (1001) and functions (1005), the guide pages (1028: no route, the guide's end goes on to the service centre's page).
        state.sceneMaterials.putIfAbsent("1001", mutableListOf(material(101, "换脸专区"), material(102, "开通会员", "/chat/mine/AiChatVipCenterActivity")))
        state.sceneMaterials.putIfAbsent("1005", mutableListOf(material(111, "AI 换脸"), material(112, "视频彩铃", "/ring/RingSubscribeActivity"), material(113, "AI 写真")))
        state.sceneMaterials.putIfAbsent("1028", mutableListOf(material(121, "引导一", null), material(122, "引导二", null)))
        // Tab categories (1003, 1004, 1006), each with its sub-tabs (children), and the materials
        // of every category and sub-tab, paged.
        for ((scene, base) in listOf("1003" to 300, "1004" to 400, "1006" to 600)) {
            state.sceneCategories.putIfAbsent(scene, MutableList(3) { i ->
                val children = MutableList(3) { j ->
                    linkedMapOf<String, Any?>("id" to (base + i) * 10 + j, "name" to "分类${i + 1}-${j + 1}")
                }
                linkedMapOf<String, Any?>("id" to base + i, "name" to "分类${i + 1}", "sceneId" to scene, "children" to children)
            })
            for (i in 0 until 3) {
                state.categoryMaterials.putIfAbsent((base + i).toString(), MutableList(12) { k ->
                    material((base + i) * 100 + k, "素材${k + 1}")
                })
                for (j in 0 until 3) {
                    val sub = (base + i) * 10 + j
                    state.categoryMaterials.putIfAbsent(sub.toString(), MutableList(35) { k ->
                        material(sub * 100 + k, "素材${i + 1}-${j + 1}-${k + 1}")
                    })
                }
            }
        }
        // Collections (special topics) of the two face-swap tabs (1019, 1020), with their materials.
        for ((scene, base) in listOf("1019" to 1900, "1020" to 2000)) {
            state.sceneCategories.putIfAbsent(scene, MutableList(4) { i ->
                linkedMapOf<String, Any?>("id" to base + i, "name" to "专题${i + 1}", "thumbnail" to "", "sceneId" to scene)
            })
            for (i in 0 until 4) {
                state.categoryMaterials.putIfAbsent((base + i).toString(), MutableList(8) { k ->
                    material((base + i) * 100 + k, "专题${i + 1}素材${k + 1}")
                })
            }
        }
    }

    /** A comment needs a score (1-5) or some text. */
    private fun comment(call: Call) {
        val content = call.param("content").orEmpty().trim()
        val score = call.param("score")?.toIntOrNull() ?: 0
        if (score !in 0..5) return call.fail(1001, "评分无效")
        if (score == 0 && content.isEmpty()) return call.fail(1001, "请评分或填写意见")
        comments.add(Comment(call.user()?.id, content, score))
        call.ok(comments.size)
    }

    /** Only a user with a bound phone can be whitelisted (screenwhite 1). */
    private fun screenWhite(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        if (user.mobile.isNullOrEmpty()) return call.ok(mapOf("screenwhite" to 0))
        screenWhitelist.add(user.id)
        call.ok(mapOf("screenwhite" to 1))
    }

    /** The server's own address as the request reached it. */
    private fun hostUrl(call: Call) = "http://${call.header("Host") ?: "127.0.0.1"}/"

    private fun subscription(call: Call): Map<String, Any?> =
        call.user()?.let { ringSubscriptions[it.id] } ?: mapOf("userRingStatus" to false, "ringUnsubscribeUrl" to null, "goodsType" to 0)

    private fun subscribeStatus(call: Call) {
        call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        call.ok(subscription(call))
    }

    private fun showSubscribe(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        call.ok(subscription(call) + mapOf("vipStatus" to if (user.isVip) 1 else 0))
    }

    /**
     * An update is offered when the app's version code is below the latest; isNewVersion says the
     * app is already the newest.
     */
    private fun upgradeCheck(call: Call) {
        val version = call.param("version")?.toIntOrNull() ?: return call.fail(1001, "version 不能为空")
        val latest = latestVersionCode
        val newer = version < latest
        call.ok(linkedMapOf(
            "isNewVersion" to !newer,
            "lastVersion" to versionDigits(latest),
            "updateContent" to if (newer) "修复已知问题" else null,
            "forceFlag" to 0,
            "isAppMarketDownload" to false,
            "downloadAddress" to if (newer) "${hostUrl(call)}open/common/app/apk/$latest" else null
        ))
    }

    /**
     * A version code as the update popup's formatVersionName reads it: the digits of its version
     * name, the code being major * 1000000 + minor * 10000 + patch * 100 (3049300 is 3.4.93, "3493").
     */
    private fun versionDigits(code: Int) = "${code / 1000000}${code / 10000 % 100}${code / 100 % 100}"

    /**
     * The offered release's package: a zip whose one entry names the version. It holds no app, so
     * the update popup's package check rejects it.
     */
    private fun apk(call: Call) {
        val code = call.pathParam("code")?.toIntOrNull()
        if (code == null || code != latestVersionCode) return call.status(404, "no package ${call.pathParam("code")}")
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("version.txt"))
            zip.write(code.toString().toByteArray())
            zip.closeEntry()
        }
        call.bytes("application/vnd.android.package-archive", out.toByteArray())
    }
}
