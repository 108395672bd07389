/*
 * Shows a centered waiting popup during an export, with a message, a progress bar and a percentage
 * label. The message can be set before the view exists, because it is kept in a field and applied
 * in onCreate. Progress updates made before the binding exists have no effect.
 */
package com.ai.chat.popup

import android.annotation.SuppressLint
import android.content.Context

import com.ai.chat.R
import com.ai.chat.databinding.PopupExportWaitingBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 导出等待弹框
 */
class ExportWaitingPopup(context: Context) : CenterPopupView(context) {
    private var messageContent: String = ""
    private var binding: PopupExportWaitingBinding? = null
    override fun getImplLayoutId(): Int = R.layout.popup_export_waiting
    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0

    override fun onCreate() {
        super.onCreate()
        binding = PopupExportWaitingBinding.bind(popupImplView)
        // If no message was set, the layout's own text stays.
        if (!messageContent.isNullOrEmpty()) {
            binding?.messageContent?.text = messageContent
        }
    }

    fun setMessageContent(message: String) {
        messageContent = message
        binding?.messageContent?.text = message
    }

    /**
     * 进度值的更新
     */
    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        binding?.exportProgress?.progress = progress
        // For example, a progress of 40 shows 40%.
        binding?.progressNum?.text = ("$progress%")
    }
}
