/*
 * Drives the service-center home screen: a skeleton placeholder covers the layout until the
 * presenter delivers banner or function data, which then fills a looping banner and a function
 * grid. The presenter reports back through the View callbacks. showFunctionList picks the grid's
 * layout manager from the first item's styleType, then rewrites every item's type by its position
 * before handing the list to the adapter. The showFaceFunction switch is read once in initView and
 * filters face items from both lists. Taps on either list record a tracking event and then route
 * through the bean itself.
 */
package com.elvivan.implement_module_servicecenter.home

import aspect.ClickGuard
import changeface.provider.getChangeFaceService
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.dylanc.tracker.updateTrackNode
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.gromore.GMInterstitialFullADManager
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.FragmentHomeBinding
import com.elvivan.implement_module_servicecenter.home.adapter.HomeBannerAdapter
import com.elvivan.implement_module_servicecenter.home.adapter.HomeFunctionMultiItemAdapter
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.CustomTrackNode
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.track.MainActivityTrack
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup
import com.elvivan.module.auth.constant.AuthConstant
import com.lxj.xpopup.XPopup
import com.zhpan.bannerview.BannerViewPager
import app.config.SwitchConfigManager
import homecontract.ServiceCenterHomeContract as HomeContract
import dagger.hilt.android.AndroidEntryPoint
import adconfig.AdSenceConfigs
import app.settings.AppSettings
import javax.inject.Inject
import app.servicecenter.home.ServiceCenterHomePresenter
import resources.ColorResolver
import skeleton.SkeletonBuilder
import skeleton.SkeletonScreen
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2

/**
 * @description 首页
 */
@AndroidEntryPoint
@Route(path = "/servicecenter/home/HomeFragment")
class HomeFragment :
    Hilt_HomeFragment<FragmentHomeBinding, HomeContract.View, ServiceCenterHomePresenter>(),
    HomeContract.View {

    //功能列表适配器
    @Inject
    lateinit var mHomeFunctionMultiItemAdapter: HomeFunctionMultiItemAdapter

    /**
     * Built and shown in initView; hidden by the first non-empty banner or function list, so it
     * stays up if both lists arrive empty.
     */
    private lateinit var mSkeleton: SkeletonScreen

    //轮播图
    private lateinit var mBannerViewPager: BannerViewPager<ReloadingBean>

    private var pendingAction = false

    /**
     * Set only by onContentReady; loadData clears it together with pendingAction, so each pair of
     * flags triggers runPendingAction at most once.
     */
    private var contentReady = false

    /**
     * Read once in initView; later lists are filtered by this value even if the remote switch
     * changes afterwards.
     */
    private var showFaceFunction = true

    /**
     * Lazy, so the ad manager is created only the first time showInterstitialAfterFace passes its
     * checks. The listener shows the ad as soon as the full-screen video is cached, and the
     * manager is tied to the fragment lifecycle.
     */
    private val adManager: GMInterstitialFullADManager by lazy {
        GMInterstitialFullADManager().apply {
            bindLifecycle(lifecycle)
            setAdListener(object : GMInterstitialFullADManager.AdListener {
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    this@apply.showCachedAd(requireActivity())
                }
            })
        }
    }

    /** 标记是否为首次 Resume */
    private var isFirstResume = true

    /**
     * Cleared and refilled on every showFunctionList call. It holds the same bean objects the
     * presenter passed in, so their type changes are visible to the caller too.
     */
    private val functionList: MutableList<ReloadingBean> = ArrayList()

    private fun runPendingAction() {
    }

    private fun onLoginChanged() {}

    private fun clearCachedData() {}

    override fun initView() {
        mSkeleton = SkeletonBuilder.bind(mBinding.root)
            .load(R.layout.skeleton_fragment_home)
            .show()

        // Must run before any showBannerList or showFunctionList call, because both filter by this
        // flag.
        showFaceFunction = SwitchConfigManager.isShowFaceFunction()

        // The banner is looked up by id rather than through the binding. The page-click listener
        // indexes the pager's current data, so positions always match the filtered list given to
        // refreshData.
        mBannerViewPager = mBinding.root.findViewById(R.id.banner_view_pager)
        mBannerViewPager
            .setCanLoop(true)
            .setAutoPlay(true)
            .setPageStyle(0)
            .setIndicatorGravity(0)
            .setIndicatorVisibility(true)
            .setIndicatorSlideMode(4)
            .setPageMargin(0)
            .setIndicatorSliderColor(
                ColorResolver.getColor(this, R.color.white_80),
                ColorResolver.getColor(this, R.color.white)
            )
            .setIndicatorSliderWidth(
                ColorResolver.getDimensionPixel(this, me.charity.core.R.dimen.dp_7),
                ColorResolver.getDimensionPixel(this, me.charity.core.R.dimen.dp_7)
            )
            .setIndicatorHeight(ColorResolver.getDimensionPixel(this, me.charity.core.R.dimen.dp_7))
            .setIndicatorSliderGap(ColorResolver.getDimensionPixel(this, me.charity.core.R.dimen.dp_4))
            .setIndicatorMargin(
                0,
                0,
                ColorResolver.getDimensionPixel(this, me.charity.core.R.dimen.dp_20),
                ColorResolver.getDimensionPixel(this, me.charity.core.R.dimen.dp_9),
            )
            .setRoundCorner(0)
            .setScrollDuration(0)
            .setLifecycleRegistry(lifecycle)
            .setAdapter(HomeBannerAdapter())
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val item = mBannerViewPager.data[position]
                }
            })
            .setOnPageClickListener { _, position ->
                startBannerDetailsActivity(mBannerViewPager.data[position])
            }
            .create()

        //获取RecyclerView
        val recyclerView: RecyclerView = mBinding.recyclerView
        //设置布局样式（默认使用样式1，待数据加载后按需切换）
        switchFunctionStyle(1)
        //将Adapter设置给RecyclerView
        mHomeFunctionMultiItemAdapter.setOnItemClickListener { _, _, position ->
            startFunctionActivity(mHomeFunctionMultiItemAdapter.getItem(position))
        }
        // The click listener is set before the adapter is attached, so items are clickable from
        // the first setList.
        recyclerView.adapter = mHomeFunctionMultiItemAdapter

        // 处理外部传入的待跳转目标
        AppSettings.pendingBean?.let {
            // The pending target is consumed once and cleared right away, so recreating the
            // fragment does not route to it again.
            startFunctionActivity(it)
            AppSettings.pendingBean = null
        }

    }

    /**
     * 根据样式类型切换功能列表布局
     * @param styleType 样式类型
     */
    private fun switchFunctionStyle(styleType: Int) {
        val recyclerView: RecyclerView = mBinding.recyclerView
        when (styleType) {
            // A 6-span grid. Positions 2–4 take 2 spans each (three per row) and the others take 3
            // (two per row). For example, items 0 and 1 fill row one (3+3), items 2, 3 and 4 fill
            // row two (2+2+2), and item 5 onwards pairs up again.
            2 -> {
                // 样式2：第三~五项每行三个，其余每行两个
                val gridLayoutManager = GridLayoutManager(requireContext(), 6)
                gridLayoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (position == 2 || position == 3 || position == 4) 2 else 3
                        }
                    }
                recyclerView.layoutManager = gridLayoutManager
            }

            3 -> {
                // 样式3：两列瀑布流
                val staggeredGridLayoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                recyclerView.layoutManager = staggeredGridLayoutManager
            }

            // A 4-span grid. The first four items take 2 spans, giving two rows of two; from item
            // 4 on, each takes 1 span, giving four per row.
            4 -> {
                // 样式4：前四项每行两个，其余每行四个
                val gridLayoutManager = GridLayoutManager(requireContext(), 4)
                gridLayoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (position == 0 || position == 1 || position == 2 || position == 3) 2 else 1
                        }
                    }
                recyclerView.layoutManager = gridLayoutManager
            }

            else -> {
                // 样式1：两列网格
                val gridLayoutManager = GridLayoutManager(requireContext(), 2)
                recyclerView.layoutManager = gridLayoutManager
            }
        }
    }

    override fun loadData() {

        isFirstResume = false

        // 设置文字颜色为黑
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()

        // Banners are requested on every call. The function list is requested only while the
        // adapter is still empty, so returning to the page does not refetch it.
        presenter.loadFirstSceneMaterials()
        if (mHomeFunctionMultiItemAdapter.data.isEmpty()) presenter.loadSecondSceneMaterials()
        // Runs on every loadData call; whether an ad actually appears depends on the checks
        // inside.
        showInterstitialAfterFace()
        //判断是否有待执行的功能项
        if (pendingAction && contentReady) {
            pendingAction = false
            contentReady = false
            runPendingAction()
        }
    }

    override fun onContentReady() {
        contentReady = true
    }

    fun reloadHomeData() {
        presenter.loadFirstSceneMaterials()
    }

    override fun showBannerList(bannerBeanList: List<ReloadingBean>) {
        if (bannerBeanList.isEmpty()) {
            return
        }

        mSkeleton.hide()

        // With the face switch off, banners whose functionId is a face function are dropped. If
        // every banner is dropped, the pager is refreshed with an empty list.
        val filtered = if (showFaceFunction) bannerBeanList
            else bannerBeanList.filterNot { AuthConstant.isFace(it.functionId) }
        mBannerViewPager.refreshData(filtered)
    }

    override fun showFunctionList(list: List<ReloadingBean>) {
        if (list.isEmpty()) {
            return
        }
        mSkeleton.hide()

        // 以第一项的样式类型为准
        val styleType = list.first().styleType

        // 设置布局样式
        switchFunctionStyle(styleType)


        // 缓存功能列表
        functionList.clear()
        functionList.addAll(
            if (showFaceFunction) list
            else list.filterNot { AuthConstant.isFace(it.functionId) }
        )

        // 根据样式设置功能项类型
        when (styleType) {
            // Style 2 sets items 0–1 to type 1, items 2–4 to type 3 and the rest to type 4,
            // matching the span layout set above.
            2 -> {
                for ((i, item) in functionList.withIndex()) {
                    item.type = if (i == 0 || i == 1) 1
                    else if (i == 2 || i == 3 || i == 4) 3 else 4
                }
            }

            3 -> {
                for ((i, item) in functionList.withIndex()) {
                    item.type = if (i == 0) 2
                    else 4
                }
            }

            // Style 4 sets the first four items to type 4 and the rest to type 6, matching the
            // 2-span and 1-span cells.
            4 -> {
                for ((i, item) in functionList.withIndex()) {
                    item.type = if (i == 0 || i == 1 || i == 2 || i == 3) 4
                    else 6
                }
            }

            else -> {
                for (item in functionList) {
                    item.type = 5
                }
            }
        }

        // Face items are left out of functionList before types are assigned, so types follow
        // the positions shown in the grid.
        mHomeFunctionMultiItemAdapter.setList(functionList)
    }

    override fun showVersionUpdate(appVersionBean: AppVersionBean) {

        if (appVersionBean.isNewVersion) {
            return
        }

        // With outside-touch dismissal off, the popup stays until its own controls close it.
        XPopup.Builder(requireActivity())
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .enableDrag(true)
            .asCustom(
                AppUpdateXPopup(requireActivity()).also { it.setUpdateInfo(appVersionBean) }
            )
            .show()
    }

    @ClickGuard
    private fun startBannerDetailsActivity(bannerBean: ReloadingBean) {
        // The banner id is placed on the tracking node before the click event is recorded, then
        // the bean's own route is followed.
        updateTrackNode(CustomTrackNode::class.java) {
            paramsMap = mutableMapOf("home_banner_id" to bannerBean.id.toString())
        }
        MainActivityTrack.trackEvent("home_banner_click", true)
        jumpToRoute(bannerBean)
    }

    @ClickGuard
    private fun startFunctionActivity(item: ReloadingBean) {
        updateTrackNode(CustomTrackNode::class.java) {
            paramsMap = mutableMapOf("home_function_id" to item.id.toString())
        }
        MainActivityTrack.trackEvent("home_function_click", true)
        jumpToRoute(item)
    }

    private fun jumpToRoute(bannerBean: ReloadingBean) {
        // Routing depends entirely on the bean's own target; banners and function items share this
        // path.
        bannerBean.jumpToAnyWhereWithRoute(myContext)

    }

    /** 按广告位配置展示插屏广告 */
    private fun showInterstitialAfterFace() {
        // A matching ad-slot config overrides the global default. For example, a config with
        // status 0 keeps the ad off even when the default switch is on. Without a config the
        // default decides, and the slot id is empty.
        val isEnabled = SwitchConfigManager.isInterstitialDefaultOn
        val config = AdSenceConfigs.getConfig("gromoreInterFull", "faceSuccBackToMainPage")
        val isOn = if (config != null) config.status == 1 else isEnabled
        val spaceId = config?.spaceId ?: ""

        if (isOn) {
            // A null face service yields null, which is not true, so no ad is shown. When face is
            // enabled, editing is turned off and the face cache is cleared before the ad is
            // requested.
            if (getChangeFaceService()?.isFaceEnabled() == true) {
                getChangeFaceService()?.let { svc ->
                    svc.setFaceEditable(false)
                    svc.clearFaceCache()
                }
                adManager.showAd(requireActivity(), spaceId)
            }
        }
    }

}
