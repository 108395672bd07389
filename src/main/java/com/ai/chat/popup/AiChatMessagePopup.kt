/*
 * A centered confirmation popup with a title, a message and two text buttons, whose texts come
 * from setters that store each value in a field and then push it into the views. Before onCreate
 * has bound the layout, each push does nothing, and onCreate then replays every stored value, so
 * the setters work before or after the popup is shown. A click on a view with id popup_left or
 * popup_right dismisses the popup and then reports false or true to the registered listener. That
 * listener is cleared again in onDestroy.
 */
package com.ai.chat.popup

import android.content.Context
import android.view.View
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.databinding.PopupAiChatMessageBinding
import com.lxj.xpopup.core.CenterPopupView
import viewext.setGone

/**
 * <p>类描述：提示信息弹窗。</p>
 *
 */
class AiChatMessagePopup(context: Context) : CenterPopupView(context),
    View.OnClickListener {

    /**
     * Stays null until onCreate, and every refresh method reads it through a safe call so values
     * set earlier are only kept in the fields below.
     */
    private var binding: PopupAiChatMessageBinding? = null
    private var messageTitle: String? = null
    private var messageClickListener: ((Boolean) -> Unit)? = null
    private var messageContent: String? = null
    private var leftContent: String? = null
    private var rightContent: String? = null
    /**
     * Defaults to false, so the left button is shown unless setLeftGone(true) is called.
     */
    private var leftGone: Boolean = false

    override fun getImplLayoutId(): Int = R.layout.popup_ai_chat_message

    @ClickGuard
    override fun onClick(v: View?) {
        when (v?.id) {
            // The listener runs inside dismissWith, after dismissal, with false here and true for
            // popup_right; any other id does nothing.
            R.id.popup_left -> dismissWith { messageClickListener?.invoke(false) }
            R.id.popup_right -> dismissWith { messageClickListener?.invoke(true) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val viewBinding = PopupAiChatMessageBinding.bind(popupImplView)
        viewBinding.left.setOnClickListener(this)
        viewBinding.right.setOnClickListener(this)
        binding = viewBinding
        // Replays values given through the setters before the view existed; without these calls,
        // text set before showing would never appear.
        refreshTitle()
        refreshMessageText()
        refreshLeftText()
        refreshRightText()
        refreshLeftVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calling with the default null drops the caller's lambda, so the destroyed popup holds no
        // reference to it.
        setOnMessageClickListener()
    }

    /**
     * Does not touch leftGone; call setLeftGone separately to hide the left button.
     */
    fun setAllContent(messageTitle: String, messageContent: String, leftContent: String, rightContent: String) {
        setMessageTitle(messageTitle)
        setMessageContent(messageContent)
        setLeftContent(leftContent)
        setRightContent(rightContent)
    }

    fun setMessageTitle(messageTitle: String) {
        this.messageTitle = messageTitle
        refreshTitle()
    }

    fun setMessageContent(messageContent: String) {
        this.messageContent = messageContent
        refreshMessageText()
    }

    fun setLeftContent(leftContent: String) {
        this.leftContent = leftContent
        refreshLeftText()
    }

    fun setRightContent(rightContent: String) {
        this.rightContent = rightContent
        refreshRightText()
    }

    fun setLeftGone(gone: Boolean) {
        leftGone = gone
        refreshLeftVisibility()
    }

    fun setOnMessageClickListener(listener: ((Boolean) -> Unit)? = null) {
        messageClickListener = listener
    }

    fun refreshTitle() {
        binding?.title?.text = messageTitle
    }

    fun refreshMessageText() {
        binding?.messageContent?.text = messageContent
    }

    fun refreshLeftText() {
        binding?.left?.text = leftContent
    }

    fun refreshRightText() {
        binding?.right?.text = rightContent
    }

    fun refreshLeftVisibility() {
        binding?.left?.setGone(leftGone)
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

}
