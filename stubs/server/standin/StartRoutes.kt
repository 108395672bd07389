package standin

/**
 * What the program's start asks for: device number, active report, guest login, user info, app and ad
 * config, scene materials and categories, active log, app-store check, file formats, risk trial, eCPM report.
 */
object StartRoutes {

    fun install(server: BackendServer) {
        server.route("POST", "/open/common/user/device", ::device)
            .route("GET", "/open/common/action/report/active", ::reportActive)
            .route("POST", "/open/common/user/deviceLogin", ::deviceLogin)
            .route("GET", "/open/common/user/getUserInfo", ::userInfo)
            .route("GET", "/open/common/config/list", ::configList)
            .route("POST", "/open/common/advertise/config", ::adConfig)
            .route("GET", "/open/common/scene/material/list", ::sceneMaterials)
            .route("GET", "/open/common/scene/category/list", ::sceneCategories)
            .route("GET", "/open/common/scene/category/material/page", ::categoryMaterialPage)
            .route("POST", "/open/common/user/activeLog", ::activeLog)
            .route("GET", "/open/common/auth/get/check", ::appStoreCheck)
            .route("GET", "/open/common/file/format", ::fileFormat)
            .route("POST", "/open/common/risk/trial/auth", ::riskTrial)
            .route("POST", "/open/common/action/report/ecpm", ::reportEcpm)
    }

    /** The user as the app reads it (user info, and with a token after a login). */
    fun userJson(user: BackendState.User, token: String? = null): Map<String, Any?> = linkedMapOf(
        "id" to user.id,
        "token" to token,
        "nickName" to user.nickName,
        "mobile" to user.mobile,
        "loginType" to user.loginType,
        "vipStatus" to if (user.isVip) 1 else 0,
        "vipExpireTime" to user.vipExpireTime,
        // the names UserInfoBean and TouristInfoBean read
        "userId" to user.id,
        "userShowName" to user.nickName,
        "memberFlag" to user.isVip,
        "expireDate" to if (user.isVip) java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(user.vipExpireTime)) else null
    )

    /** A device keeps its number: the same Android id gets the number it was given before. */
    private fun device(call: Call) {
        val androidId = call.header("androidId")
        val known = androidId?.let { id -> call.state.devices.values.firstOrNull { it.androidId == id } }
        val device = known ?: BackendState.Device("D" + call.state.nextId(), androidId).also {
            call.state.devices[it.deviceNo] = it
        }
        call.ok(device.deviceNo)
    }

    /** The install channel is the one the device first reported from. */
    private fun reportActive(call: Call) {
        val channel = call.header("channel") ?: "default"
        val device = call.header("deviceNo")?.let { call.state.devices[it] }
        if (device != null && device.channel == null) device.channel = channel
        call.ok(mapOf("channel" to (device?.channel ?: channel), "deviceNo" to device?.deviceNo))
    }

    /** One guest per device; each login gives a new token. */
    private fun deviceLogin(call: Call) {
        val deviceNo = call.header("deviceNo")
        val device = deviceNo?.let { call.state.devices[it] }
            ?: return call.fail(1002, "设备未注册", mapOf("deviceNo" to deviceNo))
        val state = call.state
        val guest = device.guestId?.let { state.users[it] } ?: BackendState.User(state.nextId(), device.deviceNo, "游客").also {
            it.nickName = "游客" + it.id
            state.users[it.id] = it
            device.guestId = it.id
        }
        call.ok(userJson(guest, state.newToken(guest)))
    }

    private fun userInfo(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        call.ok(userJson(user))
    }

    /** The keys of every module named in moduleName, merged in the order given. */
    private fun configList(call: Call) {
        val modules = call.param("moduleName")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        if (modules.isNullOrEmpty()) return call.fail(1001, "moduleName 不能为空")
        val merged = LinkedHashMap<String, Any?>()
        modules.forEach { name -> call.state.configModules[name]?.let { merged.putAll(it) } }
        call.ok(merged)
    }

    /** Members (userIdentity 1) see no ads; others get the configured slots. */
    private fun adConfig(call: Call) {
        val member = call.param("userIdentity") == "1"
        call.ok(if (member) emptyMap() else HashMap(call.state.adSlots))
    }

    private fun sceneMaterials(call: Call) {
        val sceneId = call.param("sceneId") ?: return call.fail(1001, "sceneId 不能为空")
        call.ok(call.state.sceneMaterials[sceneId].orEmpty())
    }

    private fun sceneCategories(call: Call) {
        val sceneId = call.param("sceneId") ?: return call.fail(1001, "sceneId 不能为空")
        call.ok(call.state.sceneCategories[sceneId].orEmpty())
    }

    /** Page [page] (from 1) of [limit] items; nothing is true once no further page is left. */
    private fun categoryMaterialPage(call: Call) {
        val categoryId = call.param("categoryId") ?: return call.fail(1001, "categoryId 不能为空")
        val page = call.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = call.param("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 30
        val all = call.state.categoryMaterials[categoryId].orEmpty()
        val from = ((page - 1) * limit).coerceAtMost(all.size)
        val to = (from + limit).coerceAtMost(all.size)
        call.ok(mapOf("list" to all.subList(from, to), "nothing" to (to >= all.size)))
    }

    /** Records the user's visit; the data is how many visits they have logged. */
    private fun activeLog(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        call.state.activeLogs.add(user.id to System.currentTimeMillis())
        call.ok(call.state.activeLogs.count { it.first == user.id }.toString())
    }

    /** Succeeds only for a channel whose build is in app-store review. */
    private fun appStoreCheck(call: Call) {
        val channel = call.header("channel") ?: "default"
        if (channel in call.state.reviewChannels) call.ok(channel) else call.fail(1003, "渠道 $channel 不在审核中")
    }

    private fun fileFormat(call: Call) {
        val type = call.param("fileType") ?: return call.fail(1001, "fileType 不能为空")
        val formats = call.state.fileFormats[type]
        call.ok(if (formats == null) emptyList() else listOf(mapOf("fileType" to type, "fileFormat" to formats)))
    }

    /** A signed-in user who is not a member and has not used the trial may see the trial offer. */
    private fun riskTrial(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        when {
            user.isVip -> call.fail(1004, "已是会员")
            user.trialUsed -> call.fail(1005, "已领取过体验会员")
            else -> call.ok("1")
        }
    }

    private fun reportEcpm(call: Call) {
        val ecpm = call.param("ecpm") ?: return call.fail(1001, "ecpm 不能为空")
        call.state.ecpmReports.add((call.header("deviceNo") ?: "") to ecpm)
        call.ok(ecpm)
    }
}
