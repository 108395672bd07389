/*
 * Each mutable reply field has two setters: the property's own, renamed to putX on the JVM, and an
 * explicit setX that assigns through it.
 */
package com.ai.chat.bean

/**
 * 一条对话：用户的提问与 AI 的回复；replying 为 true 时回复仍在生成中
 */
class AiDialogueMessageBean(
    var requestId: String? = null,
    var reqContent: String? = null,
    replyContent: String? = null,
    replayAvatar: String? = null,
    messageTip: String? = null,
    isReplying: Boolean = true
) {
    var replyContent: String? = replyContent
        @JvmName("putReplyContent") set
    var replayAvatar: String? = replayAvatar
        @JvmName("putReplayAvatar") set
    var messageTip: String? = messageTip
        @JvmName("putMessageTip") set
    var isReplying: Boolean = isReplying
        @JvmName("putReplying") set

    fun setReplyContent(content: String?) {
        replyContent = content
    }

    fun setReplayAvatar(avatar: String?) {
        replayAvatar = avatar
    }

    fun setMessageTip(tip: String?) {
        messageTip = tip
    }

    fun setReplying(replying: Boolean) {
        isReplying = replying
    }
}
