/*
 * Screens user content before it is used: a local image is uploaded and its returned URL sent to
 * an image audit endpoint, while text is sent to a text review endpoint. Each path first shows a
 * loading indicator, and every final callback hides it before reporting success or a message to
 * the view. Requests are bound to the view's lifecycle owner through life(). Images flow
 * loadIllustration, then the upload callback, then auditImage, then handleImageCheck or
 * onImageCheckError; text flows saveIllustrations, then onTextReviewed or onTextReviewError.
 */
package app.chat.onekeyvideo

import app.config.ImageUploader
import app.http.errorMsg
import app.video.contract.VideoIllustrationContract
import me.charity.core.base.mvp.BasePresenter
import com.ai.chat.bean.CheckImageSafeBean
import com.ai.chat.bean.VideoIllustrationBean
import com.blankj.utilcode.util.FileUtils
import com.rxjava.rxlife.life
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp as ApiRequests
import app.toast.ToastUtils2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ContentReviewPresenter @Inject constructor() :
    BasePresenter<VideoIllustrationContract.VideoIllustrationView>(),
    VideoIllustrationContract.VideoIllustrationPresenter {

    override fun loadIllustration(index: Int, picUrl: String?) {
        // This check runs before picUrl!!, so a missing path returns here with only a toast and
        // never shows the loading indicator.
        if (!FileUtils.isFileExists(picUrl)) {
            ToastUtils2.showToast("图片不存在，请确认后重新上传")
            return
        }
        view.showLoading("请稍后", false)
        // Upload the local image first, then audit the returned URL
        ImageUploader.getInstance()
            .upload(picUrl!!, object : ImageUploader.UploadCallback {
                override fun onStart() {}
                override fun onProgress(progress: Long, total: Long) {}
                override fun onSuccess(url: String?) {
                    // A nominally successful upload with a null or empty URL goes through
                    // onFailed, so loading is hidden and the upload failure message is shown.
                    if (url.isNullOrEmpty()) {
                        onFailed("上传失败，请稍后再试")
                        return
                    }
                    // Loading stays visible here; the audit result handlers hide it.
                    auditImage(index, url)
                }

                override fun onFailed(msg: String?) {
                    view.hideLoading()
                    view.showFailed("上传失败，请稍后再试")
                }
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun saveIllustrations(content: String, contentStoryboardServerBeanList: List<VideoIllustrationBean>) {
        view.showLoading("请稍后", false)
        val response = ApiRequests.postJson("/open/common/tool/textReview")
            .add("text", content)
            .toObservableResponse<String>(typeOf<String>().javaType)
        // life() ties the subscription to the view's lifecycle owner.
        response.life(view.bindLifecycleOwner())
            .subscribe({
                onTextReviewed(content, contentStoryboardServerBeanList, it)
            }, {
                onTextReviewError(it)
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun auditImage(index: Int, picUrl: String) {
        val response = ApiRequests.postJson("/open/face/content/audit")
            .add("content", picUrl)
            .toObservableResponse<CheckImageSafeBean>(typeOf<CheckImageSafeBean>().javaType)
        response.life(view.bindLifecycleOwner())
            .subscribe({
                handleImageCheck(index, picUrl, it)
            }, {
                onImageCheckError(it)
            })
    }

    private fun handleImageCheck(index: Int, picUrl: String, checkImageSafeBean: CheckImageSafeBean) {
        view.hideLoading()
        // flag true means the image passed and its uploaded URL goes to the view; otherwise the
        // server's errMsg is shown, or the default violation message when errMsg is null.
        if (checkImageSafeBean.flag) {
            view.onIllustrationLoaded(index, picUrl)
        } else {
            view.showFailed(checkImageSafeBean.errMsg ?: "您上传的内容违规，请重新上传")
        }
    }

    private fun onImageCheckError(error: Throwable) {
        view.hideLoading()
        view.showFailed(error.errorMsg())
    }

    private fun onTextReviewError(error: Throwable) {
        view.hideLoading()
        // Every error from the text review request, whatever its cause, is reported with this
        // sensitive-word message.
        view.showFailed("检测到敏感词，请修改后重新提交")
    }

    private fun onTextReviewed(
        content: String,
        contentStoryboardServerBeanList: List<VideoIllustrationBean>,
        reviewed: String?
    ) {
        // Any successful response counts as passing, and the view receives the content and list
        // exactly as given.
        view.hideLoading()
        view.showIllustrations(content, contentStoryboardServerBeanList)
    }
}
