/*
 * Presenter for a video-creation screen. It loads dubbing voices, background music and drawing
 * styles one after another, then hands all three to the view in one call. It also submits a
 * one-click make task, sends text to a review endpoint and streams a templated dialogue reply from
 * the chat client. Stream events are parsed on the UI thread and appended to a shared buffer, and
 * the whole buffer is shown each time. When the stream ends, the last code, message and data are
 * reported to the view. submitCreationParams resets that shared state before each stream starts,
 * and every HTTP call is bound to the view's lifecycle.
 */
package presenter

import app.constants2.AppConstants
import android.app.Activity
import app.chat.ChatApiClient
import app.chat.UserOperateHelper
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.bean.SseReplyMessageBean
import com.ai.chat.bean.TemplateDetailsBean
import com.ai.chat.bean.TemplateDetailsParamBean
import com.ai.chat.bean.TemplateServerParamsBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.life
import app.video.contract.VideoCreationContract.VideoCreationPresenter
import app.video.contract.VideoCreationContract.VideoCreationView
import app.http.errorCode
import app.http.errorMsg
import app.http.mDataStr
import javax.inject.Inject
import me.charity.core.base.mvp.BaseBean
import rxhttp.wrapper.param.RxHttp as ApiRequests
import rxhttp.wrapper.param.toObservableResponse
import callback.AuthCallback
import app.toast.ToastUtils2
import me.charity.core.base.mvp.BasePresenter

class OneKeyVideoPresenter @Inject constructor() : BasePresenter<VideoCreationView>(),
    VideoCreationPresenter {

    /**
     * Kotlin lazy creates the client on first access, so calling cancel in loadCreationList before
     * any stream also constructs it.
     */
    private val chatClientLazy = lazy { ChatApiClient() }

    private val chatClient: ChatApiClient
        get() = chatClientLazy.value
    /**
     * Holds the streamed reply text across events. It is cleared only in submitCreationParams.
     */
    private val receivingBufferLazy = lazy { StringBuffer() }

    private val receivingBuffer: StringBuffer
        get() = receivingBufferLazy.value

    /**
     * These three fields hold the final stream state that finishStream reports. parseStreamMessage
     * overwrites them, and submitCreationParams resets them to these starting values.
     */
    private var resultCode = 1000
    private var errorMessage = AppConstants.ServerErrorText
    private var errorData = ""

    // Receives the streamed reply of the chat client
    private val streamCallback = object : ChatApiClient.EventCallback {
        override fun onOpen() {}

        // Events may arrive off the main thread, so parsing is handed to the UI thread.
        override fun onEvent(data: String) {
            startStreamRequest(data)
        }

        // A failure and a normal close are handled alike: each reports whatever state the parsed
        // events left behind.
        override fun onFailure() {
            finishStream()
        }

        override fun onClosed() {
            finishStream()
        }

    }

    /**
     * Despite its name, this only cancels any running stream.
     */
    override fun loadCreationList() {
        chatClient.cancel()
    }

    /**
     * On success the response body is ignored; the view is only told to hide loading through
     * hideLoading3.
     */
    override fun loadCreationCategory(id: String?) {
        ApiRequests.postJson("/open/chat/dialogue/create")
            .add("templateId", id).add("type", "creation")
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading3()
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }

    /**
     * First step of a chain: dubbing, then music, then drawing models. An empty dubbing list stops
     * the chain with a failure, and the later requests are never made.
     */
    override fun loadCreationDetails(id: String?) {
        view.showLoading("请稍后", false)

        //配音列表
        ApiRequests.get("open/box/open/dubbinglist/get/list")
            .toObservableResponseList(OneKeyVideoDubbingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ dubbingList ->
                if (dubbingList.isEmpty()) {
                    view.hideLoading()
                    view.showFailed("获取失败")
                } else {
                    loadBgmList(id, dubbingList)
                }
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }

    /**
     * The errorDara argument, not errorMessage, is passed to showRewardVideo. errorMessage is used
     * only for the toast in otherError.
     */
    override fun generateCreation(
        activity: Activity,
        code: Int,
        errorMessage: String,
        errorDara: String,
        functionId: Long,
        functionPage: String,
        functionName: String
    ) {
        UserOperateHelper.showRewardVideo(activity,
            code,
            errorDara,
            functionId,
            functionPage,
            functionName,
            object : AuthCallback {

                override fun otherError() {
                    ToastUtils2.show(errorMessage)
                }
            })
    }

    /**
     * A non-empty taskId is passed to view.showError. A request error hands its code and data to
     * showRewardVideo, and the view shows the error message only if otherError is called.
     */
    override fun submitCreation(
        activity: Activity,
        content: String,
        dubbingId: String,
        musicId: String?,
        drawModelId: String,
        functionId: Long
    ) {
        view.showLoading("请稍后", false)
        ApiRequests.postJson("/open/box/open/onect/task/SubmitOneClickMake")
            .add("type", 2)
            .add("subtitle", content)
            .add("dubbingId", dubbingId)
            .add("musicId", musicId)
            .add("paintingTemplateId", drawModelId)
            .add("functionId", functionId)
            .toObservableResponse<OneKeyVideoTaskBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                if (it.taskId.isNullOrEmpty()) {
                    view.showFailed("提交失败，请稍后再试")
                } else {
                    // Checked non-empty on the line above.
                    view.showError(it.taskId!!)
                }

            }, {
                view.hideLoading()
                UserOperateHelper
                    .showRewardVideo(activity,
                        it.errorCode(),
                        it.mDataStr(),
                        functionId,
                        "一键成片",
                        "提交一键成片制作任务",
                        object : AuthCallback {
                            override fun otherError() {
                                view.showFailed(it.errorMsg())
                            }
                        })
            })
    }

    /**
     * Keeps only entries whose key and inputContent are both non-empty. For example, three entries
     * where one has empty content give two params. If none remain, no stream is started.
     */
    override fun submitCreationParams(
        inputTpl: String?,
        templateDetailsParamBeanList: List<TemplateDetailsParamBean>,
        requestId: String
    ) {
        val params = mutableListOf<TemplateServerParamsBean>()
        templateDetailsParamBeanList.forEach {
            val key = it.key
            val inputContent = it.inputContent
            if (!key.isNullOrEmpty() && !inputContent.isNullOrEmpty()) {
                params.add(TemplateServerParamsBean(key, inputContent))
            }
        }
        if (params.isEmpty()) {
            view.hideLoading()
            view.showFailed("数据异常，请稍后再试")
            return
        }
        val messageMap = hashMapOf(
            "templateId" to inputTpl,
            "functionId" to 1065L,
            "params" to params,
            "requestId" to requestId
        )
        val messageJson = GsonUtils.toJson(messageMap)
        // Reset before opening the stream, so text or an error from an earlier reply does not
        // carry over into this one.
        receivingBuffer.setLength(0)
        resultCode = 1000
        errorMessage = AppConstants.ServerErrorText
        errorData = ""
        chatClient.createDialogue(messageJson, streamCallback)
    }

    override fun fetchCreationDetails(templateId: String?) {
        view.showLoading("请稍后", false)
        ApiRequests.get("/open/chat/dialogue/get/template")
            .add("id", templateId)
            .toObservableResponse<TemplateDetailsBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.showTemplateDetails(it)
            }, {
                view.hideLoading()
                // On failure null is passed, so the view handles both the loaded and the failed
                // case.
                view.showTemplateDetails(null)
            })
    }

    /**
     * Sends the text to a review endpoint and, on success, passes the same text to
     * setLatestAnswerData. Any error, including a network error, shows the sensitive-word message.
     */
    override fun deleteCreation(content: String) {
        ApiRequests.postJson("/open/common/tool/textReview")
            .add("text", content)
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.setLatestAnswerData(content)
            }, {
                view.hideLoading()
                view.showFailed("检测到敏感词，请修改后重新提交")
            })
    }

    private fun loadBgmList(
        id: String?,
        dubbingList: MutableList<OneKeyVideoDubbingBean>
    ) {
        ApiRequests.get("open/box/open/musicscore/get/list")
            .toObservableResponseList(OneKeyVideoBGMBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // A selected entry with an empty id is put at index 0, so that entry is the
                // default choice.
                it.add(0, OneKeyVideoBGMBean("", "无音乐", "", isSelected = true))
                //绘画模板列表
                loadDrawModels(id, dubbingList, it)
            }, {
                // A music failure does not stop the chain; drawing models still load with an empty
                // music list.
                view.hideLoading()
                //绘画模板列表
                loadDrawModels(id, dubbingList, mutableListOf())
            })
    }

    private fun loadDrawModels(
        id: String?,
        dubbingList: MutableList<OneKeyVideoDubbingBean>,
        bgmList: MutableList<OneKeyVideoBGMBean>
    ) {
        ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "2000")
            .toObservableResponseList(OneKeyVideoDrawModelBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                if (!it.isNullOrEmpty()) {
                    // When a template id is given, a recommended entry carrying that id goes
                    // first. For example, a server list [A, B] with id "7" becomes [rec(7), A, B].
                    if (!id.isNullOrEmpty()) {
                        it.add(
                            0,
                            OneKeyVideoDrawModelBean(id, "推荐风格", isSelected = true)
                        )
                    }
                    // Marks whatever sits at index 0 as selected, so with no id the first server
                    // entry becomes the default. Other entries keep the isSelected value they
                    // already had.
                    it[0].isSelected = true
                }
                view.showCreationResources(
                    dubbingList,
                    bgmList,
                    it
                )
            }, {
                view.hideLoading()
                // A drawing-model failure still shows the screen, using the dubbing and music
                // lists already loaded.
                view.showCreationResources(
                    dubbingList, bgmList,
                    mutableListOf()
                )
            })
    }

    /**
     * Code 0 with non-empty content appends that content to the buffer; empty content is skipped.
     * Any other code stores the message, if it is non-empty, and the raw data field. A message
     * that fails to parse is logged and dropped, leaving the state unchanged.
     */
    private fun parseStreamMessage(messageData: String) {
        try {
            val messageJsonMap = GsonUtils.fromJson<BaseBean<SseReplyMessageBean>>(
                messageData,
                object : TypeToken<BaseBean<SseReplyMessageBean>?>() {}.type
            )
            if (messageJsonMap != null) {
                // Each parsed message overwrites the code, so the end-of-stream report reflects
                // the last message parsed.
                resultCode = messageJsonMap.code
                if (resultCode == 0) {
                    val replyMessage = messageJsonMap.data
                    val replyMessageData = replyMessage?.content
                    if (replyMessageData.isNullOrEmpty()) {
                        return
                    }
                    receivingBuffer.append(replyMessageData)
                    // The view always gets the full text so far. For example, chunks "Hel" then
                    // "lo" show "Hel" and then "Hello".
                    view.showMessage(receivingBuffer.toString())
                } else {
                    if (messageJsonMap.message.length > 0) {
                        errorMessage = messageJsonMap.message
                    }
                    // Read from the raw JSON string rather than the parsed bean.
                    errorData = JsonUtils.getString(messageData, "data")
                }
            }
        } catch (e: Exception) {
            LogUtils.d("接收捕获到异常", e.toString(), messageData)
            e.printStackTrace()
        }
    }

    private fun startStreamRequest(dataStr: String) {
        // Parsing runs on the UI thread, so buffer appends and view updates follow event order.
        ThreadUtils.runOnUiThread {
            parseStreamMessage(dataStr)
        }
    }

    private fun finishStream() {
        ThreadUtils.runOnUiThread {
            // Posted to the UI thread after any parse tasks already queued, so it reports the
            // state those tasks leave.
            view.showProgress(resultCode, errorMessage, errorData)
        }
    }

}
