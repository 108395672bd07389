/*
 * This screen turns a user prompt into a one-key video request for a template. After onCreate
 * checks the routed bean, initView asks the presenter for the template. showTemplateDetails keeps
 * its params and takes the first sample as the hint and fallback prompt. A click on start checks
 * the prompt, then either loads the dubbing, BGM and draw-model lists or reuses the cached ones.
 * showTemplateResources caches these lists and opens the shared parameter popup, whose generate
 * callback submits the video. showError receives a task id, restarts the task service for it and
 * opens the manage screen.
 */
package com.ai.chat.creation.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.AiCreationBean
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.bean.TemplateDetailsBean
import com.ai.chat.bean.TemplateDetailsParamBean
import com.ai.chat.databinding.ActivityOneKeyVideoCustomBinding
import com.ai.chat.popup.AiChatWarningPopup
import com.ai.chat.popup.TemplateOneKeyVideoParamPopup
import com.ai.chat.service.OneKeyVideoTaskService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ServiceUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import app.config.SwitchConfigManager
import app.video.contract.VideoTemplateContract
import dagger.hilt.android.AndroidEntryPoint
import app.chat.onekeyvideo.OneKeyVideoPresenter
import app.navigation.RouteNavigator
import app.chat.AiChatSettings
import app.toast.ToastUtils2
import app.ui.scroll.EditTextScrollTouchListener

@AndroidEntryPoint
@Route(path = "/chat/creation/OneKeyVideoCustomActivity")
class OneKeyVideoCustomActivity :
    Hilt_OneKeyVideoCustomActivity<ActivityOneKeyVideoCustomBinding, VideoTemplateContract.VideoTemplateView, OneKeyVideoPresenter>(),
    VideoTemplateContract.VideoTemplateView {

    /**
     * This is the first sample of the first template param. It is used as the input hint, and as
     * the prompt when the user typed nothing.
     */
    private var samplePrompt: String? = null

    /**
     * OneKeyVideoCustomActivity$$ARouter$$Autowired.inject fills this from the "bean" extra.
     * onCreate finishes the screen when it is still null.
     */
    @Autowired(name = "bean")
    @JvmField
    var mAiCreationBean: AiCreationBean? = null

    /**
     * This is passed unchecked to loadTemplateDetails, so it may be null.
     */
    @Autowired(name = "aiPaintingModelId")
    @JvmField
    var mAiPaintingModelId: String? = null

    /**
     * 模板的参数信息
     */
    private val templateDetailsParams = mutableListOf<TemplateDetailsParamBean>()

    /**
     * 配音数据
     */
    private val dubbingList = mutableListOf<OneKeyVideoDubbingBean>()

    /**
     * 音乐数据
     */
    private val bgmList = mutableListOf<OneKeyVideoBGMBean>()

    /**
     * 画风数据
     */
    private val drawModelList = mutableListOf<OneKeyVideoDrawModelBean>()

    /**
     * The popup is built once and reused on every show, so data set into it stays. The callback
     * reads prompt when the user taps generate, so it submits the most recently accepted prompt.
     */
    private val paramPopupLazy = lazy {
        TemplateOneKeyVideoParamPopup(this).apply {
            setOnStartGenerateClickListener { dubbingId, bgmId, drawModelId ->
                presenter.submitVideo(this@OneKeyVideoCustomActivity, prompt, dubbingId, bgmId, drawModelId, 1069L)
            }
        }
    }

    val paramPopup get() = paramPopupLazy.value

    @ClickGuard
    override fun onClick(v: View) {
        if (v.id == R.id.start_one_key_video) {
            prompt = mBinding.templateContentInput.text.toString()
            // An empty input falls back to the sample; for example, "" with samplePrompt "cat"
            // gives prompt "cat".
            if (prompt.isEmpty() && !samplePrompt.isNullOrEmpty()) {
                prompt = samplePrompt!!
            }

            if (prompt.isEmpty()) {
                ToastUtils2.show("请输入内容")
                return
            }

            // length counts UTF-16 units, so 500 passes and 501 is rejected.
            if (prompt.length > 500) {
                ToastUtils2.show("最多只能输入500个字符，请修改")
                return
            }

            // 本地没有数据时先加载，否则直接显示
            if (dubbingList.isEmpty()) {
                // Only dubbingList is checked, so an empty dubbing result triggers a reload on
                // every click.
                presenter.loadTemplateDetails(mAiPaintingModelId)
            } else {
                showGeneratePopup()
            }
        }
    }

    /**
     * onClick writes this field and the popup's generate callback reads it.
     */
    private var prompt = ""

    override fun showError(taskId: String) {
        // 先停掉已在运行的任务服务，再为新任务启动，然后跳转到制作管理界面
        if (ServiceUtils.isServiceRunning(OneKeyVideoTaskService::class.java)) {
            // Stopping the service first means that only the new task id is tracked.
            ServiceUtils.stopService(OneKeyVideoTaskService::class.java)
        }
        OneKeyVideoTaskService.start(this, taskId)
        RouteNavigator.navigate("/chat/mine/OneKeyVideoManageActivity")
    }

    override fun showTemplateResources(
        dubbingList: List<OneKeyVideoDubbingBean>,
        bgmList: List<OneKeyVideoBGMBean>,
        drawModelList: List<OneKeyVideoDrawModelBean>
    ) {
        // Each list is cleared before addAll, so repeated loads replace the cache rather than
        // append to it.
        this.dubbingList.clear()
        this.dubbingList.addAll(dubbingList)

        this.bgmList.clear()
        this.bgmList.addAll(bgmList)

        this.drawModelList.clear()
        this.drawModelList.addAll(drawModelList)

        showGeneratePopup()
    }

    fun showGeneratePopup() {
        // Each popup list is set only while it is empty, so the first non-empty data stays in the
        // popup.
        if (paramPopup.getDubbingData().isNullOrEmpty()) {
            paramPopup.setDubbingData(dubbingList)
        }
        if (paramPopup.getBGMData().isNullOrEmpty()) {
            paramPopup.setBGMData(bgmList)
        }
        if (paramPopup.getDrawModelData().isNullOrEmpty()) {
            paramPopup.setDrawModelData(drawModelList)
        }

        XPopup.Builder(this).xqYx9(false)
            .asCustom(paramPopup)
            .show()
    }

    /**
     * Returns the opposite of the base class's choice, because the layout has its own titleBar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and recording unless debug mode or the record-screen
        // switch is on.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            /**
             * 防止截屏和录屏
             */
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }

        // The return stops initView, whose !! uses need a non-null bean.
        if (mAiCreationBean == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            finish()
            return
        }

        showWarningIfNeeded()
        initView()
    }

    fun initView() {
        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.titleBar.setTitle(mAiCreationBean!!.name)
        addOnClickListener(mBinding.startOneKeyVideo)

        mBinding.templateDesc.text = mAiCreationBean!!.content

        mBinding.templateContentInput.apply {
            setOnTouchListener(EditTextScrollTouchListener(this))
        }

        // The result comes back through showTemplateDetails.
        presenter.loadTemplate(mAiCreationBean!!.templateId)
    }

    override fun showTemplateDetails(templateDetailsBean: TemplateDetailsBean?) {
        // A null bean, null params or empty params all end the screen, so the !! below and index 0
        // hold.
        if (templateDetailsBean?.params.isNullOrEmpty()) {
            ToastUtils2.show("数据获取失败，请稍后再试")
            finish()
            return
        }

        templateDetailsParams.run {
            clear()
            addAll(templateDetailsBean!!.params!!)
        }

        // 给sample默认的内容
        val samples = templateDetailsParams[0].samples
        if (!samples.isNullOrEmpty()) {
            samplePrompt = samples[0]
            mBinding.templateContentInput.hint = samplePrompt
        }
    }

    /**
     * 显示警告弹框
     */
    fun showWarningIfNeeded() {
        // The flag is cleared in onShow, so the warning appears at most once however it is closed.
        if (!AiChatSettings.isShowAiChatWarningPopup) {
            return
        }

        XPopup.Builder(this).isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(basePopupView: BasePopupView?) {
                    super.onShow(basePopupView)
                    AiChatSettings.isShowAiChatWarningPopup = false
                }
            })
            .asCustom(AiChatWarningPopup(this))
            .show()
    }
}
