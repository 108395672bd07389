/*
 * Shows a centered popup for editing the text of one storyboard entry, identified by an index, and
 * returns the index and new text to a caller-supplied listener. The caller sets the index and text
 * through updateContent, either before or after the view exists, because both are stored in fields
 * and written into the input field both there and in onCreate. While the user types, a counter
 * shows the length against a limit of 50. The keyboard opens on show and closes before dismissal.
 * Confirming rejects empty text or text over 50 characters, then dismisses the popup and calls the
 * listener.
 */
package com.ai.chat.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import aspect.ClickGuard
import app.toast.ToastUtils2
import com.ai.chat.R
import com.ai.chat.databinding.PopupContentStoryboardEditBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 剧情分镜 - 内容编辑
 */
class ContentStoryboardEditPopup(context: Context) : CenterPopupView(context),
    View.OnClickListener {
    /**
     * This index is returned unchanged to the listener so the caller knows which entry was edited;
     * it stays 0 until updateContent sets it.
     */
    private var storyboardIndex: Int = 0
    private var contentStoryboard: String? = null
    private var onStartNextStepClickListener: ((Int, String) -> Unit)? = null
    /**
     * This is null until onCreate binds the layout, so calls made earlier skip the view work
     * through safe calls.
     */
    private var binding: PopupContentStoryboardEditBinding? = null

    override fun getImplLayoutId(): Int = R.layout.popup_content_storyboard_edit
    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val bindingView = PopupContentStoryboardEditBinding.bind(popupImplView).apply {
            popupClose.setOnClickListener(this@ContentStoryboardEditPopup)
            startNextStep.setOnClickListener(this@ContentStoryboardEditPopup)
            contentStoryboardInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // The count is redone after every edit, so 12 typed characters show 12/50; a
                    // null editable shows 0/50.
                    contentEms.text = "${editable?.length ?: 0}/50"
                }
            })
        }
        binding = bindingView

        // This writes in content given through updateContent before the views existed.
        fillInputWithContent()
    }

    override fun onShow() {
        super.onShow()
        binding?.contentStoryboardInput?.let { KeyboardUtils.showSoftInput(it) }
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        binding?.contentStoryboardInput?.let { KeyboardUtils.hideSoftInput(it) }
    }

    @ClickGuard
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.popup_close -> dismiss()
            R.id.start_next_step -> {
                // Click listeners are only attached in onCreate, which also stores the binding, so
                // the binding is set by the time a click arrives.
                val contentInputText = binding!!.contentStoryboardInput.text.toString()
                if (contentInputText.isEmpty()) {
                    ToastUtils2.showToast("请输入内容")
                    return
                }
                if (contentInputText.length > 50) {
                    ToastUtils2.showToast("最多只能输入50个字符，请修改")
                    return
                }
                // The listener runs only after dismissal finishes, so the caller receives the text
                // once the popup has closed.
                dismissWith {
                    onStartNextStepClickListener?.invoke(storyboardIndex, contentInputText)
                }
            }
        }
    }

    private fun fillInputWithContent() {
        binding?.contentStoryboardInput?.apply {
            setText(contentStoryboard)
            // The cursor goes after the last character, so content of length 8 puts it at 8; null
            // or empty content puts it at 0.
            setSelection(
                if (contentStoryboard.isNullOrEmpty()) 0 else contentStoryboard!!.length
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the caller's lambda so the destroyed popup no longer holds a reference to
        // it.
        setOnStartNextStepClickListener(null)
    }

    /**
     * This can run before onCreate, because the values are kept in fields and filled into the
     * input again when the view is created.
     */
    fun updateContent(index: Int, content: String?) {
        storyboardIndex = index
        contentStoryboard = content
        fillInputWithContent()
    }

    fun setOnStartNextStepClickListener(listener: ((Int, String) -> Unit)? = null) {
        onStartNextStepClickListener = listener
    }
}
