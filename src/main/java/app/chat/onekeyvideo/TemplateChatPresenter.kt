/*
 * Runs a template-driven streaming chat and a few one-off requests for a TemplateDetailsView.
 * submitTemplateParams filters the inputs, resets the shared state and starts a stream on
 * chatClient with streamCallback. Each chunk is parsed on the UI thread: successful text is
 * appended to receiveBuffer, and a non-zero code is recorded in errorCode, errorMessage and
 * failedData. When the stream closes or fails, those three values are handed to
 * showTemplateProgress. The remaining methods send single RxHttp requests tied to the view's
 * lifecycle and report the result to the view.
 */
package app.chat.onekeyvideo

import app.constants2.AppConstants
import app.chat.ChatApiClient
import app.http.errorMsg
import app.video.contract.TemplateDetailsContract
import com.ai.chat.bean.SseReplyMessageBean
import com.ai.chat.bean.TemplateDetailsBean
import com.ai.chat.bean.TemplateDetailsParamBean
import com.ai.chat.bean.TemplateServerParamsBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.life
import me.charity.core.base.mvp.BaseBean
import me.charity.core.base.mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

class TemplateChatPresenter : BasePresenter<TemplateDetailsContract.TemplateDetailsView>(),
    TemplateDetailsContract.TemplateDetailsPresenter {
    private val chatClientLazy = lazy { ChatApiClient() }
    private val chatClient by chatClientLazy
    /**
     * Holds the whole reply built up from all chunks of the current stream; it is cleared at the
     * start of each submit.
     */
    private val receiveBufferLazy = lazy {
        StringBuffer()
    }
    private val receiveBuffer by receiveBufferLazy

    /**
     * Stays 1000 if no chunk is parsed, so a stream that ends empty reports
     * showTemplateProgress(1000, ServerErrorText, ""). A chunk with code 0 marks success.
     */
    var errorCode = 1000

    var errorMessage: String = AppConstants.ServerErrorText

    var failedData = ""

    /**
     * Closing and failure both lead to the same finish step, so the view can tell the outcomes
     * apart only by the recorded errorCode.
     */
    private val streamCallback = object : ChatApiClient.EventCallback {
        override fun onEvent(data: String) {
            parseStreamChunkAsync(data)
        }

        override fun onClosed() {
            scheduleStreamFinish()
        }

        override fun onFailure() {
            scheduleStreamFinish()
        }
    }

    override fun loadTemplateParams(titleContent: String, replyContent: String) {
        view.showLoading("请稍后")
        RxHttp.postJson("/open/chat/dialogue/store")
            .add("type", "creation")
            .add("titleContent", titleContent)
            .add("replyContent", replyContent)
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.showSuccess("收藏成功")
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }

    /**
     * Makes no request; it only cancels the running stream.
     */
    override fun loadTemplateList() {
        chatClient.cancel()
    }

    override fun loadTemplateCategory(templateId: String?) {
        RxHttp.postJson("/open/chat/dialogue/create")
            .add("templateId", templateId)
            .add("type", "creation")
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading2()
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }

    private fun parseStreamChunkAsync(chunk: String) {
        // Parsing and state changes run on the UI thread, so chunks are applied in the order they
        // were posted and the view is only touched there.
        ThreadUtils.runOnUiThread {
            try {
                val parsed = GsonUtils.fromJson<BaseBean<SseReplyMessageBean>>(
                    chunk,
                    object : TypeToken<BaseBean<SseReplyMessageBean>>() {}.type
                )
                parsed?.apply {
                    // Each chunk overwrites the code. If chunks arrive with codes 0, 0, 500, the
                    // finish step reports 500 even though the buffer already holds text from the
                    // first two.
                    errorCode = this.code
                    if (errorCode == 0) {
                        val replyContent = this.data?.content
                        if (!replyContent.isNullOrEmpty()) {
                            receiveBuffer.append(replyContent)
                            // Passes the full text so far, not just the new piece: chunks "Hel"
                            // then "lo" show "Hel" and then "Hello".
                            view.showError(receiveBuffer.toString())
                        }
                    } else {
                        errorMessage = this.message
                        failedData = JsonUtils.getString(chunk, "data")//这个是json里的某一个字段对象
                    }
                }
            } catch (error: Exception) {
                // A malformed chunk is logged and skipped, and the shared state is left as it was.
                LogUtils.e("接收捕获到异常", error.toString(), chunk)
                error.printStackTrace()
            }
        }
    }

    private fun scheduleStreamFinish() {
        // Queued on the UI thread after any pending chunk posts, so the reported values include
        // chunks that arrived earlier.
        ThreadUtils.runOnUiThread {
            view.showTemplateProgress(errorCode, errorMessage, failedData)
        }
    }


    /**
     * 提交模板参数，处理流式传输
     */
    override fun submitTemplateParams(
        templateId: String?,
        templateDetailsParamBeanList: List<TemplateDetailsParamBean>,
        requestId: String
    ) {
        // Drops entries with an empty key or empty input. If nothing is left, the view gets a
        // failure and no request is sent.
        val serverParams = templateDetailsParamBeanList.mapNotNull {
            val key = it.key
            val inputContent = it.inputContent
            if (key.isNullOrEmpty() || inputContent.isNullOrEmpty()) {
                return@mapNotNull null
            }
            TemplateServerParamsBean(
                key = key,
                inputContent = inputContent
            )
        }
        if (serverParams.isEmpty()) {
            view.showFailed("数据异常，请稍后再试")
            return
        }
        // Serialized to a JSON body with Gson; functionId is always 1065.
        val stringMap: Map<String, Any?> = hashMapOf(
            "templateId" to templateId,
            "functionId" to 1065L,
            "params" to serverParams,
            "requestId" to requestId

        )
        // Resets the buffer and error fields so that text or errors from an earlier stream do not
        // carry over.
        receiveBuffer.setLength(0)
        errorCode = 1000
        errorMessage = AppConstants.ServerErrorText
        failedData = ""
        chatClient.createDialogue(GsonUtils.toJson(stringMap), streamCallback)
    }

    override fun fetchTemplateDetails(templateId: String?) {
        view.showLoading("请稍后", false)
        RxHttp.get("/open/chat/dialogue/get/template")
            .add("id", templateId)
            .toObservableResponse<TemplateDetailsBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.showTemplateDetails(it)
            }, {
                view.hideLoading()
                // On failure the view receives null instead of details.
                view.showTemplateDetails(null)
            })
    }

    override fun deleteTemplate(content: String) {
        RxHttp.postJson("/open/common/tool/textReview")
            .add("text", content)
            .toObservableResponse<String>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                // On success the original text is handed back; any error is reported as a
                // sensitive-word message.
                view.showWarning(content)
            }, {
                view.hideLoading()
                view.showFailed("检测到敏感词，请修改后重新提交")
            })
    }

}
