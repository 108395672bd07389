/*
 * Shows an AI painting from a routed image URL and lets the user save it to the album or run a
 * super-resolution task on it. A save tap first goes through a reward or auth step, then
 * StoragePermissionCallback calls requestDownloadPic, then the presenter's saveImage, and the
 * result comes back in onImageSaved. For super-resolution, onTaskCreated stores taskId and starts
 * a timer. Each tick pauses the timer and queries the task, and onTaskStatusChanged either resumes
 * polling or stops it. mPaintingPicUrl, taskId and pollTimer hold the state these callbacks share.
 */
package com.ai.chat.painting.activity

import callback.AuthCallback
import contract.PreviewContract
import app.ai.painting.SuperResolutionPresenter
import app.chat.UserOperateHelper
import common.ImageSaveHelper
import app.config.SwitchConfigManager
import app.toast.ToastUtils2
import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.ai.chat.R
import com.ai.chat.bean.AiPaintingTaskBean
import com.ai.chat.databinding.ActivityAiPaintingPreviewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import java.io.IOException
import aspect.ClickGuard
import aspect.NeedsPermission
import imageloader.ImageBinder
import androidx.annotation.Keep

/**
 * AI绘画图片预览页面
 */
@Keep
@Route(path = "/chat/painting/AiPaintingPreviewActivity")
class AiPaintingPreviewActivity :
    Hilt_AiPaintingPreviewActivity<ActivityAiPaintingPreviewBinding, PreviewContract.View, SuperResolutionPresenter>(),
    PreviewContract.View {

    /**
     * Null when the route carries no such extra. After a successful super-resolution it is
     * replaced by the result URL, so later saves use the upscaled image.
     */
    @Autowired(name = "paintingPicUrl")
    @JvmField
    var mPaintingPicUrl: String? = null

    /**
     * Set by onTaskCreated and read on every poll tick, so it must be assigned before the timer
     * starts.
     */
    private var taskId: String? = null

    // 轮询定时器
    private var pollTimer: CountDownTimer? = null

    /**
     * Negates the base class's answer instead of returning a fixed value.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording unless debug mode or the
        // record-screen switch is on.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Pads pageFinish below the status bar, and statusBarDarkFont(false) keeps the status bar
        // icons light.
        ImmersionBar.setTitleBar(this, mBinding.pageFinish)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
        }.init()
        initView()
    }

    fun initView() {
        mBinding.apply {
            addOnClickListener(pageFinish, saveGallery, superResolution)

            ImageBinder.loadImage(paintingPic, mPaintingPicUrl)
        }
    }

    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> finish()

            R.id.save_gallery -> {
                // Saving continues only when the reward exchange or auth succeeds.
                // StoragePermissionCallback then calls requestDownloadPic.
                UserOperateHelper.showRewardVideoDefault(
                    this, 1061L, "Ai绘画", "图片保存",
                    StoragePermissionCallback(this)
                )
            }

            R.id.super_resolution -> {
                mPresenter.loadTemplates(mPaintingPicUrl)
            }
        }
    }

    /**
     * 保存图片到相册
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun requestDownloadPic() {
        // This scene value is passed back in onImageSaved and reported there.
        mPresenter.saveImage(mPaintingPicUrl, 1061L)
    }

    @Throws(IOException::class)
    override fun onImageSaved(picDesPath: String, scene: Long) {
        if (ImageSaveHelper.saveToAlbum(this, picDesPath)) {
            ToastUtils2.showToast("已保存到系统相册")
            // The operation is reported only after saveToAlbum returns true.
            UserOperateHelper.reportOperation(scene)
        } else {
            ToastUtils2.showToast("保存失败")
        }
    }

    override fun onTaskCreated(taskId: String) {
        this.taskId = taskId
        startPollingTask()
    }

    /**
     * 保存图片流程的回调
     */
    class StoragePermissionCallback(private val activity: AiPaintingPreviewActivity) : AuthCallback {
        override fun onRewardExChangeSuccess() {
            activity.requestDownloadPic()
        }

        override fun onAuthSuccess() {
            activity.requestDownloadPic()
        }
    }

    fun startPollingTask() {
        // Cancels any earlier timer first, so a repeated super-resolution request never leaves two
        // polls running.
        pollTimer?.let {
            it.cancel()
            pollTimer = null
        }
        // Runs for 1800 s (30 minutes) and ticks every 5 s, so at most about 360 queries. It is
        // bound to the activity lifecycle.
        val timer = CountDownTimer(lifecycle, 1000L * 1800, 1000L * 5)
        timer.setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
            // 定时器运行回调
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                // Pauses before querying so no new tick fires while a request is in flight.
                // onTaskStatusChanged decides whether to resume.
                pollTimer?.pause()
                mPresenter.queryTask(taskId!!)
            }
        })
        pollTimer = timer
        timer.start()
    }

    override fun onTaskStatusChanged(task: AiPaintingTaskBean?) {
        // A null result ends polling just like a final status.
        if (task == null) {
            hideLoading()
            pollTimer?.cancel()
            return
        }
        when(task.taskStatus) {
            "makeSuccess", "makeFailed", "canceled" -> {
                hideLoading()
                pollTimer?.cancel()
                if (task.taskStatus == "makeSuccess") {
                    ToastUtils2.showToast("超分成功")
                    mPaintingPicUrl = task.result
                    ImageBinder.loadImage(mBinding.paintingPic, mPaintingPicUrl)
                } else {
                    ToastUtils2.showToast("超分失败")
                }
            }
            else -> {
                // Any other status resumes the timer, so the next query comes one interval later.
                pollTimer?.resume()
            }
        }
    }
}
