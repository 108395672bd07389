/*
 * Keeps app flags in an MMKV store opened in multi-process mode, and each write to a delegated
 * property is persisted. The two reload-config fields are plain in-memory variables, so they are
 * lost when the process ends and are not shared between processes.
 */
package briteLor

import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.tencent.mmkv.MMKV
import com.dylanc.mmkv.MMKVOwner

/**
 * 本地缓存 (即基础缓存，只要记录到本地即可)
 */
internal object LocalFlagStore : MMKVOwner("BasePage_LocalFlagMMKVUtil") {
    /**
     * Overrides the owner's store so the ID given to MMKVOwner is opened with MULTI_PROCESS_MODE.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    /**
     * 开屏广告是否上报过ecpm
     */
    @JvmStatic
    var isPostSplashADECPM by mmkvBool(true)

    /**
     * 协议按钮中，是否点过“同意”
     */
    @JvmStatic
    var isAcceptAgreement by mmkvBool(false)

    /**
     * ReloadingBean 列表，仅保存在内存中
     */
    @JvmStatic
    var reloadConfigs: List<ReloadingBean>? = null

    /**
     * 订阅铃声状态
     */
    @JvmStatic
    var isSubscribeRing by mmkvBool(false)

    /**
     * 当前的 ReloadingBean，仅保存在内存中
     */
    @JvmStatic
    var reloadConfig: ReloadingBean? = null

    /**
     * Reads 0 when nothing is stored; isPostSplashADECPM is the only flag that defaults to true.
     */
    @JvmStatic
    var appLaunchTime by mmkvInt(0)

    // Accessors under the names the callers use (the JVM names avoid the properties' own).
    fun isAcceptAgreement2(): Boolean = isAcceptAgreement

    @JvmName("acceptAgreement")
    fun setAcceptAgreement(accepted: Boolean) {
        isAcceptAgreement = accepted
    }

    fun isPostSplashADECPM2(): Boolean = isPostSplashADECPM

    @JvmName("postSplashADECPM")
    fun setPostSplashADECPM(post: Boolean) {
        isPostSplashADECPM = post
    }

    fun isSubscribeRing2(): Boolean = isSubscribeRing

    @JvmName("subscribeRing")
    fun setSubscribeRing(subscribed: Boolean) {
        isSubscribeRing = subscribed
    }

    fun getAppLaunchTime2(): Int = appLaunchTime

    @JvmName("currentReloadConfig")
    fun getReloadConfig(): ReloadingBean? = reloadConfig

    @JvmName("storeReloadConfig")
    fun setReloadConfig(bean: ReloadingBean?) {
        reloadConfig = bean
    }

    @JvmName("currentReloadConfigs")
    fun getReloadConfigs(): List<ReloadingBean>? = reloadConfigs

    @JvmName("storeReloadConfigs")
    fun setReloadConfigs(beans: List<ReloadingBean>?) {
        reloadConfigs = beans
    }
}
