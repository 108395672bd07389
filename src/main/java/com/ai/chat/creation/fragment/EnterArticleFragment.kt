/*
 * Lets the user type or paste an article and passes it to the activity's storyboard callbacks. A
 * text watcher keeps the paste and clear buttons and the counter in step with the input, and
 * onClick checks the length before calling setArticleContent and then onArticleModeChanged(false).
 * Keyboard handling is switched on in onVisible and off in onInvisible.
 */
package com.ai.chat.creation.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.creation.activity.OneKeyVideoProActivity
import com.ai.chat.databinding.FragmentEnterArticleBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import me.charity.core.base.fragment.BaseBindingFragment
import app.toast.ToastUtils2

/**
 * 输入文章
 */
@Route(path = "/chat/creation/EnterArticleFragment")
class EnterArticleFragment : BaseBindingFragment<FragmentEnterArticleBinding>() {
    /**
     * Nullable, so each callback goes through ?. and the buttons that report to the activity do
     * nothing until setListener or newInstance supplies one.
     */
    private var listener: OneKeyVideoProActivity.StoryboardCallbacks? = null

    fun setListener(listener: OneKeyVideoProActivity.StoryboardCallbacks?){
        this.listener = listener
    }

    companion object {
        fun newInstance(listener: OneKeyVideoProActivity.StoryboardCallbacks) = EnterArticleFragment().apply { setListener(listener) }
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        mBinding.apply {
            setOnClickListener(customStoryboard,pasteArticle,clearArticle,startNextStep)
            articleInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Paste is offered only on empty input and clear only on non-empty input, so
                    // exactly one of them is enabled after each edit.
                    pasteArticle.isEnabled = s == null || s.isEmpty()
                    clearArticle.isEnabled = !(s == null || s.isEmpty())
                    // The counter is not capped: 801 characters shows 801/800, and the limit is
                    // enforced only when the next step is pressed.
                    inputContentEms.text = "${if (s==null||s.isEmpty()) 0 else s.length}/800"
                }
            })
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        ImmersionBar.with(this, false).apply {
            // Turning keyboard handling off and clearing the listener stops the keyboard callback
            // from touching the binding while the fragment is hidden.
            keyboardEnable(false)
            setOnKeyboardListener(null)
        }.init()
    }

    override fun onVisible() {
        super.onVisible()
        ImmersionBar.with(this, false).apply scope@{
            ImmersionBar.with(this@EnterArticleFragment, false).apply { statusBarDarkFont(true) }.init()
            keyboardEnable(true)
            // The next-step button is kept enabled on every keyboard change, whether the keyboard
            // is shown or hidden; keyboardHeight is unused.
            setOnKeyboardListener { isPopup, keyboardHeight ->
                this@EnterArticleFragment.mBinding.startNextStep.isEnabled = true
            }
        }.init()
    }

    @ClickGuard
    override fun onClick(view: View) {
        when(view.id){
            R.id.custom_storyboard -> {
                listener?.onArticleModeChanged(true)
            }
            R.id.paste_article -> {
                mBinding.articleInput.run {
                    setText(ClipboardUtils.getText())
                    setSelection(length())
                }
            }
            R.id.clear_article -> {
                mBinding.articleInput.run {
                   // Emptying the text fires afterTextChanged, which re-enables paste, disables
                   // clear and resets the counter to 0/800.
                   setText("")
                }
            }
            R.id.start_next_step -> {
               mBinding.articleInput.text.run text@{
                   // Checks run in order: empty input is rejected first, then anything over 800
                   // characters, so 800 passes and 801 is refused; return leaves onClick without
                   // notifying the listener.
                   if (this == null || isEmpty()){
                       ToastUtils2.showToast("请输入文章内容")
                       return
                   }
                   if (length>800){
                       ToastUtils2.showToast("最多只能输入800个字符，请修改")
                       return
                   }
                   listener?.run {
                       setArticleContent(this@text.toString())
                       onArticleModeChanged(false)
                   }
               }
            }
        }
    }
}
