/*
 * Drives a one-key video creation screen: the user enters a prompt, the presenter turns it into
 * text shown in a result area, and that text plus chosen dubbing, BGM and draw model settings is
 * submitted as a video task. Presenter results come back through the view callbacks, which update
 * lists and flags held by this activity. Two flags gate the flow: isGenerating blocks the action
 * buttons during generation, and pendingAutoGenerate decides whether a creation click loads the
 * category first or submits directly. A finished task restarts OneKeyVideoTaskService with its
 * task id and opens the manage screen.
 */
package com.ai.chat.creation.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import aspect.ClickGuard
import callback.AuthCallback
import com.ai.chat.R
import com.ai.chat.bean.AiCreationBean
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.bean.TemplateDetailsBean
import com.ai.chat.bean.TemplateDetailsParamBean
import com.ai.chat.databinding.ActivityOneKeyVideoBinding
import com.ai.chat.popup.AiChatWarningPopup
import com.ai.chat.popup.TemplateOneKeyVideoParamPopup
import com.ai.chat.service.OneKeyVideoTaskService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ServiceUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import app.config.SwitchConfigManager
import app.video.contract.VideoCreationContract
import app.navigation.RouteNavigator
import viewext.setVisible
import com.lxj.xpopup.interfaces.SimpleCallback
import app.chat.AiChatSettings
import app.chat.UserOperateHelper
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.XPopup
import presenter.OneKeyVideoPresenter
import app.ui.scroll.EditTextScrollTouchListener
import app.toast.ToastUtils2
import java.util.UUID

@AndroidEntryPoint
@Route(path = "/chat/creation/OneKeyVideoActivity")
class OneKeyVideoActivity :
    Hilt_OneKeyVideoActivity<ActivityOneKeyVideoBinding, VideoCreationContract.VideoCreationView, OneKeyVideoPresenter>(),
    VideoCreationContract.VideoCreationView {

    /**
     * Injected by ARouter under the key "bean"; it is required, because onCreate closes the screen
     * when it is null.
     */
    @JvmField
    @Autowired(name = "bean")
    var mAiCreationBean: AiCreationBean? = null

    /**
     * Passed unchanged, even when null, to loadCreationDetails when the video resources are
     * fetched.
     */
    @JvmField
    @Autowired(name = "aiPaintingModelId")
    var mAiPaintingModelId: String? = null

    /**
     * The first sample of the first template parameter, used both as the input hint and as
     * fallback content.
     */
    private var samplePrompt: String? = null
    /**
     * Filled by showTemplateDetails; index 0 receives the prompt text before each submission.
     */
    private var paramList: MutableList<TemplateDetailsParamBean> = mutableListOf()

    /**
     * An empty dubbingList means resources are not loaded yet, so the one-key click fetches them
     * instead of opening the popup.
     */
    private var dubbingList: MutableList<OneKeyVideoDubbingBean> = mutableListOf()
    private var bgmList: MutableList<OneKeyVideoBGMBean> = mutableListOf()
    private var drawModelList: MutableList<OneKeyVideoDrawModelBean> = mutableListOf()
    /**
     * Set in setLatestAnswerData and cleared in showProgress; while true, the copy, creation and
     * one-key buttons only show a toast.
     */
    private var isGenerating = false
    /**
     * Set by hideLoading3 and never cleared, so after the first round every creation click skips
     * loadCreationCategory and calls submitPrompt directly.
     */
    private var pendingAutoGenerate = false

    /**
     * One popup instance is created on first use and reused, so it keeps the data and selections
     * it already holds.
     */
    private val paramPopupLazy = lazy {
        TemplateOneKeyVideoParamPopup(this).apply {
            // Submits the text currently in the result area with the chosen ids; 1066L is passed
            // as given.
            setOnStartGenerateClickListener { dubbingId, bgmId, drawModelId ->
                presenter.submitCreation(
                    this@OneKeyVideoActivity,
                    mBinding.creationResultContent.text.toString(),
                    dubbingId,
                    bgmId,
                    drawModelId,
                    1066L
                )
            }
        }
    }

    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            R.id.start_one_key_video -> {
                if (isGenerating) {
                    ToastUtils2.showToast("AI思考中，请稍后")
                    return
                }
                if (dubbingList.isEmpty()) {
                    presenter.loadCreationDetails(mAiPaintingModelId)
                } else {
                    showParamPopup()
                }
            }

            R.id.start_copy -> {
                if (isGenerating) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return
                }
                ToastUtils2.showToast("已复制到剪切板")
                ClipboardUtils.copyText(mBinding.creationResultContent.text)
            }

            R.id.start_creation -> {
                if (isGenerating) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return
                }
                showLoading("请稍后", false)
                if (pendingAutoGenerate) {
                    submitPrompt()
                } else {
                    presenter.loadCreationCategory(mAiCreationBean!!.templateId)
                }
            }

            // Not guarded by isGenerating, unlike the other buttons.
            R.id.stop_answering -> {
                presenter.loadCreationList()
            }
        }
    }

    override fun isCreateBaseTitleBar(): Boolean {
        // Inverts the base class answer instead of returning a constant.
        return super.isCreateBaseTitleBar().not()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording unless debug mode or the record
        // switch is on.
        if (!SwitchConfigManager.isDebugMode() &&
            !SwitchConfigManager.isRecordScreenOn()
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }

        // Checked before initView, which dereferences the bean with !!.
        if (mAiCreationBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            finish()
            return
        }
        showWarningIfNeeded()
        initView()
    }

    private fun initView() {
        mBinding.apply {
            titleBar.setOnTitleBarListener(this@OneKeyVideoActivity)
            titleBar.setTitle(mAiCreationBean!!.name)
            addOnClickListener(
                startCreation, startCopy, startOneKeyVideo,
                stopAnswering
            )
            templateDesc.text = mAiCreationBean!!.content
            templateContentInput.setOnTouchListener(
                EditTextScrollTouchListener(
                    templateContentInput
                )
            )
        }
        presenter.fetchCreationDetails(mAiCreationBean!!.templateId)
    }

    private fun showWarningIfNeeded() {
        if (!AiChatSettings.isShowAiChatWarningPopup) {
            return
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .setPopupCallback(WarningPopupListener())
            .asCustom(AiChatWarningPopup(this))
            .show()
    }

    override fun showTemplateDetails(bean: TemplateDetailsBean?) {
        val data = bean?.params
        // A null bean and an empty params list both close the screen, so later code can index
        // paramList[0].
        if (data.isNullOrEmpty()) {
            ToastUtils2.showToast("数据获取失败，请稍后再试")
            finish()
            return
        }
        paramList.clear()
        paramList.addAll(data)
        // Only the first sample of the first parameter is used; a null or empty samples list
        // leaves the hint and fallback unset.
        val samples = paramList[0].samples
        if (!samples.isNullOrEmpty()) {
            samplePrompt = samples[0]
            mBinding.templateContentInput.hint = samplePrompt
        }
    }

    // 输入为空时使用示例内容
    private fun submitPrompt() {
        var content = mBinding.templateContentInput.text.toString()
        // If the input is empty and the sample is "abc", the submitted content becomes "abc".
        if (content.isEmpty() && !samplePrompt.isNullOrEmpty()) {
            content = samplePrompt!!
        }
        if (content.isEmpty()) {
            hideLoading()
            ToastUtils2.showToast("请输入内容")
            return
        }
        // Counts UTF-16 chars: 500 passes, 501 is rejected and the loading dialog is closed.
        if (content.length > 500) {
            hideLoading()
            ToastUtils2.showToast("最多只能输入500个字符，请修改")
            return
        }
        presenter.deleteCreation(content)
    }

    override fun hideLoading3() {
        // Switches later creation clicks onto the direct submit path before submitting this one.
        pendingAutoGenerate = true
        submitPrompt()
    }

    override fun setLatestAnswerData(content: String) {
        isGenerating = true
        setResultVisible(true)
        // paramList holds at least one entry here, because showTemplateDetails finishes the
        // activity otherwise; each submission uses a fresh random UUID.
        paramList[0].inputContent = content
        presenter.submitCreationParams(
            mAiCreationBean!!.templateId,
            paramList,
            UUID.randomUUID().toString()
        )
    }

    override fun showMessage(content: String) {
        hideLoading()
        // The stop button stays hidden while result text is shown and reappears in showProgress.
        mBinding.stopAnswering.setVisible(false)
        setResultVisible(true)
        mBinding.creationResultContent.text = content
        // Scrolls by the text view's bottom offset so the newest text comes into view.
        mBinding.scrollView.smoothScrollBy(0, mBinding.creationResultContent.bottom)//自动滚动到底部
    }

    override fun showCreationResources(
        dubbingList: List<OneKeyVideoDubbingBean>,
        bgmList: List<OneKeyVideoBGMBean>,
        drawModelList: List<OneKeyVideoDrawModelBean>
    ) {
        // The lists are replaced, not appended, but showParamPopup only pushes them into a popup
        // whose own lists are still empty.
        this.dubbingList.clear()
        this.dubbingList.addAll(dubbingList)
        this.bgmList.clear()
        this.bgmList.addAll(bgmList)
        this.drawModelList.clear()
        this.drawModelList.addAll(drawModelList)
        showParamPopup()
    }

    private fun setResultVisible(visible: Boolean) {
        mBinding.apply {
            resultGroup.setVisible(visible)
            bottomControlGroup.setVisible(visible)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showProgress(
        errorCode: Int,
        errorContent: String,
        errorDara: String
    ) {
        hideLoading()
        isGenerating = false
        mBinding.stopAnswering.setVisible(true)
        // The result groups stay hidden if no text has arrived yet, for example when generation
        // fails before any text is shown.
        setResultVisible(!mBinding.creationResultContent.text.isNullOrEmpty())
        mBinding.startCreation.text = "再次创作"
        // 1065L and errorDara are passed as given; errorContent is held by the callback and shown
        // as a toast if otherError is called.
        UserOperateHelper.showRewardVideo(
            this, errorCode, errorDara,
            1065L,
            "一键成片模板编辑",
            "发送消息",
            ErrorDialogCallback(errorContent)
        )
    }

    private fun showParamPopup() {
        // Each list is set only while the popup's copy is null or empty, so the first non-empty
        // data loaded stays in the popup.
        if (getParamPopup().getDubbingData().isNullOrEmpty()) {
            getParamPopup().setDubbingData(dubbingList)
        }
        if (getParamPopup().getBGMData().isNullOrEmpty()) {
            getParamPopup().setBGMData(bgmList)
        }
        if (getParamPopup().getDrawModelData().isNullOrEmpty()) {
            getParamPopup().setDrawModelData(drawModelList)
        }
        // Outside touches do not dismiss it, and unlike the warning popup it is not built with
        // isDestroyOnDismiss, matching the reuse of one lazy instance.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(getParamPopup())
            .show()
    }

    override fun showError(taskId: String) {
        // A running service is stopped first so that start begins it again with the new taskId.
        if (ServiceUtils.isServiceRunning(OneKeyVideoTaskService::class.java)) {
            ServiceUtils.stopService(OneKeyVideoTaskService::class.java)
        }
        OneKeyVideoTaskService.start(this, taskId)
        RouteNavigator.navigate("/chat/mine/OneKeyVideoManageActivity")
    }

    /**
     * Only otherError is overridden; it shows the stored text as a toast.
     */
    private class ErrorDialogCallback(private val qipaData: String) :
        AuthCallback {
        override fun otherError() {
            ToastUtils2.showToast(qipaData)
        }
    }

    private fun getParamPopup(): TemplateOneKeyVideoParamPopup {
        return paramPopupLazy.value
    }

    /**
     * Clears the setting in onShow, so only the first display of the warning changes it.
     */
    private class WarningPopupListener : SimpleCallback() {
        override fun onShow(popupView: BasePopupView?) {
            super.onShow(popupView)
            // 弹出一次后不再提示
            AiChatSettings.isShowAiChatWarningPopup = false
        }
    }
}
