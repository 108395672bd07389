/*
 * Shows a tab strip over a horizontally swiping pager of video list pages, plus four shortcut
 * buttons above them. When loadData runs and the tab strip is still empty, it asks the presenter
 * for tabs. The presenter answers through showTabs, which builds one routed list page per TabBean
 * and binds the pager and the tab strip to the same titles. Button clicks either open another
 * screen by route, collapse the top area or switch the host activity to another bottom tab.
 */
package com.ai.chat.video

import aspect.ClickGuard
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ai.chat.R
import com.ai.chat.bean.TabBean
import com.ai.chat.databinding.FragmentAiVideoBinding
import com.ai.chat.main.activity.MainActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import app.contract.TabContract.View as TabView
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.adapter.InnerPagerState2Adapter
import app.creation.TabListPresenter
import app.navigation.RouteNavigator
import java.util.ArrayList

@AndroidEntryPoint
@Route(path = "/chat/video/AiVideoFragment")
class AiVideoFragment : Hilt_AiVideoFragment<FragmentAiVideoBinding, TabView, TabListPresenter>(),
    TabView {


    /**
     * An empty result is ignored, so any pager already built stays as it is; only a non-empty list
     * rebuilds the tabs.
     */
    override fun showTabs(tabBeanList: List<TabBean>) {
        if (tabBeanList.isNotEmpty()) {
            initTabs(tabBeanList)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
    }

    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            R.id.my_one_key_video -> {
                RouteNavigator.navigate("/chat/mine/OneKeyVideoManageActivity")
            }

            R.id.one_key_video -> {
                //点击自动折叠顶部区域
                mBinding.appBarLayout.setExpanded(false)
            }

            R.id.pic_one_key_video -> {
                //选中图片视频
                (requireActivity() as MainActivity).selectTabByNavigationId("tab_ai_painting")
            }

            R.id.one_key_video_pro -> {
                RouteNavigator.navigate("/chat/creation/OneKeyVideoProActivity")
            }
        }


    }

    /**
     * Titles and fragments are filled in the same loop order, so tab i always matches page i; with
     * three beans there are three titles and three pages.
     */
    private fun initTabs(list: List<TabBean>) {
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        for (bean in list) {
            titles.add(bean.name)
            // Each page is created through ARouter from its route, and the bean's id goes along as
            // the "tabId" argument that the list page reads.
            val list =
                ARouter.getInstance().build("/chat/video/AiVideoListFragment").apply {
                    withString("tabId", bean.id)
                }.navigation() as Fragment
            fragments.add(list)
        }
        mBinding.viewPager2.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = InnerPagerState2Adapter(this@AiVideoFragment).apply {
                setFragments(fragments)
            }
            // Setting the limit to the page count keeps every built page alive while swiping, so
            // no list page is destroyed and reloaded.
            offscreenPageLimit = fragments.size
        }
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager2, titles)
    }


    override fun loadData() {
        super.loadData()
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            init()
        }
        // Checking tabCount stops a repeated loadData from fetching the tabs again once the strip
        // already holds them.
        if (mBinding.slidingTabLayout.tabCount == 0) {
            presenter.loadTabs()
        }
    }

    override fun initView() {
        super.initView()
        mBinding.apply {
            // These four views are the ones handled in onClick.
            setOnClickListener(myOneKeyVideo, oneKeyVideo, oneKeyVideoPro, picOneKeyVideo)
        }
    }
}
