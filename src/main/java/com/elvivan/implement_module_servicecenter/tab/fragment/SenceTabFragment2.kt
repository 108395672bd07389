/*
 * Hosts a scene's whole category list on one routed sub-page inside a non-swipeable pager, with no
 * tab bar. loadData asks the presenter for categories while tabList is empty, and the presenter
 * answers through showCategories, which builds that single page once a non-empty list arrives. The
 * scene id comes from the "sence_id" route argument and is passed both to the presenter and into
 * the page bundle.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.FragmentSenceTab2Binding
import com.elvivan.implement_module_servicecenter.widget.dialog.ChangeFaceScrollGuideXPopup
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import contract.SceneCategoryDataContract
import dagger.hilt.android.AndroidEntryPoint
import resources.ColorResolver
import app.navigation.RouteNavigator
import me.charity.core.adapter.InnerPagerState2Adapter
import app.servicecenter.material.SceneCategoryDataPresenter

@AndroidEntryPoint
@Route(path = "/servicecenter/tab/SenceTabFragment2")
class SenceTabFragment2 : Hilt_SenceTabFragment2<FragmentSenceTab2Binding,
        SceneCategoryDataContract.View, SceneCategoryDataPresenter>(), SceneCategoryDataContract.View {

    @JvmField
    @Autowired(name = "sence_id")
    var mSenceId: String? = null

    /**
     * Categories last accepted. This stays empty until a non-empty list reaches showCategories, so
     * loadData requests again on each call until then.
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
    }

    var selectedTab = 0 // 0表示第一个Tab，1表示第二个Tab

    //弹窗
    fun showScrollGuidePopup() {

        // The guide can only be closed from inside itself: back presses and outside taps are
        // disabled, and it is destroyed once dismissed.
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


    override fun loadData() {
        // A null scene id is sent as an empty string. After a list has been accepted, further
        // calls do not reload.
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
        // An empty result changes nothing, so tabList stays empty and a later loadData can request
        // again.
        if (sencegroup.isNotEmpty()) {
            tabList = sencegroup
            mBinding.run {
                // This local page list shadows the tabList field inside run. With tabCount 1, one
                // page is built.
                val tabList = mutableListOf<Fragment>()
                val tabCount = 1

                for (i in 0 until tabCount) {
                    // The single page gets the full category list rather than one category's
                    // children, plus the scene id. No collection id is passed.
                    val bundle = bundleOf(
                        "tabList" to sencegroup,
                        "sence_id" to mSenceId
                    )
                    val fragment = RouteNavigator.getFragment(
                        this@SenceTabFragment2,
                        "/servicecenter/tab/SenceTabSubFragment",
                        bundle
                    )
                    tabList.add(fragment)
                }

                viewPager.apply {
                    // Swiping is off, and offscreenPageLimit equals the page count of 1.
                    isUserInputEnabled = false
                    val pagerAdapter: InnerPagerState2Adapter =
                        InnerPagerState2Adapter(this@SenceTabFragment2).apply {
                            setFragments(tabList)
                        }
                    adapter = pagerAdapter
                    offscreenPageLimit = tabList.size
                }
            }
        }
    }
}
