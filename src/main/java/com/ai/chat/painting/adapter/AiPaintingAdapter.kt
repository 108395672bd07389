/*
 * Renders a painting chat list where each row holds the user's request and either a text reply
 * (view type 0) or a generated picture (view type 1). The full bind fills the request, avatar and
 * reply, while the payload bind refreshes only the reply part of a row already on screen. Picture
 * rows load the bitmap asynchronously, drop stale loads using a URL tag on the view, cap the
 * width, resize the view and then post a delayed scroll. Every scroll first checks the top
 * activity, so it only happens while the painting activity is in front.
 */
package com.ai.chat.painting.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.ai.chat.R
import com.ai.chat.bean.AiPaintingMessageBean
import com.ai.chat.databinding.ItemAiPaintingPicMessageBinding
import com.ai.chat.databinding.ItemAiPaintingTextMessageBinding
import com.ai.chat.painting.activity.AiPaintingActivity
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import resources.ColorResolver
import imageloader.loadImage
import imageloader.ImageLoader
import imageloader.ImageTarget
import imageloader.ImageTransition
import viewbinding.getBinding

class AiPaintingAdapter @JvmOverloads
constructor() :
    BaseMultiItemQuickAdapter<AiPaintingMessageBean, BaseViewHolder>() {

    // Scrolls the painting page to its latest message, but does nothing when another activity is
    // on top, for example after the user leaves during the 200 ms delay.
    private fun scrollToLatestIfActive() {
        val activity = ActivityUtils.getTopActivity()
        if (activity is AiPaintingActivity) {
            activity.scrollToLatestMessage()
        }
    }

    // Item type 0 inflates the text layout and 1 the picture layout, so each bean's item type must
    // be one of these two; the four listed child ids are registered so taps on them reach the
    // adapter's child click listener.
    init {
        addItemType(0, R.layout.item_ai_painting_text_message)
        addItemType(1, R.layout.item_ai_painting_pic_message)
        addChildClickViewIds(
            R.id.painting_save, R.id.painting_collect, R.id.painting_browse, R.id.reply_message_pic
        )
    }


    // Partial rebind used when a change notification carries a payload: it updates only the reply
    // area and leaves the request text and avatar as they were bound. CheckResult is suppressed
    // because the value returned by the load chain's into call is not kept.
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: AiPaintingMessageBean, payloads: List<Any>) {
        when (holder.itemViewType) {
            0 -> {
                holder.getBinding(ItemAiPaintingTextMessageBinding::bind).let { binding ->
                    item.replyContent?.let {
                        // A null or empty reply leaves the text view's current content untouched.
                        if (it.isEmpty()) return@let
                        binding.replyMessageContent.text = item.replyContent
                    }
                    // Unlike the full bind, this check does not add headerLayoutCount; with no
                    // headers and 5 items it matches layout position 4.
                    if (holder.layoutPosition == data.lastIndex) {
                        binding.replyMessageContent.postDelayed({
                            scrollToLatestIfActive()
                        }, 200)
                    }
                }
            }
            1 -> {
                holder.getBinding(ItemAiPaintingPicMessageBinding::bind).let {
                    // Clears any bitmap left from the item this recycled view showed before, and
                    // tags the view with the URL this bind expects.
                    it.replyMessagePic.setImageBitmap(null)
                    it.replyMessagePic.setTag(R.id.reply_message_pic, item.replyUrl)
                    ImageLoader.with(context).asBitmap().load(item.replyUrl)
                        .into(object :
                            ImageTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: ImageTransition<in Bitmap>?
                            ) {
                                // The view may have been rebound to another URL while this load
                                // was running; a tag mismatch drops the stale result so it cannot
                                // overwrite the newer picture.
                                if (it.replyMessagePic.getTag(R.id.reply_message_pic) != item.replyUrl) return
                                val maxWidth = ColorResolver.getDimensionPixel(
                                    context, me.charity.core.R.dimen.dp_260
                                ).toFloat()
                                var finalWidth = resource.width
                                var finalHeight = resource.height
                                // Scale down to the maximum width, keeping the aspect ratio
                                if (finalWidth > maxWidth) {
                                    // Example: if maxWidth is 780 px and the bitmap is 1560 x
                                    // 1040, ratio is 2.0 and the view becomes 780 x 520; narrower
                                    // bitmaps keep their own size and are never enlarged.
                                    val ratio = finalWidth.toFloat() / maxWidth.toFloat()
                                    finalWidth = maxWidth.toInt()
                                    finalHeight = (finalHeight.toFloat() / ratio).toInt()
                                }
                                val layoutParams = it.replyMessagePic.layoutParams
                                layoutParams.height = finalHeight
                                layoutParams.width = finalWidth
                                // Reassigning the params makes the view request a new layout at
                                // the computed size.
                                it.replyMessagePic.layoutParams = layoutParams
                                it.replyMessagePic.setImageBitmap(resource)
                                // In this partial bind every loaded picture posts the scroll,
                                // whatever its position in the list.
                                it.replyMessagePic.postDelayed({
                                    scrollToLatestIfActive()
                                }, 200)
                            }

                            // Nothing happens when the load is cleared, so the view keeps whatever
                            // bitmap was last set.
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })

                }

            }
        }
    }

    // Full bind for a new or recycled row: fills the request text and avatar, then the reply, with
    // the same reply logic as the payload bind.
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: AiPaintingMessageBean) {
        when (holder.itemViewType) {
            0 -> {
                holder.getBinding(ItemAiPaintingTextMessageBinding::bind).let {
                    it.askMessageContent.text = item.reqContent
                    it.roleAvatarPic.loadImage(item.replayAvatar)

                    item.replyContent?.let { content ->
                        if (content.isEmpty()) return@let
                        it.replyMessageContent.text = item.replyContent
                    }
                    // Only the last message scrolls the list to the bottom
                    if (holder.layoutPosition == data.lastIndex + headerLayoutCount) {
                        // Posted on the view with a 200 ms delay, the scroll runs later on the
                        // main thread instead of during the bind.
                        it.replyMessageContent.postDelayed({
                            scrollToLatestIfActive()
                        }, 200)
                    }
                }
            }
            1 -> {
                holder.getBinding(ItemAiPaintingPicMessageBinding::bind).let {
                    it.askMessageContent.text = item.reqContent
                    it.roleAvatarPic.loadImage(item.replayAvatar)
                    it.replyMessagePic.setImageBitmap(null)
                    it.replyMessagePic.setTag(R.id.reply_message_pic, item.replyUrl)
                    ImageLoader.with(context).asBitmap().load(item.replyUrl)
                        .into(object :
                            ImageTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: ImageTransition<in Bitmap>?
                            ) {
                                // Same stale-load guard as the payload bind, keyed by the URL tag
                                // set above.
                                if (it.replyMessagePic.getTag(R.id.reply_message_pic) != item.replyUrl) return
                                val maxWidth = ColorResolver.getDimensionPixel(
                                    context, me.charity.core.R.dimen.dp_260
                                ).toFloat()
                                var finalWidth = resource.width
                                var finalHeight = resource.height
                                // Scale down to the maximum width, keeping the aspect ratio
                                if (finalWidth > maxWidth) {
                                    val ratio = finalWidth.toFloat() / maxWidth.toFloat()
                                    finalWidth = maxWidth.toInt()
                                    finalHeight = (finalHeight.toFloat() / ratio).toInt()
                                }
                                val layoutParams = it.replyMessagePic.layoutParams
                                layoutParams.height = finalHeight
                                layoutParams.width = finalWidth
                                it.replyMessagePic.layoutParams = layoutParams
                                it.replyMessagePic.setImageBitmap(resource)
                                // Unlike the payload bind, only the last row's picture triggers
                                // the scroll; the block repeats the top-activity check of
                                // scrollToLatestIfActive inline.
                                if (holder.layoutPosition == data.lastIndex + headerLayoutCount) {

                                    it.replyMessagePic.postDelayed({
                                        val activity = ActivityUtils.getTopActivity()
                                        if (activity is AiPaintingActivity) {
                                            activity.scrollToLatestMessage()
                                        }
                                    }, 200)
                                }

                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })

                }

            }
        }

    }

}
