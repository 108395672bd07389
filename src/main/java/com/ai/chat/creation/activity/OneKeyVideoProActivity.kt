/*
 * Runs a three-step wizard for building a video in a ViewPager2 with swiping turned off: page 0
 * takes the article, page 1 the storyboard and page 2 the dubbing, music, style and size choices.
 * Every page fragment gets the same `callbacks` object, which keeps the shared state
 * (`articleParagraphs`, the two auto flags and `serverParam`) and moves the pager between pages.
 * The storyboard step fills the text and image fields of `serverParam`, and the last step fills
 * the rest and sends the request through the presenter. The result comes back through
 * `onServerUrl`, which restarts the task service with the new task id and opens the manage screen.
 */
package com.ai.chat.creation.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoProServerParamBean
import com.ai.chat.bean.VideoIllustrationBean
import com.ai.chat.creation.fragment.ChoiceParamFragment
import com.ai.chat.creation.fragment.ContentStoryboardFragment
import com.ai.chat.creation.fragment.EnterArticleFragment
import com.ai.chat.databinding.ActivityOneKeyVideoProBinding
import com.ai.chat.popup.AiChatMessagePopup
import com.ai.chat.popup.AiChatWarningPopup
import com.ai.chat.service.OneKeyVideoTaskService
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ServiceUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import app.config.SwitchConfigManager
import app.video.contract.VideoProCallbacks as OneKeyVideoProContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.adapter.InnerPagerState2Adapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import app.chat.AiChatSettings
import app.speech.TextSplitter
import app.navigation.RouteNavigator
import viewext.setVisible
import viewmodel.OneKeyVideoProViewModel

/**
 * 一键视频Pro页面
 */
@AndroidEntryPoint
@Route(path = "/chat/creation/OneKeyVideoProActivity")
class OneKeyVideoProActivity : Hilt_OneKeyVideoProActivity<ActivityOneKeyVideoProBinding, OneKeyVideoProContract.ProServerUrlListener, OneKeyVideoProViewModel>(),
    OneKeyVideoProContract.ProServerUrlListener {
    /** 自动视频配图？ */
    private var autoVideoPicEnabled = false
    /** 是否自动配文 */
    private var autoArticleEnabled = false

    /** 跳出提示框 */
    private val exitPopup by lazy {
        AiChatMessagePopup(this).apply {
            setMessageTitle("确认要离开吗？")
            setMessageContent("已编辑的内容将不会保存！")
            setLeftContent("狠心离开")
            setRightContent("留下")

            // Only the left button ("狠心离开") finishes the activity; the right button does not call
            // finish.
            setOnMessageClickListener { isRight: Boolean -> if (!isRight) finish() }
        }
    }
    /** 第二页：编辑内容获取视频分镜的Fragment */
    private val storyboardFragment by lazy { ContentStoryboardFragment.getInstance(callbacks) }
    /** 第三页：选择参数的Fragment */
    private val paramFragment by lazy { ChoiceParamFragment.newInstance(callbacks) }
    /** 文章分段列表 */
    private val articleParagraphs = mutableListOf<String>()

    /** 服务端收集请求参数 */
    private var serverParam = OneKeyVideoProServerParamBean()

    /**
     * Returns the opposite of the base class default, so this page does not use the base title bar
     * and uses its own `titleLayout`.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The secure flag blocks screenshots and screen recording, except when debug mode or the
        // record-screen switch is on.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            // 禁止截屏和录屏
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }

        showWarningIfNeeded()
        initView()
    }

    private fun showWarningIfNeeded() {
        // The warning shows once: the setting is cleared in onShow, so if the popup never reaches
        // onShow it will show again next time.
        if (!AiChatSettings.isShowAiChatWarningPopup) return

        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(poView: BasePopupView?) {
                    super.onShow(poView)
                    AiChatSettings.isShowAiChatWarningPopup = false
                }
            })
            .asCustom(AiChatWarningPopup(this))
            .show()
    }


    private fun initView() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back moves one page at a time. For example, on page 2 it goes to page 1, and
                // only on page 0 does it ask to leave.
                val currentItem = mBinding.viewPager.currentItem

                if (currentItem == 0) {
                    showExitPopup()
                } else {
                    mBinding.viewPager.currentItem = currentItem - 1
                }
            }
        })

        mBinding.run {
            addOnClickListener(pageBack, pageFinish)
        }

        val fragments: MutableList<Fragment> = mutableListOf()
        fragments.add(EnterArticleFragment.newInstance(callbacks))
        fragments.add(storyboardFragment)
        fragments.add(paramFragment)

        mBinding.viewPager.let { vp2 ->
            vp2.isUserInputEnabled = false
            val adapter = InnerPagerState2Adapter(this)
            adapter.setFragments(fragments)
            vp2.adapter = adapter
            // With the limit set to the page count (3), all three fragments stay alive, so their
            // input is kept when the user goes back.
            vp2.offscreenPageLimit = fragments.size

            vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Each step label and its node are marked selected only for their own position,
                // and `pageBack` is shown only on the first page.
                override fun onPageSelected(position: Int) {
                    mBinding.run {
                        stepEnterArticle.isSelected = position == 0
                        stepEnterArticleNode.isSelected = position == 0
                        stepContentStoryboard.isSelected = position == 1
                        stepContentStoryboardNode.isSelected = position == 1
                        stepChoiceParam.isSelected = position == 2
                        stepChoiceParamNode.isSelected = position == 2

                        pageBack.setVisible(position == 0)
                    }
                }
            })
        }
    }

    @ClickGuard
    override fun onClick(view: View) {
        when (view.id) {
            // Goes through the dispatcher so the on-screen back button uses the same page-by-page
            // logic as the system back key.
            R.id.page_back -> onBackPressedDispatcher.onBackPressed()
            R.id.page_finish -> showExitPopup()
        }
    }

    /**
     * Each call builds a new XPopup builder around the same lazily created `exitPopup` instance.
     */
    private fun showExitPopup() {
        XPopup.Builder(this)
            .asCustom(exitPopup)
            .show()
    }

    val callbacks: StoryboardCallbacks = object : StoryboardCallbacks {
        override fun isAutoVideoPicEnabled(): Boolean = autoVideoPicEnabled

        override fun isAutoArticleEnabled(): Boolean = autoArticleEnabled

        // Saves the auto-picture choice for `isAutoVideoPicEnabled`, writes the flag as 1 or 0
        // with the storyboard text and image list into `serverParam`, then moves to page 2 and
        // refreshes the parameter page's groups.
        override fun onStoryboardConfirmed(
            isAutoVideoPic: Boolean,
            contentStoryboard: String,
            contentStoryboardServerBeanList: List<VideoIllustrationBean>
        ) {
            autoVideoPicEnabled = isAutoVideoPic
            serverParam.apply {
                autoVideoPicFlag = if (isAutoVideoPic) 1 else 0
                copyWriting = contentStoryboard
                subtitleImageGroup = contentStoryboardServerBeanList
            }

            mBinding.viewPager.currentItem = 2
            paramFragment.updateGroupVisibility()
        }

        // Returns the live mutable list, so a caller holding it sees later changes made by
        // `setArticleContent`.
        override fun getArticleParagraphs(): List<String> = articleParagraphs

        // Replaces the whole paragraph list with the pieces `TextSplitter` cuts from the new text,
        // so paragraphs from an earlier article never stay behind.
        override fun setArticleContent(articleContent: String) {
            articleParagraphs.let {
                it.clear()
                it.addAll(TextSplitter.splitSpeechText(articleContent, false))
            }
        }

        // Changing the article mode goes to the storyboard page and clears its storyboards, so no
        // storyboard from the old mode is kept.
        override fun onArticleModeChanged(isAutoArticle: Boolean) {
            autoArticleEnabled = isAutoArticle

            mBinding.viewPager.currentItem = 1
            storyboardFragment.resetStoryboards()
        }

        override fun onMusicAndStyleSelected(
            dubbingId: String,
            bgmId: String,
            drawModelId: String,
            videoFrameSize: String
        ) {
            // These four fields complete the `serverParam` that `onStoryboardConfirmed` began.
            // Both write to the same object, so values from a confirmed storyboard are still there
            // when this runs.
            serverParam.apply {
                this.dubbingId = dubbingId
                this.musicId = bgmId
                this.paintingTemplateId = drawModelId
                this.size = videoFrameSize
            }

            // Passes the activity as the `ProServerUrlListener`, so a successful request ends in
            // `onServerUrl` below.
            presenter.requestProServer(this@OneKeyVideoProActivity, serverParam)
        }
    }

    override fun onServerUrl(taskId: String) {
        // A service left running from an earlier task is stopped first, so only the new task id is
        // started.
        ServiceUtils.isServiceRunning(OneKeyVideoTaskService::class.java).let {
            if (it) ServiceUtils.stopService(OneKeyVideoTaskService::class.java)
        }
        // The service is started even when the running check returns false; the check only decides
        // whether ServiceUtils.stopService runs first.
        OneKeyVideoTaskService.start(this, taskId)

        // Opens the manage screen without finishing this activity.
        RouteNavigator.navigate("/chat/mine/OneKeyVideoManageActivity")
    }

    /**
     * The contract that the three page fragments use to read and change the activity's shared
     * wizard state and to move between pages.
     */
    interface StoryboardCallbacks {
        /** 自动视频配图？ */
        fun isAutoVideoPicEnabled(): Boolean
        fun onStoryboardConfirmed(
            isAutoVideoPic: Boolean,
            contentStoryboard: String,
            contentStoryboardServerBeanList: List<VideoIllustrationBean>
        )

        /** 文章分段列表 */
        fun getArticleParagraphs(): List<String>
        fun setArticleContent(articleContent: String)
        /** 是否自动配文 */
        fun isAutoArticleEnabled(): Boolean
        fun onArticleModeChanged(isAutoArticle: Boolean)

        /**
         * @param dubbingId 配音
         * @param bgmId 背景音乐
         * @param drawModelId 画风
         * @param videoFrameSize 视频尺寸
         */
        fun onMusicAndStyleSelected(
            dubbingId: String,
            bgmId: String,
            drawModelId: String,
            videoFrameSize: String
        )
    }
}
