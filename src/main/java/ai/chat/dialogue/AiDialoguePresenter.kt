/*
 * Drives an AI role-chat screen. Most methods make one-shot HTTP calls that are bound to the
 * view's lifecycle and pass the results or errors to the view. Sending a message works
 * differently: it streams the reply through ChatApiClient, and each streamed event goes through
 * dispatchReply. That method gathers content into replyBuffer and records the last response code
 * and any error details. When the stream fails or closes, postErrorDialog hands that recorded
 * state to the view. sendMessage must reset this shared state before each stream.
 */
package ai.chat.dialogue

import app.constants2.AppConstants
import contract.AiDialogueContract
import rxhttp.wrapper.param.RxHttp as ApiRequests
import me.charity.core.base.mvp.BasePresenter
import app.chat.AiChatSettings
import app.chat.ChatApiClient
import app.http.errorMsg
import com.ai.chat.bean.AiDialogueExampleBean
import com.ai.chat.bean.AiDialogueMessageBean
import com.ai.chat.bean.AiDialogueRoleBean
import com.ai.chat.bean.AiDialogueTipBean
import com.ai.chat.bean.SseReplyMessageBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.life
import me.charity.core.base.mvp.BaseBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class AiDialoguePresenter : BasePresenter<AiDialogueContract.View>(), AiDialogueContract.Presenter {

    /**
     * Created lazily, on the first sendMessage or cancel.
     */
    private val streamClient: ChatApiClient by lazy { ChatApiClient() }
    /**
     * Holds the text of the reply being streamed. It is cleared in sendMessage and appended only
     * on the UI thread in dispatchReply.
     */
    private val replyBuffer: StringBuffer by lazy { StringBuffer() }
    /**
     * Starting and reset value. If no event parses before the stream ends, the view receives 1000.
     */
    private var responseCode = 1000
    private var errorMessage = AppConstants.ServerErrorText
    /**
     * Raw JSON of the "data" field from the last event with a non-zero code.
     */
    private var errorData = ""

    private val streamCallback: ChatApiClient.EventCallback = object : ChatApiClient.EventCallback {
        override fun onFailure() {
            postErrorDialog()
        }

        // A normal close also ends in onDialogueError. After a successful stream the view gets
        // responseCode 0 and decides what to show.
        override fun onClosed() {
            postErrorDialog()
        }

        override fun onEvent(data: String) {
            dispatchReply(data)
        }
    }

    /**
     * The chosen role is stored in AiChatSettings only after the server accepts the switch. On
     * failure the old settings stay and the view is told false.
     */
    override fun createDialogue(templateId: String?, roleAvatar: String?, roleName: String?) {
        view.showLoading("请稍后", false)
        ApiRequests.postJson("/open/chat/dialogue/create")
                .add("templateId", templateId)
                .add("type", "chat")
                .toObservableResponse<String>(typeOf<String>().javaType).life(view.bindLifecycleOwner()).subscribe({
                    view.hideLoading()
                    AiChatSettings.usingDialogueTemplateId = templateId
                    AiChatSettings.usingDialogueRoleAvatar = roleAvatar
                    AiChatSettings.usingDialogueRoleName = roleName
                    view.onSwitchDialogueRole(true)
                }, { e ->
                    view.hideLoading()
                    view.showFailed(e.errorMsg())
                    view.onSwitchDialogueRole(false)
                })
    }

    // Parses one streamed chunk on the main thread and shows the reply received so far
    private fun dispatchReply(reply: String) {
        // Every chunk is applied on the UI thread. Buffer appends and view updates therefore
        // happen one at a time, in the order they are posted.
        ThreadUtils.runOnUiThread {
            try {
                var baseBean: BaseBean<SseReplyMessageBean>? = null
                // Suppose chunks {"code":0,"data":{"content":"Hel"}} and then
                // {"code":0,"data":{"content":"lo"}} arrive. The view is shown "Hel" and then
                // "Hello", because the whole buffer is re-sent each time.
                baseBean = GsonUtils.fromJson<BaseBean<SseReplyMessageBean>>(reply, object : TypeToken<BaseBean<SseReplyMessageBean?>?>() {}.type)
                if (baseBean != null) {
                    // Set for every parsed event, so the last event's code is the one
                    // postErrorDialog reports.
                    responseCode = baseBean.code
                    if (baseBean.code == 0) {
                        val data = baseBean.data
                        val content: String? = if (data != null) data.content else null
                        // A null or empty content changes nothing and triggers no view update.
                        if (!content.isNullOrEmpty()) {
                            replyBuffer.append(content)
                            val replyText = replyBuffer.toString()
                            view.updateReplyContent(replyText)
                        }
                    } else {
                        errorMessage = baseBean.message
                        // An error event only records details here. The view hears of it when the
                        // stream fails or closes.
                        errorData = JsonUtils.getString(reply, "data")
                    }
                }
            } catch (e: Exception) {
                // A chunk that fails to parse is logged and dropped, and the shared state stays
                // unchanged.
                LogUtils.e("接收捕获到异常", e.toString(), reply)
                e.printStackTrace()
            }
        }
    }

    /**
     * On any failure the view still gets a call, with both texts null.
     */
    override fun loadExample(templateId: String?) {
        ApiRequests.get("/open/chat/dialogue/get/template")
                .add("id", templateId)
                .toObservableResponse<AiDialogueExampleBean>(typeOf<AiDialogueExampleBean>().javaType).life(view.bindLifecycleOwner()).subscribe({ aiDialogueExampleBean ->
                    view.showExampleDialogue(aiDialogueExampleBean.displaySpeech, aiDialogueExampleBean.sampleSpeech)
                }, { throwable ->
                    view.showExampleDialogue(null, null)
                })
    }

    /**
     * Fire-and-forget: both success and error are ignored.
     */
    override fun saveMessage(templateId: String?, requestId: String?, reqContent: String?, replyContent: String?) {
        ApiRequests.postJson("/open/chat/dialogue/saveMsg")
                .add("templateId", templateId)
                .add("type", "chat")
                .add("requestId", requestId)
                .add("reqContent", reqContent)
                .add("replyContent", replyContent)
                .toObservableResponse<String>(typeOf<String>().javaType).life(view.bindLifecycleOwner()).subscribe({ }, { })
    }

    /**
     * Same payload as saveMessage, sent to the stop endpoint, with the outcome ignored.
     */
    override fun stopDialogue(templateId: String?, requestId: String?, reqContent: String?, replyContent: String?) {
        ApiRequests.postJson("/open/chat/dialogue/stop")
                .add("templateId", templateId)
                .add("type", "chat")
                .add("requestId", requestId)
                .add("reqContent", reqContent)
                .add("replyContent", replyContent)
                .toObservableResponse<String>(typeOf<String>().javaType).life(view.bindLifecycleOwner()).subscribe({ }, { })
    }

    override fun sendMessage(templateId: String?, bean: AiDialogueMessageBean) {
        // The request body for the stream: template, function id, the user's text and the request
        // id that ties the reply to this message.
        val params: HashMap<String, Any?> = hashMapOf(
                "templateId" to templateId,
                "functionId" to 1063L,
                "text" to bean.reqContent,
                "requestId" to bean.requestId
        )
        // The reset must come before streaming starts. Otherwise the new reply would be appended
        // to the previous one, and an error from the previous stream could be reported for this
        // one.
        replyBuffer.setLength(0)
        responseCode = 1000
        errorMessage = AppConstants.ServerErrorText
        errorData = ""
        val requestData = GsonUtils.toJson(params)
        // Events from this stream come back through streamCallback.
        streamClient.sendMessage(requestData, streamCallback)
    }

    override fun cancel() {
        // Delegates to the stream client. Whether the callback then fires depends on
        // ChatApiClient.
        streamClient.cancel()
    }

    override fun loadTips() {
        ApiRequests.get("/open/common/scene/material/list")
                .add("sceneId", "1096")
                .toObservable(AiDialogueTipBean::class.java)
                .life(view.bindLifecycleOwner())
                .subscribe({ aiDialogueTipBeans ->
                    view.showDialogueTipList(aiDialogueTipBeans)
                }, { e ->
                    LogUtils.e(e.toString())
                })
    }

    /**
     * The view is told to clear its messages only after the server confirms.
     */
    override fun clearDialogue(templateId: String?) {
        view.showLoading("请稍后", false)
        ApiRequests.postJson("/open/chat/dialogue/clear")
                .add("templateId", templateId)
                .add("type", "chat")
                .toObservableResponse<String>(typeOf<String>().javaType).life(view.bindLifecycleOwner()).subscribe({
                    view.hideLoading()
                    view.onMessagesCleared()
                }, { e ->
                    view.hideLoading()
                    view.showFailed(e.errorMsg())
                })
    }

    private fun postErrorDialog() {
        // Reads the shared fields when the posted block runs. When both calls come from one
        // background thread, this runs after the chunks it posted earlier have been applied.
        ThreadUtils.runOnUiThread { view.onDialogueError(responseCode, errorMessage, errorData) }
    }

    override fun loadRoles(requestTips: Boolean) {
        // requestTips decides whether the user sees a spinner and errors. Without it the load is
        // silent, and failures are dropped.
        if (requestTips) view.showLoading("请稍后", false)
        ApiRequests.get("/open/common/scene/material/list")
                .add("sceneId", "1040")
                .toObservable(AiDialogueRoleBean::class.java)
                .life(view.bindLifecycleOwner())
                .subscribe({ aiDialogueRoleBeans ->
                    if (requestTips) view.hideLoading()
                    // requestTips is passed on so the view can tell a user-started load from a
                    // background one.
                    view.showDialogueRoleList(requestTips, aiDialogueRoleBeans)
                }, { e ->
                    if (requestTips) {
                        view.hideLoading()
                        view.showFailed(e.errorMsg())
                    }
                })
    }

    /**
     * Resets the dialogue on the server. Unlike createDialogue, it leaves AiChatSettings
     * untouched.
     */
    override fun newDialogue(templateId: String?) {
        view.showLoading("请稍后", false)
        ApiRequests.postJson("/open/chat/dialogue/new")
                .add("templateId", templateId)
                .add("type", "chat")
                .toObservableResponse<String>(typeOf<String>().javaType).life(view.bindLifecycleOwner()).subscribe({
                    view.hideLoading()
                    view.showSuccess("重置成功")
                }, { e ->
                    view.hideLoading()
                    view.showFailed(e.errorMsg())
                })
    }

    /**
     * nextId is sent as the page number, with 30 records per page. On failure the view receives
     * null rather than an error message.
     */
    override fun loadRecords(templateId: String?, nextId: Int) {
        ApiRequests.get("/open/chat/dialogue/record/query")
                .add("templateId", templateId)
                .add("type", "chat")
                .add("page", nextId)
                .add("limit", 30)
                .toPageObservable(AiDialogueMessageBean::class.java)
                .life(view.bindLifecycleOwner())
                .subscribe({ messageBeanBasePagingBean ->
                    view.showDialogueMessages(messageBeanBasePagingBean)
                }, { e ->
                    view.showDialogueMessages(null)
                })
    }
}
