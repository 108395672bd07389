/*
 * Gathers the resources for the one-key video screen, submits a make task, and loads a template.
 * loadTemplateDetails runs three requests in a chain: dubbing voices, then background music, then
 * drawing styles. Each success passes the lists gathered so far to the next step, and the chain
 * ends in a single showTemplateResources call. Each flow shows a loading dialog when it starts and
 * hides it on every path that ends it.
 */
package app.chat.onekeyvideo

import android.app.Activity
import app.chat.UserOperateHelper
import app.http.errorCode
import app.http.errorMsg
import app.http.mDataStr
import app.video.contract.VideoTemplateContract
import callback.AuthCallback
import rxhttp.wrapper.param.RxHttp as ApiRequests
import app.toast.ToastUtils2
import me.charity.core.base.mvp.BasePresenter
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.bean.TemplateDetailsBean
import com.rxjava.rxlife.life
import javax.inject.Inject

class OneKeyVideoPresenter @Inject constructor() : BasePresenter<VideoTemplateContract.VideoTemplateView>(),
    VideoTemplateContract.VideoTemplatePresenter {

    override fun loadTemplateDetails(templateId: String?) {
        // An empty dubbing list stops the chain with a fixed failure message, and a request error
        // stops it with the throwable's errorMsg. Only a non-empty list goes on to loadBgmList.
        view.showLoading("请稍后", false)
        ApiRequests.get("open/box/open/dubbinglist/get/list")
            .convert(OneKeyVideoDubbingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ dubbingList ->
                if (dubbingList.isEmpty()) {
                    view.hideLoading()
                    view.showFailed("获取失败")
                } else {
                    loadBgmList(templateId, dubbingList)
                }
            }) { e ->
                view.hideLoading()
                view.showFailed(e.errorMsg())
            }
    }

    /**
     * On success, a "无音乐" entry is inserted into the returned list in place, so it is index 0 of
     * the BGM list the view receives. On error, onBgmListError continues the chain.
     */
    private fun loadBgmList(templateId: String?, dubbingList: List<OneKeyVideoDubbingBean>) {
        ApiRequests.get("open/box/open/musicscore/get/list")
            .convert(OneKeyVideoBGMBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ bgmList ->
                bgmList.add(0, OneKeyVideoBGMBean("", "无音乐", "", null, false, true))
                loadDrawModels(templateId, dubbingList, bgmList)
            }) { e -> onBgmListError(templateId, dubbingList, e) }
    }

    /**
     * Requests the materials for scene 2000. If this request fails, fallbackToEmptyLists still
     * shows the dubbing and BGM lists already fetched.
     */
    private fun loadDrawModels(
        templateId: String?,
        dubbingList: List<OneKeyVideoDubbingBean>,
        bgmList: List<OneKeyVideoBGMBean>,
    ) {
        ApiRequests.get("/open/common/scene/material/list")
            .setParams("sceneId", "2000")
            .convert(OneKeyVideoDrawModelBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ drawModels ->
                onDrawModelsLoaded(templateId, dubbingList, bgmList, drawModels as MutableList<OneKeyVideoDrawModelBean>?)
            }) { e -> fallbackToEmptyLists(dubbingList, bgmList, e) }
    }

    /**
     * A BGM failure does not end the flow: the draw models are still requested, with an empty BGM
     * list that has no "无音乐" entry, since only the success path adds it. e is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBgmListError(templateId: String?, dubbingList: List<OneKeyVideoDubbingBean>, e: Throwable) {
        view.hideLoading()
        val bgmList = ArrayList<OneKeyVideoBGMBean>()
        loadDrawModels(templateId, dubbingList, bgmList)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun fallbackToEmptyLists(dubbingList: List<OneKeyVideoDubbingBean>, bgmList: List<OneKeyVideoBGMBean>, e: Throwable) {
        view.hideLoading()
        val drawModelList = ArrayList<OneKeyVideoDrawModelBean>()
        view.showTemplateResources(dubbingList, bgmList, drawModelList)
    }

    /**
     * If styles came back and templateId is non-empty, a "推荐风格" entry carrying templateId is
     * inserted first, and then the first entry is selected. For example, [A, B] with templateId
     * "t1" becomes [推荐风格(t1), A, B] with the new entry selected, and without a templateId A is
     * selected. A null or empty list gets no entry and reaches the view as an empty list.
     */
    private fun onDrawModelsLoaded(
        templateId: String?,
        dubbingList: List<OneKeyVideoDubbingBean>,
        bgmList: List<OneKeyVideoBGMBean>,
        drawModels: MutableList<OneKeyVideoDrawModelBean>?,
    ) {
        view.hideLoading()
        if (!drawModels.isNullOrEmpty()) {
            if (!templateId.isNullOrEmpty()) {
                drawModels.add(
                    0, OneKeyVideoDrawModelBean(
                        templateId,
                        "推荐风格",
                        null,
                        0,
                        true
                    )
                )
            }
            drawModels[0].isSelected = true
        }
        view.showTemplateResources(dubbingList, bgmList, drawModels.orEmpty())
    }

    override fun generateVideo(
        activity: Activity,
        unlockCount: Int,
        errorMessage: String,
        errorDara: String,
        featureId: Long,
        functionPage: String,
        functionName: String,
    ) {
        // Forwards the unlock data to UserOperateHelper.showRewardVideo. If that reports
        // otherError, errorMessage is shown as a long toast.
        UserOperateHelper.showRewardVideo(
            activity,
            unlockCount,
            errorDara,
            featureId,
            functionPage,
            functionName,
            OneKeyVideoErrorCallback(errorMessage)
        )
    }

    /**
     * An AuthCallback that overrides only otherError, showing the captured text, which may be
     * null, as a long toast.
     */
    class OneKeyVideoErrorCallback(private val content: String?) : AuthCallback {
        override fun otherError() {
            ToastUtils2.showLongToast(content)
        }
    }

    override fun submitVideo(
        activity: Activity,
        content: String,
        dubbingId: String,
        bgmId: String?,
        drawModelId: String,
        featureId: Long,
    ) {
        view.showLoading("请稍后", false)
        // Submits type 2 with the subtitle and the chosen dubbing, music and painting template
        // ids; bgmId may be null.
        ApiRequests.post("/open/box/open/onect/task/SubmitOneClickMake")
            .setParams("type", 2)
            .setParams("subtitle", content)
            .setParams("dubbingId", dubbingId)
            .setParams("musicId", bgmId)
            .setParams("paintingTemplateId", drawModelId)
            .setParams("functionId", featureId)
            .convert2(OneKeyVideoTaskBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ bean ->
                view.hideLoading()
                // A response without a taskId counts as failure, so showError only ever gets
                // a non-empty id.
                if (bean.taskId.isNullOrEmpty()) {
                    view.showFailed("提交失败，请稍后再试")
                } else {
                    view.showError(bean.taskId!!)
                }
            }) { throwable ->
                onSubmitTaskError(activity, featureId, throwable)
            }
    }

    /**
     * Passes the failed submit's error code and data string to showRewardVideo, together with
     * fixed page and function names. If that reports otherError, the throwable's own message goes
     * to showFailed.
     */
    private fun onSubmitTaskError(activity: Activity, featureId: Long, throwable: Throwable) {
        view.hideLoading()
        UserOperateHelper.showRewardVideo(
            activity,
            throwable.errorCode(),
            throwable.mDataStr(),
            featureId,
            "一键成片用户自定义编辑页",
            "提交一键成片用户自定义制作任务",
            object : AuthCallback {
                override fun otherError() {
                    view.showFailed(throwable.errorMsg())
                }
            })
    }

    /**
     * A failure passes null to showTemplateDetails, so the view must handle a null bean.
     */
    override fun loadTemplate(id: String?) {
        view.showLoading("请稍后", false)
        ApiRequests.get("/open/chat/dialogue/get/template")
            .setParams("id", id)
            .convert2(TemplateDetailsBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ bean ->
                view.hideLoading()
                view.showTemplateDetails(bean)
            }) {
                view.hideLoading()
                view.showTemplateDetails(null)
            }
    }
}
