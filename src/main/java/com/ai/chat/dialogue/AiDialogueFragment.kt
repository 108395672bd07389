/*
 * Runs the AI chat screen: users pick a role, send messages or tap preset examples, and see
 * replies fill in on the last item of the message list. Actions go to the presenter, and it
 * answers through the contract callbacks here (role list, role switch, tips, examples, paged
 * records, reply updates, errors). The `answering` flag allows one answer at a time: it is set
 * when a message is sent and cleared only in onDialogueError, which also ends preset replies.
 * Preset replies are typed out locally by countTimer, one character per tick, using the
 * streamIndex/streamBuffer/streamContent fields.
 */
package com.ai.chat.dialogue

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.AiDialogueMessageBean
import com.ai.chat.bean.AiDialogueRoleBean
import com.ai.chat.bean.AiDialogueTipBean
import com.ai.chat.databinding.FragmentAiDialogueBinding
import com.ai.chat.databinding.ItemExampleDialogueHeadBinding
import com.ai.chat.dialogue.adapter.AiDialogueExampleContentAdapter
import com.ai.chat.dialogue.adapter.AiDialogueExampleMessageAdapter
import com.ai.chat.dialogue.adapter.AiDialogueMessageAdapter
import com.ai.chat.main.activity.MainActivity
import com.ai.chat.popup.AiChatMessagePopup
import com.ai.chat.popup.AiChatWarningPopup
import com.ai.chat.popup.SwitchDialogueRolePopup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_servicecenter.interfaces.IUserOperateService
import com.elvivan.lib_common_new.util.timer.CountTimer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import app.chat.AiChatSettings
import app.chat.UserOperateHelper
import contract.AiDialogueContract
import dagger.hilt.android.AndroidEntryPoint
import viewext.setGone
import imageloader.loadImage
import viewext.visible
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs
import kotlin.random.Random
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.event.postEvent
import me.charity.core.frame.decoration.SpacesItemDecoration
import ai.chat.dialogue.AiDialoguePresenter
import app.servicecenter.ServiceCenterHelper
import app.toast.ToastUtils2

/**
 * Ai对话主页面
 */
@AndroidEntryPoint
@Route(path = "/chat/dialogue/AiDialogueFragment")
class AiDialogueFragment :
    Hilt_AiDialogueFragment<FragmentAiDialogueBinding, AiDialogueContract.View, AiDialoguePresenter>(),
    AiDialogueContract.View {

    /**
     * Holds the conversation. Reply updates, errors, stop and save all act on the last item of its
     * data, so any new message must be appended at the end.
     */
    @Inject
    lateinit var messageAdapter: AiDialogueMessageAdapter

    /**
     * Created on first use, and showRoleDialog is only reached when roleList is non-empty. It
     * receives the same roleList object that showDialogueRoleList later clears and refills.
     */
    private val rolePopup by lazy {
        SwitchDialogueRolePopup(requireActivity()).apply {
            setDialogueRoleData(roleList)
            setOnRoleItemClickListener {
                // The presenter reports the result of creating the dialogue through
                // onSwitchDialogueRole or onSwitchDialogueRoleError.
                mPresenter.createDialogue(it.templateId, it.coverImage, it.name)
            }
        }
    }

    private val exampleMessageAdapter by lazy {
        AiDialogueExampleMessageAdapter()
    }

    /**
     * An example with no preset reply is sent as a real request. One with a preset reply is played
     * back locally through replyWith, and no request is made for the answer.
     */
    private val exampleContentAdapter: AiDialogueExampleContentAdapter by lazy {
        AiDialogueExampleContentAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = exampleContentAdapter.getItem(position)
                if (item.replyContent.isNullOrEmpty()) {
                    sendMessage(item.reqContent)
                } else {
                    replyWith(item.reqContent!!, item.replyContent!!)
                }
            }
        }
    }

    /**
     * Inflated with the message list as parent but not attached to it. messageAdapter only shows
     * it when updateExampleHeader adds it as a header. It is created once and reused, so both
     * inner lists keep their adapters and decorations.
     */
    private val exampleHeadBinding by lazy {
        ItemExampleDialogueHeadBinding.bind(
            layoutInflater.inflate(
                R.layout.item_example_dialogue_head,
                mBinding.recyclerView,
                false
            )
        ).apply {
            messageRecyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = exampleMessageAdapter
                addItemDecoration(
                    SpacesItemDecoration(requireContext()).apply {
                        setParam(
                            me.charity.core.R.color.transparent,
                            me.charity.core.R.dimen.dp_20,
                            me.charity.core.R.dimen.dp_0,
                            me.charity.core.R.dimen.dp_16
                        )
                    }
                )
            }
            exampleRecyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = exampleContentAdapter
                addItemDecoration(
                    SpacesItemDecoration(requireContext()).apply {
                        setParam(
                            me.charity.core.R.color.transparent,
                            me.charity.core.R.dimen.dp_8
                        )
                    }
                )
            }
        }
    }

    /**
     * Bound to the fragment lifecycle. Each tick appends the next character of streamContent and
     * pushes the whole buffer into the last message.
     */
    private val countTimer by lazy {
        CountTimer(lifecycle, 30L).apply {
            setOnCountTimerListener(object : CountTimer.OnCountTimerListener {
                override fun onTick(time: Long) {
                    // 逐字输出预设回复，输出完毕后结束本次回答
                    if (streamIndex > streamContent.lastIndex) {
                        showConnectionError()
                    } else {
                        streamBuffer.append(
                            streamContent[streamIndex].toString()
                        )
                        val text = streamBuffer.toString()
                        updateReplyContent(text)

                        streamIndex += 1
                    }
                }
            })
        }
    }

    /**
     * Stays null until showDialogueTipList runs; onDialogueError inserts no tips while it is null
     * or empty.
     */
    private var tipList: List<AiDialogueTipBean>? = null
    /**
     * streamIndex, streamBuffer and streamContent hold the state of a preset reply. replyWith
     * resets all three before the timer starts.
     */
    private var streamIndex = 0
    /**
     * Set only by the role-switch callbacks; nothing in this class reads it.
     */
    private var role = false
    /**
     * True from sendMessage/replyWith until onDialogueError. While true it blocks new sends, role
     * switching, reset and clear.
     */
    private var answering = false
    private var roleList = mutableListOf<AiDialogueRoleBean>()
    private val streamBuffer by lazy {
        StringBuffer()
    }
    private var streamContent = ""

    /**
     * Clears the current template's dialogue only when the callback passes false. The presenter
     * then calls onMessagesCleared.
     */
    private val clearPopup by lazy {
        AiChatMessagePopup(
            requireActivity()
        ).apply {
            setMessageTitle("清空对话")
            setMessageContent("是否确认清空，清空后无法联系上下文，\n被清空的对话数据不可恢复。")
            setLeftContent("清空")
            setRightContent("取消")
            setOnMessageClickListener {
                if (!it) {
                    mPresenter.clearDialogue(
                        AiChatSettings.usingDialogueTemplateId
                    )
                }
            }
        }
    }

    /**
     * Starts a new dialogue for the current template only when the callback passes false.
     */
    private val resetPopup by lazy {
        AiChatMessagePopup(
            requireActivity()
        ).apply {
            setMessageTitle("重置关联")
            setMessageContent("是否重置刷新聊天信息，重置后将开始关联新话题")
            setLeftContent("重置")
            setRightContent("取消")
            setOnMessageClickListener {
                if (!it) {
                    mPresenter.newDialogue(
                        AiChatSettings.usingDialogueTemplateId
                    )
                }
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // 沉浸式设置
        ImmersionBar.setTitleBar(
            this,
            mBinding.titleLayout
        )
    }

    /**
     * Turns off the keyboard handling set up in onVisible and hides the soft keyboard, so the
     * keyboard listener does not run while the page is hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        ImmersionBar.with(this, false).apply {
            keyboardEnable(false)
            setOnKeyboardListener(null)
        }.init()
        KeyboardUtils.hideSoftInput(mBinding.messageInput)
    }

    override fun onVisible() {
        super.onVisible()
        // 沉浸式设置
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            keyboardEnable(true)
            // While the keyboard is open, this posts event "1" with the open state and hides the
            // menu. The scroll is posted so it runs after the list has been laid out again.
            setOnKeyboardListener { isPopup, _ ->
                val binding = mBinding
                postEvent(EventBusMessageEvent("1", isPopup))
                binding.menuLayout.setGone(isPopup)
                binding.recyclerView.post {
                    scrollToBottom()
                }
            }
        }.init()

        // Roles load each time the page becomes visible while the list is empty. With false,
        // showDialogueRoleList creates a dialogue instead of opening the popup.
        if (roleList.isEmpty()) {
            mPresenter.loadRoles(false)
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return !super.isRegisterEventBus()
    }

    override fun initView() {
        super.initView()

        // Shown at most once, because showWarningPopup clears the setting when the popup appears.
        showWarningPopup()

        val binding = mBinding
        setOnClickListener(
            binding.switchAiRoleLayout,
            binding.startMemberCenter,
            binding.startOneKeyVideo,
            binding.startNewSession,
            binding.clearMessage,
            binding.sendMessage,
            binding.stopAnswering
        )
        binding.recyclerView.run {
            // Touches in the chat list go to a single child instead of being split across items.
            isMotionEventSplittingEnabled = false

            layoutManager = LinearLayoutManager(requireContext())
            adapter = messageAdapter.apply {
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.copy_reply_message -> {
                            // A tap on the copy button copies the reply; a long press on either
                            // bubble copies that bubble's text.
                            ClipboardUtils.copyText(messageAdapter.data[position].replyContent)
                            ToastUtils2.showToast("已复制到剪切板")
                        }
                    }
                }

                setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
                    override fun onItemChildLongClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ): Boolean {
                        when (view.id) {
                            R.id.ask_message_content -> {
                                ClipboardUtils.copyText(messageAdapter.data[position].reqContent)
                                ToastUtils2.showToast("已复制到剪切板")
                                return true
                            }

                            R.id.reply_message_content -> {
                                ClipboardUtils.copyText(messageAdapter.data[position].replyContent)
                                ToastUtils2.showToast("已复制到剪切板")
                                return true
                            }

                            else -> {}
                        }
                        return false
                    }
                })
            }
            addItemDecoration(
                SpacesItemDecoration(requireContext()).apply {
                    setParam(
                        R.color.transparent,
                        me.charity.core.R.dimen.dp_20,
                        me.charity.core.R.dimen.dp_20,
                        me.charity.core.R.dimen.dp_20
                    )
                }
            )
        }

        // Each page request loads records for the template in use at that moment, so after a role
        // switch paging follows the new template.
        bindPagingCallback(binding.smartRefreshLayout, object : PagingCallback { override fun loadPage(page: Int) {
            mPresenter.loadRecords(
                AiChatSettings.usingDialogueTemplateId,
                page
            )
        } })

        mPresenter.loadTips()
    }

    /**
     * After login the cached roles are dropped and loaded again without the popup, which recreates
     * the dialogue.
     */
    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        if (messageEvent.eventCode == "EventLogin_1") {
            roleList.clear()
            mPresenter.loadRoles(false)
        }
    }

    @ClickGuard
    override fun onClick(view: View) {
        val binding = mBinding
        when (view.id) {
            R.id.switch_ai_role_layout -> {
                if (answering) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return
                }
                // An empty role list triggers a load with the popup flag set, and
                // showDialogueRoleList opens the dialog once data arrives.
                if (roleList.isEmpty()) {
                    mPresenter.loadRoles(true)
                } else {
                    showRoleDialog()
                }
            }

            R.id.start_one_key_video -> {
                (requireActivity() as MainActivity).selectTabByNavigationId("tab_ai_creation")
            }

            R.id.start_member_center -> {
                // If no user-operate service is returned, the tap does nothing.
                val service: IUserOperateService? = ServiceCenterHelper.getUserOperateService(this)

                service?.run {
                    startToVipPage(
                        requireActivity(), bundleOf(
                            "orderFrom" to "AiDialogue"
                        )
                    )
                }
            }

            R.id.start_new_session -> {
                if (answering) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return
                }

                showNewSessionDialog()
            }

            R.id.clear_message -> {
                if (answering) {
                    ToastUtils2.showToast("AI正在生成中，请稍后")
                    return
                }

                showClearDialog()
            }

            R.id.send_message -> sendMessage(
                binding.messageInput.text.toString()
            )

            R.id.stop_answering -> {
                // When the timer state is 1, the local path ends the answer right away. Otherwise
                // the presenter request is cancelled and, 150 later, the last message with
                // whatever reply it has so far is sent to stopDialogue.
                if (countTimer.state == 1) {
                    showConnectionError()
                } else {
                    mPresenter.cancel()
                    binding.recyclerView.postDelayed({
                        val last = messageAdapter.data.lastOrNull()
                        if (last != null) {
                            mPresenter.stopDialogue(
                                AiChatSettings.usingDialogueTemplateId,
                                last.requestId,
                                last.reqContent,
                                last.replyContent
                            )
                        }
                    }, 150)
                }
            }
        }
    }

    /**
     * 更新最后一条消息的回复内容
     */
    override fun updateReplyContent(content: String) {
        // Only the last message changes; with an empty list the call does nothing. It always
        // scrolls, so the growing reply stays in view.
        val messages = messageAdapter.data
        val last = messages.lastOrNull() ?: return
        last.setReplyContent(content)
        messageAdapter.notifyReplyContentChanged()
        scrollToBottom()
    }

    /**
     * Ai返回的错误信息
     */
    override fun onDialogueError(
        code: Int,
        errorContent: String,
        errorData: String
    ) {
        // Ends the current answer. It clears `answering`, shows the action buttons again and
        // completes the last message. An empty list returns early, which leaves `answering`
        // unchanged.
        val messages = messageAdapter.data
        val last = messages.lastOrNull() ?: return

        // 距离上一条提示满5条消息时，随机插入一条提示
        if (!tipList.isNullOrEmpty()) {
            if (tipList!!.size > 0) {
                val index = messageAdapter.data.indexOfLast {
                    !it.messageTip.isNullOrEmpty()
                }

                if (index == -1 && messageAdapter.data.size >= 5) {
                    last.setMessageTip(tipList!![Random.nextInt(tipList!!.size)].content)
                } else if (messageAdapter.data.lastIndex - index == 5) {
                    last.setMessageTip(tipList!![Random.nextInt(tipList!!.size)].content)
                }
            }
        }

        // A partial or finished reply is kept; only an empty reply gets the error text.
        if (last.replyContent.isNullOrEmpty()) {
            last.setReplyContent(errorContent)
        }

        messageAdapter.finishReplying()

        answering = false
        updateActionButtons()
        scrollToBottom()

        // Passes the error code and data on to UserOperateHelper, together with fixed values for
        // this screen.
        UserOperateHelper.showRewardVideo(
            requireActivity(), code, errorData,
            1063L, "Ai对话",
            "发送消息"
        )
    }

    /**
     * 切换角色结果
     */
    override fun onSwitchDialogueRole(isRole: Boolean) {
        // Only a successful switch updates the title bar and loads examples. showExampleDialogue
        // then loads page 1 of the records.
        role = isRole
        if (isRole) {
            // 显示当前的role
            updateCurrentRole()

            mPresenter.loadExample(AiChatSettings.usingDialogueTemplateId)
        }
    }

    override fun onSwitchDialogueRoleError() {
        role = false
    }

    /**
     * 角色列表返回
     */
    override fun showDialogueRoleList(
        showRolePopup: Boolean,
        aiDialogueRoleBeanList: List<AiDialogueRoleBean>
    ) {
        // An empty result leaves roleList and any earlier selection as they are.
        if (aiDialogueRoleBeanList.isNotEmpty()) {

            // A role is marked selected only when a template id has been saved. It is the role
            // with that id, or the first role if none matches.
            if (!AiChatSettings.usingDialogueTemplateId.isNullOrEmpty()) {
                val index = aiDialogueRoleBeanList.indexOfFirst {
                    it.templateId == AiChatSettings.usingDialogueTemplateId
                }
                (if (index != -1) aiDialogueRoleBeanList[index] else aiDialogueRoleBeanList[0])
                    .isSelected = true
            }

            // This replaces the list contents, so overlapping fetches do not duplicate entries.
            roleList.clear()
            roleList.addAll(aiDialogueRoleBeanList)
        }

        // Opening the popup is reported as a failure only if roleList is still empty, which means
        // no earlier fetch has filled it either.
        if (showRolePopup) {
            if (roleList.isEmpty()) {
                ToastUtils2.showToast("数据获取失败，请稍后再试")
            } else {
                showRoleDialog()
            }
        } else {
            // With no saved template, a dialogue is created with the first role. With a saved
            // template, that dialogue is created again from the saved avatar and name, which must
            // be set whenever the id is.
            if (AiChatSettings.usingDialogueTemplateId
                    .isNullOrEmpty() && roleList.isNotEmpty()
            ) {
                val bean = roleList[0]
                mPresenter.createDialogue(
                    bean.templateId,
                    bean.coverImage,
                    bean.name
                )
            } else if (!AiChatSettings.usingDialogueTemplateId.isNullOrEmpty()) {
                mPresenter.createDialogue(
                    AiChatSettings.usingDialogueTemplateId,
                    AiChatSettings.usingDialogueRoleAvatar!!,
                    AiChatSettings.usingDialogueRoleName!!
                )
            }
        }
    }

    override fun showDialogueTipList(aiDialogueTipBeanList: List<AiDialogueTipBean>) {
        // Stores a copy, so later changes to the caller's list do not affect tip selection.
        tipList = aiDialogueTipBeanList.toList()
    }

    /**
     * 初始化的数据（话题回应）
     */
    override fun showExampleDialogue(
        messages: MutableList<AiDialogueMessageBean>?,
        contents: MutableList<AiDialogueMessageBean>?
    ) {
        // Examples show the current role's avatar and are marked as not replying, so none of them
        // appears to be still answering.
        messages?.forEach {
            it.setReplayAvatar(AiChatSettings.usingDialogueRoleAvatar)
            it.setReplying(false)
        }

        contents?.forEach {
            it.setReplayAvatar(AiChatSettings.usingDialogueRoleAvatar)
            it.setReplying(false)
        }

        exampleMessageAdapter.run {
            setList(messages)
        }

        exampleContentAdapter.run {
            setList(contents)
        }

        // The page resets to 1 because a new role or example set starts the history from its first
        // page.
        pageNum = 1
        mPresenter.loadRecords(
            AiChatSettings.usingDialogueTemplateId,
            pageNum
        )
    }

    /**
     * Loaded records get the current avatar and are marked done before paging adds them to the
     * adapter.
     */
    override fun showDialogueMessages(bean: BasePagingBean<AiDialogueMessageBean>?) {
        bean?.list?.forEach {
            it.setReplayAvatar(AiChatSettings.usingDialogueRoleAvatar)
            it.setReplying(false)
        }
        bindPagingData(mBinding.smartRefreshLayout, messageAdapter, bean)

        // The example header only appears when the paging bean reports nothing. Otherwise any
        // header is removed so examples do not sit above real history.
        if (bean?.nothing == true) {
            updateExampleHeader()
        } else {
            messageAdapter.removeAllHeaderView()
        }

        // The 200 delay gives the new page time to lay out before scrolling to it.
        mBinding.recyclerView.postDelayed({
            scrollToBottom()
        }, 200)
    }

    /**
     * Empties the list and reloads page 1, so the view shows what the server now holds.
     */
    override fun onMessagesCleared() {
        val messages = messageAdapter
        messages.setList(null)
        pageNum = 1

        mPresenter.loadRecords(
            AiChatSettings.usingDialogueTemplateId,
            pageNum
        )
    }

    /**
     * Order matters here. The guard and the empty check come first. `answering` is then set before
     * the request, so repeat taps are blocked. The message is appended before the presenter call,
     * so reply updates find it as the last item.
     */
    private fun sendMessage(text: String?) {
        if (answering) {
            ToastUtils2.showToast("AI正在生成中，请稍后")
            return
        }

        if (text.isNullOrEmpty()) {
            return
        }

        answering = true
        updateActionButtons()

        // The random requestId is what stopDialogue and saveMessage later send for this exchange.
        val bean = AiDialogueMessageBean(
            requestId = UUID.randomUUID().toString(),
            reqContent = text,
            replayAvatar = AiChatSettings.usingDialogueRoleAvatar
        )
        val input = mBinding.messageInput
        input.setText("")
        KeyboardUtils.hideSoftInput(input)

        val messages = messageAdapter
        messages.addData(bean)
        scrollToBottom()

        mPresenter.sendMessage(AiChatSettings.usingDialogueTemplateId, bean)
    }

    /**
     * Same guard as sendMessage. The question is appended like a normal message, but the answer
     * comes from countTimer and not from the presenter.
     */
    private fun replyWith(userQuestion: String, aiAnswer: String) {
        if (answering) {
            ToastUtils2.showToast("AI正在生成中，请稍后")
            return
        }

        // The typing state must be reset before the timer starts; otherwise characters left from
        // an earlier preset reply would be added.
        streamIndex = 0
        streamBuffer.setLength(0)
        streamContent = aiAnswer
        answering = true
        updateActionButtons()

        val message = AiDialogueMessageBean(
            requestId = UUID.randomUUID().toString(),
            reqContent = userQuestion,
            replayAvatar = AiChatSettings.usingDialogueRoleAvatar
        )
        val messages = messageAdapter
        messages.addData(message)
        scrollToBottom()

        // 延迟1秒后开始逐字输出预设回复
        val binding = mBinding
        // The preset reply starts after 1000, and countTimer then types it out.
        binding.recyclerView.postDelayed(
            { countTimer.start() }, 1000
        )
    }

    /**
     * Header rows come before the messages in adapter positions. For example, 4 messages with 1
     * header give target 3 + 1 = 4.
     */
    private fun scrollToBottom() {
        if (messageAdapter.data.lastIndex >= 0) {
            val recyclerView = mBinding.recyclerView
            val chatLinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

            val targetPosition = messageAdapter.data.lastIndex + messageAdapter.headerLayoutCount
            if (chatLinearLayoutManager.findLastVisibleItemPosition() != targetPosition) {
                recyclerView.scrollToPosition(targetPosition)
            }

            // If the target row has not been laid out yet, the jump above is the only scroll.
            val targetView = chatLinearLayoutManager.findViewByPosition(targetPosition) ?: return

            targetView.post {
                // Scrolls further by the difference between the list height and the item height.
                // Because the value is absolute, the scroll is always downward, so a tall reply
                // still shows its end.
                recyclerView.smoothScrollBy(
                    0,
                    abs(recyclerView.measuredHeight - targetView.measuredHeight)
                )
            }
        }
    }

    private fun updateCurrentRole() {
        val binding = mBinding

        binding.aiRoleAvatarPic.loadImage(
            AiChatSettings.usingDialogueRoleAvatar
        )
        binding.aiRoleName
            .setText(
                AiChatSettings.usingDialogueRoleName
            )
    }

    private fun updateExampleHeader() {
        // With no examples at all, no header is added, and any header from before stays as it is.
        if (exampleMessageAdapter.data.isEmpty()
            && exampleContentAdapter.data.isEmpty()
        ) {
            return
        }

        exampleHeadBinding.run {
            this@run.root.visible()
            messageRecyclerView.setGone(exampleMessageAdapter.data.isEmpty())
            exampleGroup.setGone(exampleContentAdapter.data.isEmpty())
        }

        // Removes any header first, so repeated calls do not stack copies of the header.
        messageAdapter.run {
            removeAllHeaderView()
            addHeaderView(exampleHeadBinding.root)
        }
    }

    private fun showConnectionError() {
        // Stops the timer before ending the answer, so no later tick can change the message.
        countTimer.stop()
        // Ends the answer with code 1000 and a connection-failure text. That text only appears if
        // the reply is still empty.
        onDialogueError(
            1000,
            "服务器连接失败，请重新提问", ""
        )

        // After 150, the last exchange with its final reply text is saved for the current
        // template.
        mBinding.recyclerView.postDelayed({
            val last = messageAdapter.data.lastOrNull()
            if (last != null) {
                mPresenter.saveMessage(
                    AiChatSettings.usingDialogueTemplateId,
                    last.requestId,
                    last.reqContent,
                    last.replyContent
                )
            }
        }, 150)
    }

    private fun showNewSessionDialog() {
        XPopup.Builder(requireActivity()).asCustom(resetPopup).show()
    }

    private fun showClearDialog() {
        XPopup.Builder(requireActivity()).asCustom(clearPopup).show()
    }

    private fun showRoleDialog() {
        XPopup.Builder(requireActivity()).asCustom(rolePopup).show()
    }

    /**
     * While answering, only the stop button shows; otherwise new-session and clear show, and stop
     * is hidden.
     */
    private fun updateActionButtons() {
        val b = mBinding
        b.startNewSession.setGone(answering)
        b.clearMessage.setGone(answering)
        b.stopAnswering.setGone(!answering)
    }

    private fun showWarningPopup() {
        if (!AiChatSettings.isShowAiChatWarningPopup) {
            return
        }
        val activity = requireActivity()
        // The setting is cleared once the popup shows, so the warning is not shown again on later
        // calls. The popup is destroyed when dismissed.
        XPopup.Builder(activity).isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(basePopupView: BasePopupView?) {
                    super.onShow(basePopupView)
                    AiChatSettings.isShowAiChatWarningPopup = false
                }
            }).asCustom(AiChatWarningPopup(requireActivity())).show()
    }
}
