/*
 * Shows a sequence of guide pages and then moves the user on to the next screen. Each page is a
 * fragment in a ViewPager2, with a horizontal indicator list beside it. Page changes, button
 * clicks, the back key and a countdown all go through startNextActivity or a page change.
 * startNextActivity stores a pending bean and then calls requestGuideScene, which picks the
 * destination from a switch and a scene request. The countdown restarts on every selected page, so
 * with auto-skip on it keeps stepping through the pages.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity

import aspect.ClickGuard
import common.AgreeAnimatorFactory
import config.LaunchConfigHelper
import app.config.SwitchConfigManager
import app.navigation.RouteNavigator
import imageloader.loadImage
import viewext.setVisible
import rxhttp.wrapper.param.RxHttp as ApiRequests
import app.servicecenter.ServiceCenterHelper
import app.settings.AppSettings
import app.user.UserInfoManager

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityGuidePageBinding
import com.elvivan.implement_module_servicecenter.entrance.adapter.GuideIndicatorAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.rxjava.rxlife.life

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.frame.decoration.SpacesItemDecoration

/**
 *Description: 欢迎引导页
 */
@Route(path = "/servicecenter/entrance/GuidePageActivity")
@AndroidEntryPoint
class GuidePageActivity : Hilt_GuidePageActivity<ActivityGuidePageBinding>() {

    private var reloadingBeans: MutableList<ReloadingBean>? = null
    private val fragments = mutableListOf<Fragment>()
    @Inject
    lateinit var mGuideIndicatorAdapter: GuideIndicatorAdapter
    
    /**
     * 欢迎页倒计时，跳转下一页使用
     */
    private val countDownTimer by lazy {
        // Total time is the configured seconds times 1000 with a tick every second, so 5 seconds
        // gives 5000 ms. The timer is lazy, so it is built only on first use.
        CountDownTimer(lifecycle, SwitchConfigManager.getGuideAutoSkipSec() * 1000L, 1000L).apply {
            setOnCountDownListener(CountDownFinishListener(this@GuidePageActivity))
        }
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return super.isCreateBaseTitleBar().not()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window unless debug mode or
        // screen recording is switched on.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
        // The list comes from the launching intent. With no pages, the user goes straight to the
        // app-key route and this activity is finished.
        reloadingBeans = intent.getSerializableExtra("guidePageList") as MutableList<ReloadingBean>?
        if (reloadingBeans.isNullOrEmpty()) {
            RouteNavigator.navigate(
                this,
                ServiceCenterHelper.getServiceCenter(this)!!.getAppKey(),
                finishCurrent = true
            )
        } else {
            initView()
        }
    }


    fun initView() {
        // Safe to index here only because onCreate calls this only for a non-empty list. The first
        // indicator item starts checked.
        reloadingBeans!![0].checked = true
        mBinding.run {
            //设置按钮和指示器监听
            addOnClickListener(nextStep, startLearn, startUse, skipGuidePage)
            //指示器初始化
            with(guideIndicator) {
                adapter = mGuideIndicatorAdapter
                layoutManager = LinearLayoutManager(this@GuidePageActivity, RecyclerView.HORIZONTAL, false)
                SpacesItemDecoration(this@GuidePageActivity, 0).run {
                    setParam(me.charity.core.R.color.transparent, me.charity.core.R.dimen.dp_6)
                    addItemDecoration(this)
                }
                mGuideIndicatorAdapter.setList(reloadingBeans)
            }
            //fragment初始化
            for (item in reloadingBeans!!) {
                fragments.add(
                    RouteNavigator.getFragment(
                        this@GuidePageActivity,
                        "/servicecenter/entrance/GuidePageFragment",
                        bundleOf("guidePageBean" to item)
                    )
                )
            }
            with(guideViewPager) {
                // The pager does not save or restore its own state, since the fragments are
                // rebuilt from the intent on every create.
                isSaveEnabled = false
                isUserInputEnabled = true
                adapter = InnerPagerState2Adapter(this@GuidePageActivity).apply {
                    setFragments(fragments)
                }
                // All pages are kept alive at once rather than only the neighbours of the current
                // page.
                offscreenPageLimit = fragments.size
            }
            // On the last page, a drag that ends in IDLE without passing through SETTLING means
            // the user pulled past the end, so the guide is left. A swipe back to the previous
            // page settles first, which clears the flag.
            var isDragging = false
            guideViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    if (guideViewPager.getCurrentItem() == fragments.size - 1) {
                        when (state) {
                            ViewPager2.SCROLL_STATE_DRAGGING -> isDragging = true//拖动开始
                            ViewPager2.SCROLL_STATE_SETTLING -> isDragging = false//惯性滑动
                            ViewPager2.SCROLL_STATE_IDLE -> if (isDragging) {
                                startNextActivity()
                            }
                        }
                    }
                }

                // Each page change restarts the countdown from full, so only time spent still on
                // one page counts.
                override fun onPageSelected(position: Int) {
                    trackPageShown(position)
                    //倒计时时长大于0时，重新开始倒计时
                    if (SwitchConfigManager.getGuideAutoSkipSec() > 0) {
                        countDownTimer.run {
                            cancel()
                            start()
                        }
                    }
                }
            })
        }.let {
            // Reports and styles the first page once setup is done.
            trackPageShown(0)
        }
    }

    /**
     * 倒计时结束：最后一页时进入下一步，否则翻到下一页
     */
    fun advanceOnCountdownEnd() {
        val pager = mBinding.guideViewPager
        if (pager.currentItem == fragments.size - 1) {
            if (SwitchConfigManager.isAutoJumpEnabled()) {
                startNextActivity()
            }
        } else {
            pager.setCurrentItem(pager.currentItem + 1)
        }
    }

    /**
     * 引导页展示埋点，page 从 1 开始
     */
    private fun trackPageShown(pageIndex: Int) {
        // The reported page number is one-based, so index 0 is sent as page 1.
        ServiceCenterHelper.getMobClickAgentService(this)?.onEventObject(
            this,
            "guide_page.show",
            mutableMapOf(
                "page" to pageIndex + 1
            )
        )
        mBinding.run {
            // The image uses pageIndex, but the indicator and buttons below use the pager's
            // currentItem.
            guideTitleImage.loadImage(reloadingBeans!![pageIndex].coverImage)
            mGuideIndicatorAdapter.select(guideViewPager.currentItem)
            with(startUse) {
                // start_use shows only on the last page, and next_step shows on every page except
                // the last.
                setVisible(guideViewPager.currentItem == fragments.size - 1)

                //start use引导点击动画
                post {
                    // Posted so the animation starts after the button has its new visibility and
                    // layout.
                    AgreeAnimatorFactory.startAnimator(startUse)
                }
            }
            nextStep.setVisible(guideViewPager.currentItem != fragments.size - 1)
        }
    }

    @ClickGuard
    private fun startNextActivity(homeFunctionBean: ReloadingBean? = null, isSkipClick: Boolean = false) {
        // Every caller except start_learn passes null, which clears any earlier pending bean.
        AppSettings.pendingBean = homeFunctionBean
        requestGuideScene()
    }

    fun requestGuideScene() {
        // With scene jumping off, launch config is set up and the guide simply closes.
        if (!SwitchConfigManager.isSceneJumpEnabled()) {
            LaunchConfigHelper.setup(this)
            finish()
            return
        }
        LaunchConfigHelper.applyMode(this, LaunchConfigHelper.getDefaultMode())
        // The request is tied to this activity's lifecycle. A network error also just finishes the
        // activity.
        ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1028")
            .asList(ReloadingBean::class.java)
            .life(this)
            .subscribe(
                {
                    // Order matters: an empty route in the first item sends even a logged-in user
                    // to the app-key route. The route is used only for users who are not logged
                    // in. An empty list finishes the activity.
                    when {
                        it.isNullOrEmpty() -> finish()
                        it[0].realRoutePath.isNullOrEmpty() -> {
                            RouteNavigator.navigate(
                                this,
                                ServiceCenterHelper.getServiceCenter(this)!!.getAppKey(),
                                bundleOf(
                                    "orderFrom" to "guide_page",
                                    "isStartFromGuide" to true
                                ),
                                true
                            )
                        }
                        UserInfoManager.isLoggedIn() -> finish()
                        else -> {
                            it[0].jumpToAnyWhereWithRoute(
                                this,
                                bundleOf(
                                    "orderFrom" to "guide_page",
                                    "isStartFromGuide" to true
                                ),
                                true
                            )
                        }
                    }
                },
                {
                    finish()
                }
            )
    }

    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            //开始学习
            R.id.start_learn -> {
                // Passes the bean of the page currently shown as the pending bean.
                startNextActivity(reloadingBeans!![mBinding.guideViewPager.currentItem])
            }
            //下一步，显示下页
            R.id.next_step -> {
                // Moves one page forward and reports the new current page. Moving the page also
                // triggers onPageSelected.
                mBinding.guideViewPager.setCurrentItem(mBinding.guideViewPager.currentItem + 1)
                trackPageShown(mBinding.guideViewPager.currentItem)
            }
            //跳过引导页
            R.id.skip_guide_page -> {
                startNextActivity(isSkipClick = true)
            }
            //开始使用
            R.id.start_use -> startNextActivity()
        }
    }

    /** 返回 */
    override fun onBackPressed() {
        // Back does not just close the guide. It leaves the same way as start_use.
        startNextActivity()
    }


    override fun onDestroy() {
        super.onDestroy()
        // If the timer was never used, reading it here creates it through lazy before cancelling
        // it.
        countDownTimer.cancel()
    }

}
