package standin

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** The stand-in backend's data, in memory; routes read and change it, tests may fill it. */
class BackendState {

    class Device(val deviceNo: String, val androidId: String?, var channel: String? = null, var guestId: Long? = null)

    class User(
        val id: Long,
        val deviceNo: String?,
        var nickName: String,
        var mobile: String? = null,
        /** 1 guest (device), 2 SMS, 3 one-tap, 4 WeChat. */
        var loginType: Int = 1,
        /** Milliseconds; the user is a member while it lies ahead. */
        var vipExpireTime: Long = 0L,
        var trialUsed: Boolean = false
    ) {
        val isVip: Boolean get() = vipExpireTime > System.currentTimeMillis()
    }

    private val ids = AtomicLong(10000)

    val devices = ConcurrentHashMap<String, Device>()
    val users = ConcurrentHashMap<Long, User>()
    private val tokens = ConcurrentHashMap<String, Long>()

    /** Scene id → its materials, in order. */
    val sceneMaterials = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Scene id → its categories; category id → its materials (paged). */
    val sceneCategories = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    val categoryMaterials = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Config module name → its keys and values. */
    val configModules = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** Ad slots shown to non-members, by slot name. */
    val adSlots = ConcurrentHashMap<String, Any?>()

    /** File type → the extensions accepted, comma separated. */
    val fileFormats = ConcurrentHashMap<String, String>()

    /** Channels whose builds are in app-store review. */
    val reviewChannels: MutableSet<String> = ConcurrentHashMap.newKeySet()

    val activeLogs = CopyOnWriteArrayList<Pair<Long, Long>>()
    val ecpmReports = CopyOnWriteArrayList<Pair<String, String>>()

    init {
        // pay_method "alipay" or "wechat" would offer that channel alone; the goods carry both, so both are offered.
        configModules["common"] = ConcurrentHashMap(
            mapOf("rating_app_launches" to 3, "pay_method" to "all", "vipGoodsShowStyle" to 1, "watermark" to 0)
        )
        configModules["facechange"] = ConcurrentHashMap(mapOf("face" to 1, "changeFaceWaitTime" to 10))
        fileFormats["video"] = "mp4,mov,3gp,m4v,webm"
        fileFormats["image"] = "png,jpg,jpeg,webp"
    }

    fun nextId(): Long = ids.incrementAndGet()

    fun newToken(user: User): String {
        val token = "T" + java.util.UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        return token
    }

    fun userByToken(token: String): User? = tokens[token]?.let { users[it] }
}
