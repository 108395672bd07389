/*
 * Plays the video produced by a one-key video task and lets the user save it to the system album,
 * delete it, or read its copy text. Clicks go through onClick: saving calls the presenter's
 * downloadFile, which reports back through startDownload, onDownloadProgress and saveToFile, while
 * deleting asks for confirmation and then calls deleteFile, whose success arrives in
 * onDownloadFinished. The player's lifecycle, back handling and fullscreen bar changes are
 * forwarded to or driven by the SuperPlayerView.
 */
package com.ai.chat.creation.activity

import app.toast.ToastUtils2
import model.VideoRenderListener
import contract.DownloadContract
import util.AlbumUtils
import app.config.SwitchConfigManager
import app.video.task.VideoDownloadPresenter
import aspect.ClickGuard
import aspect.NeedsPermission
import viewext.setVisible
import com.lxj.xpopup.XPopup
import androidx.annotation.Keep
import com.blankj.utilcode.util.FileUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.superplayer.PlayerDefs
import com.elvivan.module.superplayer.SuperPlayerView
import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.databinding.ActivityMyOneKeyVideoPlayBinding
import com.ai.chat.popup.AiChatMessagePopup
import com.ai.chat.popup.ExportWaitingPopup
import com.ai.chat.popup.MyOneKeyVideoPlayContentPopup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group

/**
 * 一键视频播放页面
 */
@Keep
@Route(path = "/chat/creation/MyOneKeyVideoPlayActivity")
class MyOneKeyVideoPlayActivity :
    Hilt_MyOneKeyVideoPlayActivity<ActivityMyOneKeyVideoPlayBinding, DownloadContract.DownloadCallback, VideoDownloadPresenter>(),
    DownloadContract.DownloadCallback, SuperPlayerView.PlayerViewCallback {

    /**
     * Injected from the route extra named "bean"; onCreate finishes the page when it is null, so
     * the later !! uses assume onCreate got past that check.
     */
    @Autowired(name = "bean")
    @JvmField
    var mOneKeyVideoTaskBean: OneKeyVideoTaskBean? = null

    /**
     * Created once on first use and reused for every download, so its state carries over between
     * shows.
     */
    val waitingPopup by lazy { ExportWaitingPopup(this) }

    val contentPopup by lazy { MyOneKeyVideoPlayContentPopup(this) }

    /**
     * Returns the opposite of the base class's choice; this page lays out its own titleLayout
     * instead.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    /**
     * Deletion runs only when the listener receives false; any other value just closes the dialog.
     */
    val messagePopup by lazy {
        AiChatMessagePopup(this)
            .apply {
                setMessageTitle("是否删除视频")
                setMessageContent("视频删除后不可恢复")
                setLeftContent("删除")
                setRightContent("取消")
                setOnMessageClickListener {
                    if (!it) {
                        // The outcome comes back through onDownloadFinished, which closes the
                        // page.
                        presenter.deleteFile(mOneKeyVideoTaskBean!!.id)
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screens are blocked from capture unless debug mode or screen recording is on.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            // FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Returning here skips initView, so the player is never given a video.
        if (null == mOneKeyVideoTaskBean) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            finish()
            return
        }

        initView()
    }

    @NeedsPermission(
        value = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    )
    /**
     * Save clicks reach the presenter only through this annotated method.
     */
    fun requestDownloadVideoPermission() {
        presenter.downloadFile(mOneKeyVideoTaskBean!!.result)
    }

    fun showDeleteConfirm() {
        XPopup.Builder(this)
            .asCustom(messagePopup)
            .show()
    }

    /**
     * Called by the presenter when a download begins.
     */
    override fun startDownload() {
        showDownloadProgress()
    }

    /**
     * 展示下载进度
     */
    fun showDownloadProgress() {
        // Reset to 0 because the reused popup still holds the last download's progress.
        waitingPopup.setProgress(0)
        waitingPopup.setMessageContent("正在下载，请稍后")
        // Neither outside taps nor back close this popup; only saveToFile dismisses it.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(waitingPopup)
            .show()
    }

    override fun onDownloadProgress(progress: Int) {
        waitingPopup.setProgress(progress)
    }

    /**
     * Both the existence check and the album copy must succeed; if the file is missing, the album
     * copy is never attempted.
     */
    override fun saveToFile(videoDesPath: String) {
        waitingPopup.dismiss()
        val message =
            if (FileUtils.isFileExists(videoDesPath) && AlbumUtils.saveVideoToAlbum(this, videoDesPath)) {
                "已保存到系统相册"
            } else {
                "保存失败"
            }
        ToastUtils2.showToast(message)
    }

    /**
     * Reached after deleteFile succeeds; RESULT_OK tells the launching screen the video is gone
     * before the page closes.
     */
    override fun onDownloadFinished() {
        ToastUtils2.showToast("删除成功")
        setResult(Activity.RESULT_OK)
        finish()
    }


    fun initView() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 处理返回事件
                    val player = mBinding.videoPlayer
                    // In fullscreen, back only returns the player to window mode; a second back
                    // press leaves the page.
                    if (player.playerMode == PlayerDefs.PlayerMode.FULLSCREEN) {
                        player.switchMode(PlayerDefs.PlayerMode.WINDOW)
                    } else {
                        // 结束当前Activity
                        finish()
                    }
                }
            }
        )
        mBinding.run {
            // Pads titleLayout so it sits below the status bar.
            ImmersionBar.setTitleBar(this@MyOneKeyVideoPlayActivity, titleLayout)
            ImmersionBar.with(this@MyOneKeyVideoPlayActivity, false)
                .statusBarDarkFont(true)
                .init()

            // Routes these four views' clicks to onClick.
            addOnClickListener(pageFinish, delVideo, videoContent, saveVideo)
            //视频播放
            val videoTextureView = videoPlayer
            videoTextureView.setPlayerViewCallback(this@MyOneKeyVideoPlayActivity)

            // The task's result is the video address and its image is the cover shown before
            // playback.
            val model = VideoRenderListener()
            //模型数据
            model.videoUrl = mOneKeyVideoTaskBean!!.result
            model.coverUrl = mOneKeyVideoTaskBean!!.image
            videoTextureView.playVideo(model)
        }
    }

    fun showVideoContent() {
        // A null copy text is shown as an empty string.
        contentPopup.setVideoContentData(mOneKeyVideoTaskBean!!.copyWriting ?: "")
        XPopup.Builder(this)
            .hasShadowBg(false)
            .asCustom(contentPopup)
            .show()
    }


    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> {
                finish()
            }

            R.id.del_video -> {
                showDeleteConfirm()
            }

            R.id.video_content -> {
                showVideoContent()
            }

            R.id.save_video -> {
                requestDownloadVideoPermission()
            }

        }
    }

    override fun onPlayStart() {
    }

    override fun onPlayPause() {
    }

    override fun onPlayEnd() {

    }

    override fun onError(code: Int) {
    }

    override fun onFullScreenChanged() {
    }

    override fun onWindowChanged() {
    }

    override fun onPlayerClose() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources when the page is destroyed.
        mBinding.videoPlayer.release()
    }

    /**
     * Reading this property is what hides the group; the change is posted to the view's queue
     * rather than applied at once.
     */
    private val Group.hideGroup: Unit
        get() {
            post {
                setVisible(false)
            }
        }

    private val Group.showGroup: Unit
        get() {
            post {
                setVisible(true)
            }
        }

    /**
     * Leaving fullscreen hides the fullscreen-only group and brings the system bars back.
     */
    override fun showStatusBar() {
        mBinding.fullScreenGroup.hideGroup
        ImmersionBar.with(this@MyOneKeyVideoPlayActivity, false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
    }

    /**
     * Entering fullscreen shows the fullscreen-only group and hides the system bars.
     */
    override fun hideStatusBar() {
        mBinding.fullScreenGroup.showGroup
        ImmersionBar.with(this@MyOneKeyVideoPlayActivity, false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause to the player so playback follows the activity lifecycle.
        mBinding.videoPlayer.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onActivityResume()
    }
}
