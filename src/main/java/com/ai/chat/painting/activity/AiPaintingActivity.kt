/*
 * Runs a style painting chat. The user types a prompt or picks an example prompt; a placeholder
 * reply row is added to the end of the message list, and the presenter submits the task. Results
 * return through the AiPaintingView callbacks. When a task id is known, AiPaintingTaskService is
 * started to follow it, and a finished task arrives through onTaskFinished, which fills in the
 * placeholder. The isGenerating flag is shared by the click handlers, the example list and these
 * callbacks: it blocks sending, frame changes, clearing and one-key video while a reply is
 * pending, and it drives the control buttons. Loading runs as prompt group first, then record
 * pages, with frames requested on resume.
 */
package com.ai.chat.painting.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import aspect.NeedsPermission
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.AiPaintingFrameBean
import com.ai.chat.bean.AiPaintingMessageBean
import com.ai.chat.bean.AiPaintingPromptBean
import com.ai.chat.bean.AiPaintingPromptGroupBean
import com.ai.chat.bean.AiPaintingTaskBean
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.databinding.ActivityAiPaintingBinding
import com.ai.chat.databinding.ItemAiPaintingExampleHeadBinding
import com.ai.chat.painting.adapter.AiPaintingAdapter
import com.ai.chat.painting.adapter.AiPaintingExampleContentAdapter
import com.ai.chat.popup.AiChatMessagePopup
import com.ai.chat.popup.AiPaintingFramePopup
import com.ai.chat.popup.PaintingOneKeyVideoParamPopup
import com.ai.chat.service.AiPaintingTaskService
import com.ai.chat.service.OneKeyVideoTaskService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ServiceUtils
import com.gyf.immersionbar.ImmersionBar
import common.ImageSaveHelper
import app.config.SwitchConfigManager
import app.ai.contract.AiPaintingContract.View as AiPaintingView
import dagger.hilt.android.AndroidEntryPoint
import app.http.errorCode
import app.http.errorMsg
import app.http.mDataStr
import app.navigation.RouteNavigator
import imageloader.loadImage
import viewext.setGone
import viewext.visible
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.base.paging.setPagingData
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.chat.UserOperateHelper
import com.lxj.xpopup.XPopup
import app.ai.painting.AiPaintingPresenter
import callback.AuthCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.servicecenter.ServiceCenterHelper
import app.toast.ToastUtils2

/**
 * 风格绘图
 */
@AndroidEntryPoint
@Route(path = "/chat/painting/AiPaintingActivity")
class AiPaintingActivity :
    Hilt_AiPaintingActivity<ActivityAiPaintingBinding, AiPaintingView, AiPaintingPresenter>(),
    AiPaintingView {

    // 传递的页面参数
    @JvmField
    @Autowired(name = "promptGroupId")
    var mPromptGroupId: String? = null

    @JvmField
    @Autowired(name = "styleName")
    var mStyleName: String? = null

    /**
     * Sent with the clear, free creation, example task, record page and one-key video requests
     * below, so every message shown belongs to this template.
     */
    @JvmField
    @Autowired(name = "styleTemplateId")
    var mStyleTemplateId: String? = null

    /**
     * Used as the reply avatar on each message row and on the example header.
     */
    @JvmField
    @Autowired(name = "coverImage")
    var mCoverImage: String? = null

    // 适配器
    @Inject
    lateinit var mAiPaintingAdapter: AiPaintingAdapter

    // 数据集合
    private var selectedFrame: AiPaintingFrameBean? = null
    /**
     * Only onFrameList fills this, and it appends. framePopup receives this same list object when
     * it is first created, and onResume requests frames again while the list is still empty.
     */
    private val frameList = mutableListOf<AiPaintingFrameBean>()
    private var bgmList = mutableListOf<OneKeyVideoBGMBean>()
    /**
     * Replaced as a whole by onOneKeyVideoData and handed to the video popup as its picture
     * choices.
     */
    private var messageList = mutableListOf<AiPaintingMessageBean>()
    /**
     * Set from a "making" record on page 1 or from errorText, and cleared on completion,
     * cancellation or an empty-id error. Cancel requests send whatever value it holds, which may
     * be null.
     */
    private var currentTaskId: String? = null
    /**
     * True from the moment a placeholder row is added until updatePaintingTask, onStopAnswering or
     * errorText with an empty id resets it. While it is true, most actions only show a toast, and
     * back asks for confirmation.
     */
    private var isGenerating = false

    // 弹窗
    private val oneKeyVideoPopup by lazy {
        PaintingOneKeyVideoParamPopup(this).apply {
            // The duration reaches the presenter as a string, and the picture list as a new
            // mutable copy.
            setOnStartGenerateClickListener { videoIllustrationList, bgmId, duration, videoFrameSize ->
                presenter.submitOneKeyVideo(
                    this@AiPaintingActivity,
                    videoIllustrationList.toMutableList(),
                    bgmId,
                    duration.toString(),
                    videoFrameSize,
                    1067L
                )
            }
        }
    }
    private val framePopup by lazy {
        AiPaintingFramePopup(this).apply {
            setFrameData(frameList)
            // The chosen frame's templateId is sent with the next free creation request, so
            // picking a frame affects later sends and leaves existing messages unchanged.
            setOnFrameClickListener {
                selectedFrame = it
                mBinding.framePic.loadImage(selectedFrame?.subplot)
            }
        }
    }
    private val chatClearPopup by lazy {
        AiChatMessagePopup(this).apply {
            setMessageTitle("确认要清空吗？")
            setMessageContent("清空后将不可恢复！")
            setLeftContent("清空")
            setRightContent("取消")
            // 左侧按钮为清空
            setOnMessageClickListener {
                // Only a false argument triggers the clear. A true argument does nothing.
                if (!it) {
                    presenter.clearTemplateTasks(mStyleTemplateId)
                }
            }
        }
    }
    private val chatBackPopup by lazy {
        AiChatMessagePopup(this).apply {
            setMessageTitle("确认要返回吗？")
            setMessageContent("返回将丢失正在生成的内容！")
            setLeftContent("返回")
            setRightContent("取消")
            // 左侧按钮为返回，停止生成并关闭页面
            setOnMessageClickListener {
                if (!it) {
                    // The second argument is true here and false for the stop button in onClick.
                    // onStopAnswering closes the page only when its needFinishPage is true.
                    presenter.cancelTask(currentTaskId, true)
                }
            }
        }
    }
    private val exampleHeadBinding by lazy {
        // Inflating against recyclerView with attachToRoot false gives the header the list's
        // layout params without attaching it. updateExampleHeader adds it as an adapter header
        // later.
        ItemAiPaintingExampleHeadBinding.bind(
            layoutInflater.inflate(
                R.layout.item_ai_painting_example_head,
                mBinding.recyclerView,
                false
            )
        ).apply {
            exampleRecyclerView.layoutManager = LinearLayoutManager(this@AiPaintingActivity)
            // Reading exampleAdapter here runs its lazy initialiser if it has not run yet.
            exampleRecyclerView.adapter = exampleAdapter
            exampleRecyclerView.addItemDecoration(
                SpacesItemDecoration(this@AiPaintingActivity).apply {
                    setParam(
                        me.charity.core.R.color.transparent,
                        me.charity.core.R.dimen.dp_8
                    )
                }
            )
        }
    }
    private val exampleAdapter: AiPaintingExampleContentAdapter by lazy {
        AiPaintingExampleContentAdapter().apply {
            setOnItemClickListener { _, _, position -> // 判断是否在生成中
                if (isGenerating) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return@setOnItemClickListener
                }
                startAiPaintingExampleTask(exampleAdapter.getItem(position))
            }
        }
    }

    override fun isCreateBaseTitleBar(): Boolean {
        // Returns the opposite of the base class's answer.
        return false == super.isCreateBaseTitleBar()
    }

    @SuppressLint("SetTextI18n")
    @ClickGuard
    override fun onClick(view: View) {
        when (view.id) {
            R.id.page_finish -> {
                // Sending the close button through the dispatcher lets it reach the callback
                // registered in initView, so it asks for confirmation during generation just as
                // system back does.
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.frame_selector -> { // 选择画框
                if (isGenerating) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return
                }
                showFramePopup()
            }

            R.id.stop_answering -> {
                // Cancels without closing the page. onStopAnswering then marks the last row as
                // cancelled.
                presenter.cancelTask(currentTaskId, false)
            }

            R.id.clear_message -> {
                if (isGenerating) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return
                }
                showChatClearPopup()
            }

            R.id.send_message -> {
                if (isGenerating) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return
                }
                val text = mBinding.messageInput.text
                if (text.isNullOrEmpty()) {
                    ToastUtils2.showToast("请输入你的内容")
                    return
                }
                // The flag and the placeholder are set before the request is sent, so a quick
                // error or result can find the placeholder as the last item.
                isGenerating = true
                refreshControlButtons()
                mAiPaintingAdapter.addData(
                    AiPaintingMessageBean(
                        reqContent = text.toString(),
                        replayAvatar = mCoverImage,
                        isReplying = true
                    )
                )
                // With no frame selected, a null frame templateId is sent.
                presenter.createFreeCreation(mStyleTemplateId, selectedFrame?.templateId, text.toString())
                // The text has already been turned into strings above, so clearing the input here
                // does not change what was sent.
                mBinding.messageInput.apply {
                    setText("")
                    KeyboardUtils.hideSoftInput(this)
                }
                scrollToLatestMessage()
            }

            R.id.one_key_video -> { //一键视频
                if (isGenerating) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return
                }
                // The reply arrives in onOneKeyVideoData, which is the step that opens the video
                // popup.
                presenter.loadRecordsWithBgm(mStyleTemplateId, bgmList)
            }
        }
    }

    @ClickGuard
    fun onAdapterItemChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.painting_save -> { // 保存图片
                // Both the reward path and the auth path download the replyUrl of the row that was
                // clicked. The id 1061L is the same one that requestDownloadPic sends to
                // downloadImage.
                UserOperateHelper.showRewardVideoDefault(
                    this,
                    1061L,
                    "Ai绘画",
                    "图片保存",
                    object : AuthCallback {
                        override fun onRewardExChangeSuccess() {
                            requestDownloadPic(mAiPaintingAdapter.getItem(position).replyUrl)
                        }

                        override fun onAuthSuccess() {
                            requestDownloadPic(mAiPaintingAdapter.getItem(position).replyUrl)
                        }
                    }
                )
            }

            R.id.reply_message_pic, R.id.painting_browse -> {
                ARouter.getInstance().build("/chat/painting/AiPaintingPreviewActivity").apply {
                    withString("paintingPicUrl", mAiPaintingAdapter.getItem(position).replyUrl)
                }.navigation()
            }

            R.id.painting_collect -> {
                // Sends the whole message bean to the presenter, not just its URL.
                presenter.saveMessage(mAiPaintingAdapter.getItem(position))
            }
        }
    }

    // AI生成示例提示词
    @ClickGuard
    fun startAiPaintingExampleTask(bean: AiPaintingPromptBean) {
        // onAuthSuccess and onRewardExChangeSuccess take the same steps; otherError adds no
        // placeholder and leaves isGenerating false.
        ServiceCenterHelper.getUserOperateService(this)?.makeAuthBeforeUse(
            this,
            1062L,
            "",
            listener = object : AuthCallback {
                override fun onAuthSuccess() {
                    isGenerating = true
                    refreshControlButtons()
                    mAiPaintingAdapter.addData(
                        AiPaintingMessageBean(
                            reqContent = bean.prompt,
                            replayAvatar = mCoverImage,
                            isReplying = true
                        )
                    )
                    presenter.createExampleTask(mStyleTemplateId, bean.id, 1062L)
                }

                override fun onRewardExChangeSuccess() {
                    isGenerating = true
                    refreshControlButtons()
                    mAiPaintingAdapter.addData(
                        AiPaintingMessageBean(
                            reqContent = bean.prompt,
                            replayAvatar = mCoverImage,
                            isReplying = true
                        )
                    )
                    presenter.createExampleTask(mStyleTemplateId, bean.id, 1062L)
                }

                override fun otherError() {}
            }
        )
    }

    // 更新控制按钮的显示状态
    private fun refreshControlButtons() {
        mBinding.run {
            // stopAnswering always receives the opposite value to the other two buttons, so the
            // stop control and the video and clear controls swap between the generating state and
            // the idle state.
            oneKeyVideo.setGone(isGenerating)
            clearMessage.setGone(isGenerating)
            stopAnswering.setGone(!isGenerating)
        }
    }

    // 滚动到最后一条数据
    fun scrollToLatestMessage() {
        // An empty list has lastIndex -1, so nothing scrolls.
        if (mAiPaintingAdapter.data.lastIndex >= 0) {
            mBinding.run {
                val chatLinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Header rows come before the data rows. For example, 3 messages plus 1 example
                // header give lastIndex 2 + 1 = adapter position 3.
                val lastItemPosition = mAiPaintingAdapter.data.lastIndex + mAiPaintingAdapter.headerLayoutCount
                recyclerView.scrollToPosition(lastItemPosition)
                // The view is null when that row has not been laid out yet. In that case only the
                // jump above happens, with no smooth scroll.
                val targetView = chatLinearLayoutManager.findViewByPosition(lastItemPosition) ?: return
                targetView.post {
                    // For example, a list 1600 px tall and a row 400 px tall scroll a further 1200
                    // px. abs keeps the scroll moving down even when the row is taller than the
                    // list.
                    val offset = recyclerView.measuredHeight - targetView.measuredHeight
                    recyclerView.smoothScrollBy(0, abs(offset))
                }
            }
        }
    }

    fun showFramePopup() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(framePopup)
            .show()
    }

    fun showOneKeyVideoPopup() {
        // BGM data is given to the popup only while it has none, so later changes to bgmList do
        // not replace it. The picture data below is set again each time.
        if (oneKeyVideoPopup.getBGMData().isNullOrEmpty()) {
            oneKeyVideoPopup.setBGMData(bgmList)
        }
        oneKeyVideoPopup.setVideoPicData(messageList)
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(oneKeyVideoPopup)
            .show()
    }

    fun showChatClearPopup() {
        XPopup.Builder(this)
            .asCustom(chatClearPopup)
            .show()
    }

    private fun showChatBackPopup() {
        XPopup.Builder(this)
            .asCustom(chatBackPopup)
            .show()
    }

    override fun onOneKeyVideoData(list: List<AiPaintingMessageBean>?, bgmList: List<OneKeyVideoBGMBean>) {
        // A null or empty list leaves messageList empty, but the popup still opens.
        this.messageList.clear()
        if (!list.isNullOrEmpty()) {
            this.messageList.addAll(list)
        }
        this.bgmList.clear()
        // The parameter has the same name as the field, so this. is needed to refill the field.
        this.bgmList.addAll(bgmList)
        // 隐藏等待框
        hideLoading()
        showOneKeyVideoPopup()
    }

    override fun onFrameList(list: List<AiPaintingFrameBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // The first frame in the reply is both flagged as selected and stored as selectedFrame.
        // The remaining frames keep their own isSelected values.
        list[0].apply {
            this.isSelected = true
            selectedFrame = this
        }
        this.frameList.addAll(list)
        mBinding.run {
            // frameList is never empty here, because empty replies return above.
            frameSelector.setGone(frameList.isEmpty())
            framePic.loadImage(selectedFrame?.subplot)
        }
    }

    override fun onClearMessagesSuccess() {
        // Setting a null list empties the adapter, and page 1 is then reloaded from the server.
        mAiPaintingAdapter.setList(null)
        pageNum = 1
        presenter.loadRecordPage(mStyleTemplateId, pageNum)
    }

    override fun onMessageList(bean: BasePagingBean<AiPaintingMessageBean>?) {
        val list = bean?.list
        if (!list.isNullOrEmpty()) {
            list.forEachIndexed { index, item ->
                item.replayAvatar = mCoverImage
                // 第一页最后一条仍在生成中时，继续查询任务状态
                if (pageNum == 1 && index == list.lastIndex && item.status == "making") {
                    currentTaskId = item.id
                    // A "making" record with a blank id is shown as not replying, and no polling
                    // starts.
                    if (!currentTaskId.isNullOrEmpty()) {
                        item.isReplying = true
                        isGenerating = true
                        refreshControlButtons()
                        // The service is started only if it is not already running, so coming back
                        // to a page that is still polling does not start it a second time.
                        if (!ServiceUtils.isServiceRunning(AiPaintingTaskService::class.java)) {
                            AiPaintingTaskService.start(this, currentTaskId!!)
                        }
                    } else {
                        item.isReplying = false
                    }
                } else {
                    item.isReplying = false
                }
            }
        }
        // 刷新数据
        setPagingData(mBinding.smartRefreshLayout, mAiPaintingAdapter, bean)
        // The example header is added only when the paging bean's nothing flag is true.
        if (bean?.nothing == true) {
            // 添加数据模板头布局，更新数据
            updateExampleHeader()
        }
        // 滚动到最近的一条消息
        scrollToLatestMessage()
    }

    override fun onOperateError(throwable: Throwable, operateId: Long) {
        // Forwards the error code, its data string and the operate id of the failed call to the
        // reward video flow.
        UserOperateHelper.showRewardVideo(
            this,
            throwable.errorCode(),
            throwable.mDataStr(),
            operateId,
            "Ai绘画",
            "Ai绘画任务提交"
        )
    }

    override fun onStopAnswering(needFinishPage: Boolean) {
        // The service is stopped before the running check, so the check sees the state after the
        // stop request.
        ServiceUtils.stopService(AiPaintingTaskService::class.java)
        if (!ServiceUtils.isServiceRunning(AiPaintingTaskService::class.java)) {
            // The last item is marked cancelled only when ServiceUtils.isServiceRunning returns false for
            // the task service. The page closes either way when needFinishPage is true.
            val bean = mAiPaintingAdapter.getItem(mAiPaintingAdapter.data.lastIndex)
            bean.replyContent = "用户取消生成"
            bean.isReplying = false
            mAiPaintingAdapter.notifyItemChanged(
                mAiPaintingAdapter.data.lastIndex + mAiPaintingAdapter.headerLayoutCount,
                0
            )
            isGenerating = false
            refreshControlButtons()
            currentTaskId = null
        }
        if (needFinishPage) {
            finish()
        }
    }

    override fun onPromptGroup(promptGroup: AiPaintingPromptGroupBean?) {
        promptGroup?.run {
            // Header content is filled only for a non-null group. The records below are requested
            // either way.
            exampleHeadBinding.roleAvatarPic.loadImage(mCoverImage)
            exampleHeadBinding.replyMessageContent.text = this.showText
            exampleAdapter.setList(promptList)
        }
        // pageNum is reset first, so setRefreshLoadMoreListener continues from page 1 after this
        // load.
        pageNum = 1
        presenter.loadRecordPage(mStyleTemplateId, pageNum)
    }

    override fun errorText(taskId: String?, errorMessage: String) {
        // An empty id means no task was created, so the placeholder row turns into the error
        // message and generation ends.
        if (taskId.isNullOrEmpty()) {
            isGenerating = false
            refreshControlButtons()
            currentTaskId = null
            val bean = mAiPaintingAdapter.getItem(mAiPaintingAdapter.data.lastIndex)
            bean.replyContent = errorMessage
            bean.isReplying = false
            mAiPaintingAdapter.notifyItemChanged(
                mAiPaintingAdapter.data.lastIndex + mAiPaintingAdapter.headerLayoutCount,
                0
            )
            return
        }
        // With a task id, the row stays in the replying state and polling starts for that id. The
        // message is not shown.
        currentTaskId = taskId
        AiPaintingTaskService.start(this, taskId)
    }

    // 刷新数据模板头布局，更新数据
    fun updateExampleHeader() {
        // With no header text and no examples, the header is never added.
        if (exampleHeadBinding.replyMessageContent.text.isNullOrEmpty()
            && exampleAdapter.data.isEmpty()) {
            return
        }
        exampleHeadBinding.apply {
            root.visible()
            exampleGroup.setGone(exampleAdapter.data.isEmpty())
        }
        mAiPaintingAdapter.apply {
            // Removing all headers before adding this one means repeated calls never stack
            // duplicate headers.
            removeAllHeaderView()
            addHeaderView(exampleHeadBinding.root)
        }
    }

    fun updatePaintingTask(taskBean: AiPaintingTaskBean) {
        // State is reset whatever the status is. For statuses other than the two below, the row
        // keeps its content and its isReplying value, and it is only redrawn.
        isGenerating = false
        refreshControlButtons()
        currentTaskId = null
        // 更新数据
        val bean = mAiPaintingAdapter.getItem(mAiPaintingAdapter.data.lastIndex)
        when (taskBean.taskStatus) {
            "makeSuccess" -> {
                // On success the row takes the server task id and the result URL, so save, preview
                // and collect then act on the finished picture.
                bean.id = taskBean.frontTaskId
                bean.replyContent = "制作成功"
                bean.replyUrl = taskBean.result
                bean.isReplying = false
            }

            "makeFailed" -> {
                bean.replyContent = "制作失败，请稍后再试"
                bean.isReplying = false
            }
        }
        // Payload 0 asks the adapter for a partial rebind of the row that was updated. The
        // position includes the header offset, as in scrollToLatestMessage.
        mAiPaintingAdapter.notifyItemChanged(
            mAiPaintingAdapter.data.lastIndex + mAiPaintingAdapter.headerLayoutCount,
            0
        )
    }

    override fun onOneKeyVideoTaskCreated(taskId: String) {
        // Any running instance is stopped before the service is started again with the new task
        // id.
        if (ServiceUtils.isServiceRunning(OneKeyVideoTaskService::class.java)) {
            ServiceUtils.stopService(OneKeyVideoTaskService::class.java)
        }
        OneKeyVideoTaskService.start(this, taskId)
        // 跳转视频管理页面
        RouteNavigator.navigate("/chat/mine/OneKeyVideoManageActivity")
    }

    override fun onTaskFinished(taskBean: AiPaintingTaskBean) {
        updatePaintingTask(taskBean)
    }

    fun initView() {
        // The callback is always enabled, so it handles every back press: it asks for confirmation
        // while generating and finishes the page otherwise.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { // 生成完成，直接返回，生成中则跳出页面需要二次确认
                if (isGenerating) {
                    showChatBackPopup()
                } else {
                    this@AiPaintingActivity.finish()
                }
            }
        })
        mBinding.run {
            // 软键盘监听
            ImmersionBar.with(this@AiPaintingActivity, false).apply {
                keyboardEnable(true)
                // The menu row is passed isPopup while the keyboard changes state, and the list is
                // scrolled again so the latest message stays in view.
                setOnKeyboardListener { isPopup, _ ->
                    menuLayout.setGone(isPopup)
                    // 平滑滚动到最近的一条消息
                    scrollToLatestMessage()
                }
            }.init()
            // 标题样式
            titleName.text = mStyleName ?: ""
            // 添加点击列表
            addOnClickListener(
                pageFinish, frameSelector, oneKeyVideo,
                clearMessage, sendMessage, stopAnswering
            )
            // 创建RecycleView
            recyclerView.apply {
                // With splitting off, touches are not split across several child views, so two
                // rows cannot be tapped at the same time.
                this.setMotionEventSplittingEnabled(false)
                this.layoutManager = LinearLayoutManager(this@AiPaintingActivity)
                // Child clicks from rows are routed through onAdapterItemChildClick, where the
                // position indexes the adapter data.
                this.adapter = mAiPaintingAdapter.apply {
                    this.setOnItemChildClickListener { _, view, position ->
                        onAdapterItemChildClick(view, position)
                    }
                }
                this.addItemDecoration(
                    SpacesItemDecoration(this@AiPaintingActivity).apply {
                        setParam(
                            R.color.transparent,
                            me.charity.core.R.dimen.dp_20,
                            me.charity.core.R.dimen.dp_20,
                            me.charity.core.R.dimen.dp_20
                        )
                    }
                )
            }
            // 创建刷新视图
            setRefreshLoadMoreListener(smartRefreshLayout) { page ->
                presenter.loadRecordPage(mStyleTemplateId, page)
            }
            // 请求初始数据
            presenter.loadPromptGroup(mPromptGroupId)
        }
    }

    // 下载图片
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun requestDownloadPic(paintingPicUrl: String?) {
        // The same operate id is reported in OnIPaintingDownloadSuccess once the album save
        // succeeds.
        presenter.downloadImage(paintingPicUrl, 1061L)
    }

    @Throws(IOException::class)
    override fun OnIPaintingDownloadSuccess(picDesPath: String, operateId: Long) {
        // The operation is reported only when saveToAlbum returns true.
        if (ImageSaveHelper.saveToAlbum(this, picDesPath)) {
            ToastUtils2.showToast("已保存到系统相册")
            UserOperateHelper.reportOperation(operateId)
        } else {
            ToastUtils2.showToast("保存失败")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots stay allowed when debug mode or screen recording is switched on.
        if (!SwitchConfigManager.isDebugMode()
            && !SwitchConfigManager.isRecordScreenOn()
        ) {
            // FLAG_SECURE，禁止截屏
            this.window.addFlags(8192)
        }
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
        // initView only asks for the prompt group. Frames are requested in onResume.
        initView()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()
        // 画框数据为空时重新请求
        if (frameList.isEmpty()) {
            // A failed or empty frame load leaves frameList empty, so the frames are requested
            // again on every resume until some arrive.
            presenter.loadFrameList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除软键盘监听
        ImmersionBar.with(this, false).apply {
            // Clears the keyboard listener that initView set up.
            setOnKeyboardListener(null)
        }.init()
    }
}
