/*
 * Shows a tab strip over a ViewPager2 whose pages are list fragments, one per tab that the
 * presenter returns. On each visibility the status bar is set to dark font, and the presenter's
 * loadTabs is called only while the tab layout still has no tabs. The result arrives in
 * onTabsLoaded, which builds the pager only for a non-empty list. Each page is created through
 * ARouter with its tab's id as the "tabId" argument. The two header views send their clicks to
 * onClick.
 */
package com.ai.chat.creation.fragment

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import aspect.ClickGuard
import app.video.contract.TabListContract as SceneTabContract
import app.chat.onekeyvideo.SceneTabPresenter
import app.navigation.RouteNavigator
import app.toast.ToastUtils2

import com.ai.chat.R
import com.ai.chat.bean.TabBean
import com.ai.chat.databinding.FragmentAiCreationBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import me.charity.core.adapter.InnerPagerState2Adapter

@AndroidEntryPoint
@Route(path = "/chat/creation/AiCreationFragment")
class AiCreationFragment : Hilt_AiCreationFragment<FragmentAiCreationBinding, SceneTabContract.TabListView, SceneTabPresenter>(), SceneTabContract.TabListView {

    /**
     * An empty list leaves the pager untouched, so the tab count stays zero and the next onVisible
     * asks for tabs again.
     */
    override fun onTabsLoaded(tabBeanList: List<TabBean>) {
        if (tabBeanList.isNotEmpty()) {
            setupViewPager(tabBeanList)
        }
    }

    override fun onVisible() {
        super.onVisible()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        // Load tabs only if they haven't been loaded for this fragment instance.
        if (mBinding.slidingTabLayout.tabCount == 0) {
            mPresenter.loadTabs()
        }
    }

    override fun initView() {
        super.initView()
        // Both views use this fragment as their listener, so onClick tells them apart by view id.
        setOnClickListener(mBinding.myOneKeyVideo, mBinding.myCreation)
    }

    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            R.id.my_creation -> {
                ToastUtils2.showShort("2333")
            }

            R.id.my_one_key_video -> {
                 RouteNavigator.navigate( "/chat/mine/OneKeyVideoManageActivity")
            }
        }
    }

    /**
     * Titles and fragments are filled in the same loop, so index i of each list belongs to
     * tabBeanList[i]; for example, three tabs give three titles and three pages in the same order.
     */
    fun setupViewPager(tabBeanList: List<TabBean>) {
        val tabTitles = mutableListOf<String>()
        val fragments: MutableList<Fragment> = ArrayList()
        for (item in tabBeanList) {
            tabTitles.add(item.name)
            // Each call builds a new list fragment that carries only the tab id, and the result is
            // cast to Fragment for the adapter.
            fragments.add(ARouter.getInstance().build("/chat/creation/AiCreationListFragment")
                .withString("tabId", item.id).navigation() as Fragment)
        }

        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val adapter = InnerPagerState2Adapter(this)
        adapter.setFragments(fragments)
        mBinding.viewPager.adapter = adapter;
        // The limit equals the page count (3 for three tabs), so every page is kept created
        // off-screen, not just its neighbours.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        // This runs after the adapter is attached, and tabTitles supplies one label per page in
        // pager order.
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager, tabTitles)
    }
}
