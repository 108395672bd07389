/*
 * Shows a scene's categories as two pages under a blurred, rounded tab bar. loadData asks the
 * presenter for categories only while tabList is empty. The presenter answers through
 * showCategories, which labels the two tabs, builds one routed sub-page per category and then runs
 * finishTabSetup. Tab clicks and selectTab both write selectedTab and call updatePagerPosition,
 * which restyles the labels and moves the pager only when the page really changes. An event-bus
 * message can hide or show the tab bar.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import aspect.ClickGuard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.FragmentSenceTab1Binding
import com.elvivan.implement_module_servicecenter.widget.dialog.ChangeFaceScrollGuideXPopup
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import contract.SceneCategoryDataContract
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import viewext.setGone
import resources.ColorResolver
import app.navigation.RouteNavigator
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.bean.EventBusMessageEvent
import app.servicecenter.material.SceneCategoryDataPresenter
import app.settings.AppSettings

@AndroidEntryPoint
@Route(path = "/servicecenter/tab/SenceTabFragment1")
class SenceTabFragment1 : Hilt_SenceTabFragment1<FragmentSenceTab1Binding,
        SceneCategoryDataContract.View, SceneCategoryDataPresenter>(), SceneCategoryDataContract.View {

    /**
     * Scene id taken from the "sence_id" route argument by ARouter autowiring. It is sent to the
     * presenter, as an empty string when null, and put into every sub-page bundle.
     */
    @JvmField
    @Autowired(name = "sence_id")
    var mSenceId: String? = null

    /**
     * Categories last accepted. This stays empty until showCategories receives at least two, so
     * loadData requests again on every call until then.
     */
    var tabList: MutableList<SenceCategroyBean> = mutableListOf()

    override fun initView() {
        ImmersionBar.setStatusBarView(this, mBinding.statusBarView)
        mBinding.root.setBackgroundColor(
            ColorResolver.getColor(
                this,
                com.elvivan.module.skin.R.color.c_reloading_fragment_bg
            )
        )

        val blurView = mBinding.tabLayout

        // The tab bar blurs whatever contentLayout draws beneath it. It uses RenderEffect on API
        // 31 (S) and later and RenderScript below that. Each frame is cleared with the window
        // decor background, and the skin overlay colour is laid over a blur of radius 16.
        blurView.setupWith(
            mBinding.contentLayout,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RenderEffectBlur()
            } else {
                RenderScriptBlur(requireContext())
            }
        )
            .setFrameClearDrawable(requireActivity().window.decorView.background)
            .setOverlayColor(
                ColorResolver.getColor(
                    blurView, com.elvivan.module.skin.R.color.c_switch_fragment_tab_bg
                )
            )
            .setBlurRadius(16f)

        // With clipToOutline set, the outline below cuts the blurred content itself to rounded
        // corners, not just the shadow.
        blurView.clipToOutline = true
        blurView.outlineProvider = RoundRectOutlineProvider(blurView)
    }


    // Clips the tab bar to a rounded rectangle
    private class RoundRectOutlineProvider(private val mMaskView: BlurView) :
        ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) {
                return
            }
            // The outline covers the view's full current size, with a corner radius read from the
            // dp_19 dimension and resolved through the tab bar view.
            val width: Int = view.width
            val height: Int = view.height
            outline.setRoundRect(
                0,
                0,
                width,
                height,
                ColorResolver.getDimensionPixel(
                    mMaskView,
                    me.charity.core.R.dimen.dp_19
                ).toFloat()
            )
        }
    }

    /**
     * Collection ids are matched to pages by index: page 0 gets "1019" and page 1 gets "1020". The
     * list must have at least tabCount entries, or showCategories indexes out of range.
     */
    val collectionSenceIds: List<String> = listOf("1019", "1020")

    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        when (messageEvent.eventCode) {
            "ChangeFace_7" -> {
                // Only a Boolean payload is acted on, and it goes straight to setGone on the tab
                // bar. Other payload types and other event codes are ignored.
                val isDark = messageEvent.data
                if (isDark is Boolean) {
                    mBinding.run {
                        tabLayout.setGone(isDark)
                    }
                }
            }

        }
    }

    //弹窗
    fun showScrollGuidePopup() {
        // The guide can only be closed from inside itself, because back presses and outside taps
        // are disabled. It uses a black_50 backdrop and is destroyed once dismissed.
        XPopup.Builder(requireActivity())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .shadowBgColor(
                ColorResolver.getColor(
                    this,
                    R.color.black_50
                )
            )
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                ChangeFaceScrollGuideXPopup(
                    requireActivity()
                )
            )
            .show()
    }

    var selectedTab = 0 // 0表示第一个Tab，1表示第二个Tab

    /**
     * Once showCategories has accepted a list, later calls do not reload.
     */
    override fun loadData() {
        if (tabList?.isEmpty() == true) {
            mPresenter.loadCategoryData(mSenceId.orEmpty())
        }
    }

    override fun shouldSkipLoad(): Boolean {
        var isNeedLoadData: Boolean
        if (super.shouldSkipLoad()) {
            isNeedLoadData = false
        } else {
            isNeedLoadData = true
        }
        return isNeedLoadData
    }

    override fun showCategories(sencegroup: MutableList<SenceCategroyBean>) {
        // With fewer than two categories, the tab bar, the labels and the pager are left untouched
        // and tabList stays empty. Beyond two, only the first two categories are used.
        if (sencegroup.size < 2) {
            return
        } else {
            tabList = sencegroup
            mBinding.run {
                val blurView = tabLayout
                blurView.setGone(false)
                val textContents = listOf<String>(
                    sencegroup[0].name,
                    sencegroup[1].name,
                )
                tab1.text = textContents[0]
                tab2.text = textContents[1]

                // This local page list shadows the tabList field inside run, so tabList from here
                // to the end of the block means the fragments, not the categories.
                val tabList = mutableListOf<Fragment>()
                val tabCount = 2

                for (i in 0 until tabCount) {
                    // Each page gets its category's children, the scene id and its collection id.
                    // For example, page 1 gets sencegroup[1].children and "1020".
                    val bundle = bundleOf(
                        "tabList" to sencegroup[i].children,
                        "sence_id" to mSenceId,
                        "collectionSence_id" to collectionSenceIds[i]
                    )
                    val fragment = RouteNavigator.getFragment(
                        this@SenceTabFragment1,
                        "/servicecenter/tab/SenceTabSubFragment",
                        bundle
                    )
                    tabList.add(fragment)
                }

                viewPager.apply {
                    // Swiping is turned off, so pages change only through the tab labels. An
                    // offscreenPageLimit equal to the page count keeps both pages alive off
                    // screen.
                    isUserInputEnabled = false
                    val pagerAdapter: InnerPagerState2Adapter =
                        InnerPagerState2Adapter(this@SenceTabFragment1).apply {
                            setFragments(tabList)
                        }
                    adapter = pagerAdapter
                    offscreenPageLimit = tabList.size
                }

                finishTabSetup()
            }
        }
    }

    fun finishTabSetup() {
        // The flag is cleared before the popup appears, so the guide shows once for as long as the
        // stored setting stays false.
        if (AppSettings.needScrollGuide()) {
            AppSettings.setNeedScrollGuide(false)
            showScrollGuidePopup()
        }
        // With selectedTab still 0 and the new pager at item 0, this changes nothing. A tab chosen
        // earlier through selectTab is applied here.
        updatePagerPosition()
    }

    fun selectTab(position: Int) {
        selectedTab = position
        updatePagerPosition()
    }

    fun updatePagerPosition() {
        val currentPosition = selectedTab
        // Labels are restyled only on an actual page change. initListener styles them once at
        // start, so tab 0 is bold before any switch. Passing false jumps to the page without a
        // scroll animation.
        if (mBinding.viewPager.currentItem != currentPosition) {
            updateTabStyles()
            mBinding.viewPager.setCurrentItem(currentPosition, false)
        }
    }

    /**
     * Exactly one label is selected and faux-bold when selectedTab is 0 or 1. Any other value
     * leaves both labels plain.
     */
    fun updateTabStyles() {
        mBinding.run {
            tab1.isSelected = selectedTab == 0
            tab1.getPaint().isFakeBoldText = selectedTab == 0

            tab2.isSelected = selectedTab == 1
            tab2.getPaint().isFakeBoldText = selectedTab == 1
        }
    }

    override fun initListener() {
        mBinding.run {
            setOnClickListener(tab1, tab2)
        }
        updateTabStyles()
    }

    @ClickGuard
    override fun onClick(v: View) {
        // An unrecognised view id keeps the current selectedTab.
        when (v.id) {
            R.id.tab_1 -> selectedTab = 0
            R.id.tab_2 -> selectedTab = 1
        }
        updatePagerPosition()
    }

    companion object {
        /** Body of the click-guarded onClick, as the woven closure calls it. */
        @JvmStatic
        fun handleTabClick(fragment: SenceTabFragment1, v: View, joinPoint: org.aspectj.lang.JoinPoint) {
            // Runs the same tab switch as a direct onClick call.
            fragment.onClick(v)
        }
    }
}
