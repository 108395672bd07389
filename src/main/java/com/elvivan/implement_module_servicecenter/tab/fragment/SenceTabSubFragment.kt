/*
 * Shows a scene's categories as a tab strip with one pager page per category, plus a horizontal
 * list of collection items and a hot-search banner. Routed arguments supply the scene id, an
 * optional ready-made tab list and a collection id. When the tab list is present the pages are
 * built in initView; otherwise loadData asks the presenter, and showSenceTabs uses the id carried
 * by each result to fill either the pager or the collection list. A sticky event stores a wanted
 * tab id in pendingTabId, and scheduleScrollToSelectedTab selects that tab once the tab list holds
 * it. Clicks open a tab-picker popup, the full collection list or the search screen.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import com.lxj.xpopup.XPopup
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aspect.ClickGuard
import config.DataCache
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.HotSearchBean
import com.elvivan.implement_module_servicecenter.databinding.FragmentSenceTabSubBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.HotSearchBannerAdapter
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingSpecialAdapter
import com.elvivan.implement_module_servicecenter.widget.dialog.MoreTabSelectXPopup
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.zhpan.bannerview.BannerViewPager
import contract.SenceCategoryListContract
import app.navigation.RouteNavigator
import resources.ColorResolver
import viewext.setGone
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.servicecenter.material.SceneCategoryListPresenter
import app.toast.ToastUtils2
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/servicecenter/tab/SenceTabSubFragment")
class SenceTabSubFragment :
    Hilt_SenceTabSubFragment<FragmentSenceTabSubBinding, SenceCategoryListContract.View, SceneCategoryListPresenter>(), SenceCategoryListContract.View {

    /**
     * Filled from the "sence_id" argument; it is both the id whose tabs are requested and the id
     * handed to every tab page.
     */
    @JvmField
    @Autowired(name = "sence_id")
    var mSenceID: String? = null

    /**
     * When this arrives non-empty, initView builds the pages at once and loadData skips the tab
     * request; showSenceTabs replaces it with a copy of a non-empty result.
     */
    @JvmField
    @Autowired(name = "tabList")
    var mReloadingTabList: ArrayList<SenceCategroyBean>? = null

    /**
     * Categories loaded for this id fill the horizontal collection list, not the tabs.
     */
    @JvmField
    @Autowired(name = "collectionSence_id")
    var mCollectionSenceId: String? = null

    @Inject
    lateinit var mReloadingSpecialAdapter: ReloadingSpecialAdapter

    lateinit var mBannerViewPager: BannerViewPager<HotSearchBean>

    /**
     * Zero means no tab is waiting to be selected.
     */
    private var pendingTabId: Long = 0L

    /**
     * Built on the first show and reused afterwards, so its tab data is set only once.
     */
    private var moreTabPopup: MoreTabSelectXPopup? = null

    private fun showMoreTabPopup() {
        // Picking a tab in the popup moves the tab strip to the same position.
        val popup = moreTabPopup ?: MoreTabSelectXPopup(requireActivity()).also { xPopup ->
            xPopup.setTabData(mBinding.tabLayout.tabList)
            xPopup.setOnTabSelectedChangedListener { position ->
                mBinding.tabLayout.setCurrentTab(position, false)
            }
            moreTabPopup = xPopup
        }
        // Each time the popup opens, its highlight is synced with the strip's current tab.
        popup.setSelectedTab(mBinding.tabLayout.currentTab)
        XPopup.Builder(requireActivity())
            .popupPosition(com.lxj.xpopup.enums.PopupPosition.Bottom)
            .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScrollAlphaFromTop)
            .atView(mBinding.tabLayout)
            .asCustom(popup)
            .show()
    }

    override fun initView() {
        val clickableViews = arrayOf(mBinding.tabMore, mBinding.collectionMore, mBinding.searchView)
        mBinding.searchIcon.imageTintList = ColorStateList.valueOf(
            ColorResolver.getColor(this, com.elvivan.module.skin.R.color.c_reloading_search_icon_color)
        )
        // All three views route to onClick.
        setOnClickListener(*clickableViews)
        mBannerViewPager = mBinding.root.findViewById(R.id.banner_view_pager)
        mBannerViewPager.apply {
            SYqqxMMSSM(true)
            SJxS9q(true)
            SJ9Mxx(1)
            YYxSY9YMx(false)
            MJS99MMqqS(2000)
            qJxJS9qxM(1000)
            MJSJ9(8)
            YJSJqM9(0)
            YqqJ9J(0)
            setLifecycleRegistry(lifecycle)
            setAdapter(HotSearchBannerAdapter())
            create()
        }
        // getItem may give null, which startSpecialDetailsActivity handles with a toast.
        mReloadingSpecialAdapter.setOnItemClickListener { _, _, position ->
            startSpecialDetailsActivity(mReloadingSpecialAdapter.getItem(position))
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.adapter = mReloadingSpecialAdapter
        val itemDecoration = SpacesItemDecoration(requireContext(), 0)
        itemDecoration.setParam(
            R.color.transparent,
            me.charity.core.R.dimen.dp_12,
            me.charity.core.R.dimen.dp_12,
            me.charity.core.R.dimen.dp_12
        )
        mBinding.recyclerView.addItemDecoration(itemDecoration)
        val senceList = mReloadingTabList
        if (!senceList.isNullOrEmpty()) {
            // The "more" button is hidden while all tabs fit on screen
            mBinding.tabMore.setGone(senceList.size <= 4)
            populateTabPages(senceList)
            // Catches a sticky tab request that arrived before the pages existed.
            scheduleScrollToSelectedTab()
        }
    }

    override fun loadData() {
        // Tabs are requested only when a scene id exists and no tab list came with the arguments.
        if (mSenceID.isNullOrEmpty().not() && mReloadingTabList.isNullOrEmpty()) {
            mPresenter.loadCategoryList(mSenceID!!)
        }
        // The collection is requested only while the list is still empty, so repeated loads don't
        // refetch it.
        if (mCollectionSenceId.isNullOrEmpty().not() && mReloadingSpecialAdapter.data.isEmpty()) {
            mPresenter.loadCategoryList(mCollectionSenceId!!)
        }
    }

    /**
     * Both presenter requests end here; sence_id is compared with the scene id first, then with
     * the collection id, and a result matching neither is ignored.
     */
    override fun showSenceTabs(
        list: List<SenceCategroyBean>,
        sence_id: String?
    ) {
        if (sence_id == mSenceID) {
            // An empty result leaves any existing pages as they are.
            if (list.isNotEmpty()) {
                mReloadingTabList = ArrayList(list)
                // Uses the same rule as initView: four tabs hide the "more" button, five show it.
                mBinding.tabMore.setGone(mReloadingTabList!!.isNotEmpty() && mReloadingTabList!!.size <= 4)
                populateTabPages(mReloadingTabList!!)
                scheduleScrollToSelectedTab()
            }
        } else if (sence_id == mCollectionSenceId) {
            // The collection section is hidden when the result is empty.
            mBinding.collectionLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            mReloadingSpecialAdapter.setList(list)
        }
    }

    /**
     * Each category becomes one routed page that receives its tabId and the scene id; every call
     * replaces the whole adapter.
     */
    private fun populateTabPages(list: List<SenceCategroyBean>) {
        val fragments = ArrayList<Fragment>()
        for (senceCategroyBean in list) {
            val fragment = RouteNavigator.getFragment(this,
                "/servicecenter/tab/SenceListFragment",
                bundleOf(
                    "tabId" to senceCategroyBean.id,
                    "sence_id" to mSenceID
                )
            )
            fragments.add(fragment)
        }
        val adapter = InnerPagerState2Adapter(this)
        adapter.setFragments(fragments)
        val viewPager = mBinding.viewPager2
        viewPager.adapter = adapter
        // A limit equal to the page count keeps every page alive once created.
        viewPager.offscreenPageLimit = adapter.itemCount
        mBinding.tabLayout.setTextSelectGradient(
            com.elvivan.module.skin.R.color.c_tab_select_text_start_color,
            com.elvivan.module.skin.R.color.c_tab_select_text_end_color
        )
        mBinding.tabLayout.setTextUnSelectColor(com.elvivan.module.skin.R.color.c_tab_unselect_text_color)
        // Titles come from the same list in the same order, so tab i matches page i.
        mBinding.tabLayout.setViewPager(mBinding.viewPager2, DataCache.titlesOf(list))
    }

    override fun stickyMessageEventBusMain(messageEvent: EventBusMessageEvent) {
        // Only "ChangeFace_1" events whose data is a Long are used.
        if (messageEvent.eventCode == "ChangeFace_1" && messageEvent.data is Long) {
            pendingTabId = messageEvent.data as Long
            scheduleScrollToSelectedTab()
        }
    }

    // Selects the tab requested by a sticky event once the tab pages exist
    private fun scheduleScrollToSelectedTab() {
        // The 200 ms delay lets newly set tab pages settle before a tab is selected. Example: with
        // tab ids [5, 9, 12] and pendingTabId 9, indexOfFirst gives 1 and the second tab is
        // selected.
        Handler(Looper.getMainLooper()).postDelayed({
            if (pendingTabId == 0L) {
                return@postDelayed
            }
            val tabList = mReloadingTabList
            if (tabList.isNullOrEmpty()) {
                return@postDelayed
            }
            val position = tabList.indexOfFirst { it.id == pendingTabId }
            if (position == -1) {
                return@postDelayed
            }
            mBinding.tabLayout.setCurrentTab(position)
            // Cleared only after a match, so a request that found no tab is tried again on the
            // next call from initView, showSenceTabs or a later event.
            pendingTabId = 0L
        }, 200L)
    }

    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tab_more -> {
                showMoreTabPopup()
            }

            R.id.collection_more -> {
                // Passes the items currently in the collection adapter to the full list screen.
                RouteNavigator.navigate(this,
                    "/servicecenter/tab/ReloadingSpecialListActivity",
                    bundleOf(
                        "beanList" to mReloadingSpecialAdapter.data
                    )
                )
            }
            R.id.search_view -> {
                RouteNavigator.navigate(this, "/changeFace/reloading/face/ReloadingSearchActivity")
            }
        }
    }

    override fun shouldSkipLoad(): Boolean {
        return !super.shouldSkipLoad()
    }

    @ClickGuard
    private fun startSpecialDetailsActivity(reloadingSpecialBean: SenceCategroyBean?) {
        val senceCategroyBean = reloadingSpecialBean
        // A null item shows a toast instead of navigating.
        if (senceCategroyBean == null) {
            ToastUtils2.show("数据异常，请稍后再试")
            return
        }
        RouteNavigator.navigate(this,
            "/servicecenter/tab/ReloadingSpecialDetailsActivity",
            bundleOf(
                "sp_data" to senceCategroyBean
            )
        )
    }

    /**
     * Static entry points that take the fragment and forward to its onClick and
     * startSpecialDetailsActivity.
     */
    companion object {
        /** Bodies of the click-guarded methods, as the woven closures call them. */
        @JvmStatic
        fun handleClick(fragment: SenceTabSubFragment, v: View, joinPoint: org.aspectj.lang.JoinPoint) {
            fragment.onClick(v)
        }

        @JvmStatic
        fun navigateToSpecialDetails(fragment: SenceTabSubFragment, bean: SenceCategroyBean, joinPoint: org.aspectj.lang.JoinPoint) {
            fragment.startSpecialDetailsActivity(bean)
        }
    }
}
