/*
 * Shows one AI creation template, takes the user's text and displays what the presenter sends
 * back, with copy and stop buttons. onCreate checks the routed AiCreationBean and then calls
 * initView, which asks the presenter for template details. showTemplateDetails fills paramList and
 * sampleText. Pressing start_creation goes through the presenter, whose callbacks (hideLoading2,
 * showWarning, showError, showTemplateProgress) drive submission and the result area. The
 * generating and retryRequested flags are shared between onClick and these callbacks.
 */
package com.ai.chat.creation.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import aspect.ClickGuard
import callback.AuthCallback
import com.ai.chat.R
import com.ai.chat.bean.AiCreationBean
import com.ai.chat.bean.TemplateDetailsBean
import com.ai.chat.bean.TemplateDetailsParamBean
import com.ai.chat.databinding.ActivityAiCreationTemplateBinding
import com.ai.chat.popup.AiChatWarningPopup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import app.config.SwitchConfigManager
import app.video.contract.TemplateDetailsContract
import dagger.hilt.android.AndroidEntryPoint
import viewext.setGone
import app.chat.AiChatSettings
import app.chat.UserOperateHelper
import app.chat.onekeyvideo.TemplateChatPresenter
import app.ui.scroll.EditTextScrollTouchListener
import app.toast.ToastUtils2
import java.util.UUID

/**
 * Ai创作模板页面
 */
@AndroidEntryPoint
@Route(path = "/chat/creation/AiCreationTemplateActivity")
class AiCreationTemplateActivity :
    Hilt_AiCreationTemplateActivity<ActivityAiCreationTemplateBinding, TemplateDetailsContract.TemplateDetailsView, TemplateChatPresenter>(),
    TemplateDetailsContract.TemplateDetailsView {

    //AI是否正在生成中
    var generating: Boolean = false

    //默认问题
    var sampleText: String? = null

    //路由传入的创作数据
    @JvmField
    @Autowired(name = "bean")
    var mAiCreationBean: AiCreationBean? = null

    //模板参数列表
    val paramList = mutableListOf<TemplateDetailsParamBean>()

    //为true时点击生成直接提交内容
    var retryRequested: Boolean = false

    /**
     * Dereferences mAiCreationBean with !!, so it must only run after onCreate's null check. The
     * listener keeps contentMaxEms showing the current length against 500.
     */
    @SuppressLint("SetTextI18n")
    fun initView() {
        mBinding.apply {
            //初始化标题
            titleBar.setOnTitleBarListener(this@AiCreationTemplateActivity)
            titleBar.setTitle(mAiCreationBean!!.name)

            addOnClickListener(startCreation, startCopy, stopAnswering)

            templateDesc.text = mAiCreationBean!!.content
            //滚动
            templateContentInput.setOnTouchListener(EditTextScrollTouchListener(templateContentInput))

            //监听内容输入
            templateContentInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Typing 12 characters shows "12/500", and a null or empty editable shows
                    // "0/500". The counter only displays the length; the 500 limit is enforced in
                    // submitInput.
                    contentMaxEms.text =
                        (if (editable.isNullOrEmpty()) 0 else editable.length).toString() + "/500"
                }
            })

            //获取模板详情
            getPresenter().fetchTemplateDetails(mAiCreationBean!!.templateId)
        }
    }

    /**
     * 返回父类设置的相反值
     */
    override fun isCreateBaseTitleBar() = !super.isCreateBaseTitleBar()

    @ClickGuard
    override fun onClick(v: View) {
        // The first start_creation press goes through loadTemplateCategory. Once hideLoading2 has
        // set retryRequested, later presses call submitInput directly.
        when (v.id) {
            R.id.start_creation -> {
                if (generating) {
                    ToastUtils2.show("AI正在生成中，请稍后")
                    return
                }
                if (retryRequested) {
                    submitInput()
                } else {
                    getPresenter().loadTemplateCategory(mAiCreationBean!!.templateId)
                }
            }

            R.id.start_copy -> {
                if (generating) {
                    ToastUtils2.show("AI正在生成中，请稍后")
                    return
                }
                ToastUtils2.show("已复制到剪切板")
                // Copies whatever result text is currently shown. It is blocked while generating
                // so a partial result is not copied.
                ClipboardUtils.copyText((mBinding.creationResultContent.text))
            }

            R.id.stop_answering -> {
                // The stop button only calls loadTemplateList; any state change comes from the
                // presenter's callbacks.
                getPresenter().loadTemplateList()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is added only when both debug mode and the record-screen switch are off.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            //开启防止录屏
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        //初始化沉浸式
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        // Checked after the immersion bar setup but before showWarningPopup and initView, both of
        // which depend on the bean.
        if (mAiCreationBean == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            finish()
            return
        }
        showWarningPopup()

        //初始化
        initView()
    }

    override fun showTemplateDetails(data: TemplateDetailsBean?) {
        //默认数据
        val params = data?.params
        // A null response or empty params ends the activity, so paramList[0] below always exists.
        if (params.isNullOrEmpty()) {
            ToastUtils2.show("数据获取失败，请稍后再试")
            finish()
            return
        }
        paramList.clear()
        paramList.addAll(params)
        // Only the first parameter's first sample is used, as the input hint and as the fallback
        // text in submitInput.
        val samples = paramList[0].samples
        if (!samples.isNullOrEmpty()) {
            sampleText = samples[0]
            mBinding.templateContentInput.hint = sampleText
        }
    }

    override fun showError(content: String) {
        hideLoading()
        // Passes false here, while showTemplateProgress passes true.
        mBinding.stopAnswering.setGone(false)
        // Visibility is decided from the content that replaces the result text.
        updateResultVisibility(content.isEmpty())
        mBinding.creationResultContent.text = content
        // Scrolls down by the result view's bottom offset so the new content comes into view.
        mBinding.scrollView.smoothScrollBy(0, mBinding.creationResultContent.bottom)
    }

    override fun hideLoading2() {
        // Setting this first means every later start_creation press skips loadTemplateCategory.
        retryRequested = true
        submitInput()
    }

    /**
     * The result group and bottom controls are always hidden or shown together.
     */
    fun updateResultVisibility(gone: Boolean) {
        mBinding.resultGroup.setGone(gone)
        mBinding.bottomControlGroup.setGone(gone)
    }

    override fun showTemplateProgress(code: Int, errorContent: String, errorData: String) {
        hideLoading()
        mBinding.stopAnswering.setGone(true)
        // The result area stays visible only if earlier result text exists.
        updateResultVisibility(mBinding.creationResultContent.text.isNullOrEmpty())
        // Clearing the flag lets start_creation and start_copy work again.
        generating = false
        UserOperateHelper
            .showRewardVideo(this, code, errorData, 1065, "Ai创作模板编辑", "发送消息", object : AuthCallback {
                override fun otherError() {
                    ToastUtils2.show(errorContent)

                }
            })
    }

    override fun showWarning(content: String) {
        // Blocks start_creation and start_copy until showTemplateProgress clears the flag.
        generating = true
        //更改可视化
        updateResultVisibility(true)
        //提交参数默认就一个参数
        paramList[0].inputContent = content
        // A fresh random UUID is sent with each submission.
        getPresenter().submitTemplateParams(
            mAiCreationBean!!.templateId,
            paramList, UUID.randomUUID().toString()
        )
    }

    /**
     * 提交内容
     */
    fun submitInput() {
        var text = mBinding.templateContentInput.text.toString()
        // If the input is empty and sampleText is "Hello", "Hello" is submitted. An empty input
        // with no sample fails the next check.
        if (text.isEmpty() && !sampleText.isNullOrEmpty()) {
            //使用默认示例内容
            text = sampleText!!
        }
        if (text.isEmpty()) {
            ToastUtils2.show("请输入内容")
            return
        }
        // String length counts UTF-16 chars, so 500 passes and 501 is rejected.
        if (text.length > 500) {
            ToastUtils2.show("最多只能输入500个字符，请修改")
            return
        }
        getPresenter().deleteTemplate(text)
    }

    /**
     * 显示警告
     */
    fun showWarningPopup() {
        // onShow clears the setting, so the popup appears at most once until something sets the
        // setting back to true.
        if (!AiChatSettings.isShowAiChatWarningPopup) {
            return
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    AiChatSettings.isShowAiChatWarningPopup = false
                }
            }).asCustom(AiChatWarningPopup(this))
            .show()
    }
}
