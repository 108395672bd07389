/*
 * Submits a Pro one-click video task. The bean's fields are posted as JSON together with TYPE_PRO
 * and FUNCTION_ID, and the response data is read as one OneKeyVideoTaskBean. A non-empty taskId
 * goes to onServerUrl, and an empty one shows a fixed failure message. On a request error, the
 * error code and data go to UserOperateHelper.showRewardVideo. Only its otherError callback shows
 * the error text.
 */
package viewmodel

import android.app.Activity
import app.chat.UserOperateHelper
import app.http.errorCode
import app.http.errorMsg
import app.http.mDataStr
import app.video.contract.VideoProCallbacks
import callback.AuthCallback
import com.ai.chat.bean.OneKeyVideoProServerParamBean
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.rxjava.rxlife.life
import me.charity.core.base.mvp.BasePresenter
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp as ApiRequests

/**
 * Submits the Pro one-key video (article, storyboards, voice, music, style, frame size) as a one-click task;
 * the task id reaches the screen through onServerUrl.
 */
class OneKeyVideoProViewModel @Inject constructor() : BasePresenter<VideoProCallbacks.ProServerUrlListener>(),
    VideoProCallbacks.ProServerPresenter {

    override fun requestProServer(activity: Activity, paramBean: OneKeyVideoProServerParamBean) {
        // The second argument is false, which makes the loading dialog not cancelable.
        view.showLoading("请稍后", false)
        // convert2 reads the data as a single object, not a list.
        ApiRequests.postJson("/open/box/open/onect/task/SubmitOneClickMake")
            .add("type", TYPE_PRO)
            .add("autoVideoPicFlag", paramBean.autoVideoPicFlag)
            .add("copyWriting", paramBean.copyWriting)
            .add("subtitleImageGroup", paramBean.subtitleImageGroup)
            .add("dubbingId", paramBean.dubbingId)
            .add("musicId", paramBean.musicId)
            .add("paintingTemplateId", paramBean.paintingTemplateId)
            .add("size", paramBean.size)
            .add("functionId", FUNCTION_ID)
            .convert2(OneKeyVideoTaskBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ bean ->
                view.hideLoading()
                val taskId = bean.taskId
                // Both a null and an empty taskId count as a failed submission.
                if (taskId.isNullOrEmpty()) view.showFailed("提交失败，请稍后再试") else view.onServerUrl(taskId)
            }) { e ->
                view.hideLoading()
                // The activity, error code, error data and FUNCTION_ID are passed on together. The
                // two texts are labels for the page and the action.
                UserOperateHelper.showRewardVideo(
                    activity, e.errorCode(), e.mDataStr(), FUNCTION_ID, "一键成片Pro编辑页", "提交一键成片Pro制作任务",
                    object : AuthCallback {
                        // This is the one branch that shows the request's own error message.
                        override fun otherError() {
                            view.showFailed(e.errorMsg())
                        }
                    })
            }
    }

    companion object {
        /** Own text with storyboards: the custom one-key video function. */
        const val FUNCTION_ID = 1069L

        /** 1 pictures, 2 text, 3 Pro (text split into storyboards with their pictures). */
        const val TYPE_PRO = 3
    }
}
