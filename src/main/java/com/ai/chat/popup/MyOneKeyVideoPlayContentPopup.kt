/*
 * Shows a bottom sheet that displays a video's text and has a button to copy that text to the
 * clipboard. Text passed to setVideoContentData is kept in a field and shown in onCreate, or
 * written straight into the view if the binding already exists. The copy and its confirmation
 * toast run in the dismiss callback, after the sheet has closed.
 */
package com.ai.chat.popup

import android.content.Context
import android.view.View

import aspect.ClickGuard
import app.toast.ToastUtils2
import com.ai.chat.R
import com.ai.chat.databinding.PopupMyOneKeyVideoPlayContentBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView

class MyOneKeyVideoPlayContentPopup(context: Context) : BottomPopupView(context),
    View.OnClickListener {
    private var videoContent: String? = null
    private var binding: PopupMyOneKeyVideoPlayContentBinding? = null
    override fun getImplLayoutId(): Int = R.layout.popup_my_one_key_video_play_content

    override fun onCreate() {
        super.onCreate()
        PopupMyOneKeyVideoPlayContentBinding.bind(popupImplView).apply {
            binding = this
            popupClose.setOnClickListener(this@MyOneKeyVideoPlayContentPopup)
            startCopy.setOnClickListener(this@MyOneKeyVideoPlayContentPopup)
            // The outer-class qualifier is needed because inside apply the name videoContent
            // refers to the binding's text view, not this field.
            videoContent.text = this@MyOneKeyVideoPlayContentPopup.videoContent.toString()
        }
    }

    @ClickGuard
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.popup_close -> dismiss()
            R.id.start_copy -> {
                dismissWith {
                    ToastUtils2.showToast("已复制到剪切板")
                    ClipboardUtils.copyText(videoContent)
                }
            }
        }
    }

    fun setVideoContentData(content: String) {
        videoContent = content
        binding?.videoContent?.text = content
    }
}
