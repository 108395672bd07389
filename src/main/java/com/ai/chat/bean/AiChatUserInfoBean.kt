package com.ai.chat.bean

/** The user as the Mine tab shows it, read from the user-info JSON. */
class AiChatUserInfoBean {
    var userAvatar: String? = null
    var userShowName: String? = null
    var memberFlag: Boolean = false
    /** Empty for a lifetime member. */
    var expireDate: String? = null
    var expireShowDate: String? = null
}
