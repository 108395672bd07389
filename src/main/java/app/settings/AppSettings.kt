package app.settings

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvLong
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.tencent.mmkv.MMKV

/**
 * Local app state: how often the app started, one-off guides and the rating popup.
 */
object AppSettings : MMKVOwner("AppSettings") {

    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    /** Counted up on every start of the service centre. */
    var appLaunchCount by mmkvInt(0)

    private var scrollGuidePending by mmkvBool(true)
    private var ratePopupClosedAt by mmkvLong(0L)
    private var ratedFlag by mmkvBool(false)
    private var commentShownFlag by mmkvBool(false)

    /** Home function picked on the guide page, opened once by the home page; memory only. */
    var pendingBean: ReloadingBean? = null

    fun isAppLaunched(): Boolean = appLaunchCount > 0

    /** The tab scroll guide shows once. */
    fun needScrollGuide(): Boolean = scrollGuidePending

    fun setNeedScrollGuide(need: Boolean) {
        scrollGuidePending = need
    }

    /** When the rating popup was last closed, in epoch milliseconds. */
    fun setRatePopupCloseTime(time: Long) {
        ratePopupClosedAt = time
    }

    fun setRated(rated: Boolean) {
        ratedFlag = rated
    }

    fun setCommentShown(shown: Boolean) {
        commentShownFlag = shown
    }
}
