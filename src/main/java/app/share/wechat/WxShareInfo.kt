/*
 * Mutable holder of WeChat share options. type picks webpage (1) or image (2) and defaults to
 * webpage; toTimeline defaults to chat.
 */
package app.share.wechat

import app.share.ShareInfo

class WxShareInfo : ShareInfo {

    var type: Int = TYPE_WEBPAGE

    var url: String? = null

    var title: String? = null

    var description: String? = null

    var thumbData: ByteArray? = null

    var toTimeline: Boolean = false

    var appId: String? = null

    companion object Defaults {
        const val TYPE_WEBPAGE = 1
        const val TYPE_IMAGE = 2
    }
}
