/*
 * Describes an AI painting chat message that Gson fills from JSON. The prompt, failReason and
 * result keys map onto the request, reply text and image fields. A multi-type list adapter uses
 * itemType to pick the message's layout.
 */
package com.ai.chat.bean

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * ai绘画消息
 */
data class AiPaintingMessageBean(
    var id :String? = null,
    var  userId:String? = null, //用户id
    @SerializedName(value = "prompt")
    var  reqContent :String? = null,//请求内容
    @SerializedName(value = "failReason")
    var replyContent :String? = null,//回复内容 (原因)
    @SerializedName(value = "result")
    var replyUrl :String? = null,//回复图片
    var replayAvatar :String? = null,//回复头像

    //状态
    var status :String? = null,
    var isReplying : Boolean = true,//正在回复
    var isSelected : Boolean = false,//是否选中

): MultiItemEntity {
    /**
     * Type 0 when replyUrl is null or empty and 1 otherwise, so the same message switches layout
     * once a URL is set.
     */
    override val itemType: Int get() {
        return if (replyUrl.isNullOrEmpty()) {
            0
        } else
            1
    }


}
