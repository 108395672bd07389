/*
 * Shows one collection as a page with a header (cover image and name), a two-column staggered grid
 * of items loaded page by page through the presenter, and feed ads placed into placeholder rows.
 * onCreate reads the routed extras into specialId, specialName and specialImage, and closes the
 * page if no id is found. onResume requests page 1 while the adapter is empty, and the base class
 * asks for further pages through onLoadPage. onDataLoaded passes each result to handlePagingData,
 * then starts an ad load for every placeholder row. Tapping a normal item routes on with its bean,
 * and onDestroy releases every ad that was attached.
 */
package com.elvivan.implement_module_servicecenter.tab.activity

import contract.ReloadingSpecialContract
import app.config.SwitchConfigManager
import app.servicecenter.material.CollectionMaterialPagePresenter
import app.toast.ToastUtils2
import aspect.ClickGuard
import resources.ColorResolver
import imageloader.ImageBinder
import ad.FeedAdLoader
import adconfig.AdSenceConfigs
import androidx.annotation.Keep
import javax.inject.Inject
import com.gyf.immersionbar.ImmersionBar

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import com.elvivan.implement_module_servicecenter.databinding.ActivityReloadingSpecialDetailsBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import me.charity.core.R
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration

@Keep
@Route(path = "/servicecenter/tab/ReloadingSpecialDetailsActivity")
class ReloadingSpecialDetailsActivity : BaseCollectionActivity<ActivityReloadingSpecialDetailsBinding, ReloadingSpecialContract.BasePresenter, CollectionMaterialPagePresenter, ReloadingMultitypeBean>(), ReloadingSpecialContract.BasePresenter {

    /**
     * The grid, the click handler, the ad callbacks and destroyNativeAds all read and change this
     * one adapter's data list.
     */
    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter
    /**
     * specialName, specialId and specialImage are filled in onCreate. specialId is the key sent
     * with every page request.
     */
    var specialName: String? = null
    var specialId: String? = null

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getAdapter(): BaseQuickAdapter<ReloadingMultitypeBean, *> {
        return mReloadingAdapter
    }

    /**
     * Reads specialName and specialImage, so it must run after onCreate has filled them. The scrim
     * listener switches the title bar style as the header collapses and expands.
     */
    fun initView() {
        mBinding.titleBar.apply {
            setTitle(specialName.orEmpty())
        }
        ImageBinder.loadImage(mBinding.specialCover, specialImage)
        mBinding.collapsingLayout.setOnScrimsListener { _, isShow ->
            updateTitleBarStyle(isShow)
        }

        mBinding.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mReloadingAdapter
            addItemDecoration(GridSpaceItemDecoration(this@ReloadingSpecialDetailsActivity, R.dimen.dp_11))
        }
        // Items are looked up by adapter position, so this relies on the list still holding the
        // same items when the tap is handled.
        mReloadingAdapter.setOnItemClickListener { _, _, position ->
            // 广告条目不响应点击
            if (mReloadingAdapter.getItem(position).dataType == -2) {
                return@setOnItemClickListener
            }
            val reloadingBean = mReloadingAdapter.getItem(position).reloadingBean
            startFacePreviewActivity(reloadingBean)
        }
    }

    /**
     * Returns the opposite of the base class's answer.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    @Autowired(name = "data")
    @JvmField
    var mReloadingBean: ReloadingBean?= null

    @Autowired(name = "sp_data")
    @JvmField
    var mReloadingSpecialBean: SenceCategroyBean?= null
    var specialImage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 禁止截屏
        if (SwitchConfigManager.isDebugMode() || SwitchConfigManager.isRecordScreenOn()) {
        } else {
            // The flag is added only when neither the debug switch nor the screen-recording switch
            // is on. The empty branch leaves the window unchanged.
            window.addFlags(8192)
        }
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()

        // The this@ qualifier is needed because ReloadingBean has its own specialId property.
        mReloadingBean?.run {
            this@ReloadingSpecialDetailsActivity.specialId = routeParamId
            specialName = name
            specialImage = showImage
        }
        // This block runs after the "data" block, so when both extras are present its values win.
        // For example, routeParamId "a" and id 5 give specialId "5".
        mReloadingSpecialBean?.run {
            this@ReloadingSpecialDetailsActivity.specialId = id.toString()
            specialName = name
            specialImage = thumbnail
        }
        // Catches both a missing extra and a blank id. The page shows an error toast and closes
        // before any view setup or request.
        if (specialId.isNullOrEmpty()){
            ToastUtils2.toastOnCenterError("数据异常，请稍后再试")
            finish()
            return
        }
        mBinding.titleBar.setOnTitleBarListener(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded only when it is empty, so coming back from a preview keeps the
        // items already loaded. pageNum belongs to the base class and is reset to 1 to match the
        // request.
        if (mReloadingAdapter.data.isEmpty()) {
            pageNum = 1
            presenter.loadCollectionPage(specialId.orEmpty(), 1)
        }
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    /**
     * 切换TitleBar样式
     */
    fun updateTitleBarStyle(show: Boolean) {
        // show is true while the scrim is visible. The bar then becomes opaque with a white title
        // and statusBarView takes the status-bar offset. Otherwise the bar and its title turn
        // transparent over the cover, and the title bar itself takes the offset.
        if (show) {
            mBinding.titleBar.apply {
                setBackgroundColor(ColorResolver.getColor(this, com.elvivan.implement_module_servicecenter.R.color.c_181818))
                setTitleColor(ColorResolver.getColor(this, com.elvivan.implement_module_servicecenter.R.color.white))
            }
            ImmersionBar.with(this, false)
                .titleBar(mBinding.statusBarView)
                .statusBarDarkFont(false)
                .init()
        } else {
            mBinding.titleBar.apply {
                setBackgroundColor(ColorResolver.getColor(this, com.elvivan.implement_module_servicecenter.R.color.transparent))
                setTitleColor(ColorResolver.getColor(this, com.elvivan.implement_module_servicecenter.R.color.transparent))
            }
            ImmersionBar.with(this, false)
                .titleBar(mBinding.titleBar)
                .statusBarDarkFont(false)
                .init()
        }
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onLoadPage(pageNum: Int) {
        presenter.loadCollectionPage(specialId.orEmpty(), pageNum)
    }

    override fun onDataLoaded(data: BasePagingBean<ReloadingMultitypeBean>?) {
        handlePagingData(data)
        // Posting waits until the new data is in the adapter. Each scan covers the whole list, so
        // placeholders from earlier pages get another load every time a page arrives.
        mBinding.recyclerView.post {
            mReloadingAdapter.data.forEachIndexed { index, item ->
                // 广告占位条目
                if (item.dataType == -2) {
                    this.loadFeedAd(index)
                }
            }
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.smartRefreshLayout
    }

    /**
     * spaceId falls back to an empty string when no config is found. The position is captured now,
     * so the callback writes into whatever item holds that index when the ad arrives, destroying
     * the ad it replaces.
     */
    fun loadFeedAd(position: Int) {
        val newMaterial =
            AdSenceConfigs.getConfig("gromoreVerFeed", "collectionList")
        val spaceId = newMaterial?.spaceId ?: ""
        val feedAdLoader = FeedAdLoader()
        feedAdLoader.setFeedAdListener(object : FeedAdLoader.FeedAdListener {
            override fun onFeedAdLoaded(feedAD: TTFeedAd) {
                mReloadingAdapter.apply {
                    getItem(position).gmNativeAd?.destroy()
                    getItem(position).gmNativeAd = feedAD
                    notifyItemChanged(position)
                }
            }
        })
        feedAdLoader.loadFeedAd(
            this,
            spaceId,
            ColorResolver.getDimensionPixel(this, R.dimen.dp_170),
            ColorResolver.getDimensionPixel(this, R.dimen.dp_302)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyNativeAds()
    }

    /**
     * Only placeholder rows carry an ad, so only those are destroyed.
     */
    fun destroyNativeAds() {
        mReloadingAdapter.data.forEach {
            if (it.dataType == -2) {
                it.gmNativeAd?.destroy()
            }
        }
    }

    /**
     * Changes the adapter's own item, setting pageFrom to 2 and this page's specialId, before
     * routing with it.
     */
    @ClickGuard
    fun startFacePreviewActivity(reloadingBean: ReloadingBean?) {
        if (null == reloadingBean) {
            ToastUtils2.toastOnCenterError("数据异常，请稍后再试")
            return
        }
        reloadingBean.apply {
            pageFrom = 2
            specialId = this@ReloadingSpecialDetailsActivity.specialId
        }.jumpToAnyWhereWithRoute(this)
    }
}
