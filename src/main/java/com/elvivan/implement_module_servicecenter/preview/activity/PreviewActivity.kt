/*
 * Pages through materials in a ViewPager2 that starts with the passed material alone and grows as
 * the presenter delivers collection pages to showCollectionMaterials. loadPage and that callback
 * share three fields: loadingPage blocks a second request for a page, loadedPage records the last
 * page delivered, and hasMore decides whether reaching the last item asks for loadedPage + 1. The
 * ad slot depends only on the ad config; the start button sends on whichever material is on
 * screen.
 */
package com.elvivan.implement_module_servicecenter.preview.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import adconfig.AdSenceConfigs
import app.changeface.RoutePaths
import app.constants.RouteConstants
import app.navigation.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityPreviewBinding
import com.elvivan.lib_common_new.bean.ReloadingBean
import contract.FacePreviewContract
import dagger.hilt.android.AndroidEntryPoint
import imageloader.loadImage
import preview.PreviewPresenter

/**
 * Full-screen preview of a face-swap material ("data"), swiped up and down. Opened from a
 * collection (pageFrom 2), the collection's other materials follow it, page by page. "制作同款"
 * hands the material on to the face-swap module.
 */
@AndroidEntryPoint
@Route(path = RouteConstants.ROUTE_PREVIEW)
class PreviewActivity : Hilt_PreviewActivity<ActivityPreviewBinding, FacePreviewContract.View, PreviewPresenter>(),
    FacePreviewContract.View {

    /**
     * Set by the ARouter injector from the "data" extra; if it is still null in onCreate, the
     * screen shows an error and closes.
     */
    @JvmField
    @Autowired(name = "data")
    var mReloadingBean: ReloadingBean? = null

    /**
     * Shows coverImage when present, else showImage.
     */
    private val adapter = object : BaseQuickAdapter<ReloadingBean, BaseViewHolder>(com.elvivan.module.res.R.layout.item_preview_material) {
        override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
            holder.setText(R.id.title, item.name)
            holder.getView<ImageView>(R.id.item_image).loadImage(item.coverImage ?: item.showImage)
        }
    }

    /**
     * loadPage drops any page at or below this, so repeated onPageSelected calls on the last item
     * send one request per page.
     */
    private var loadingPage = 0
    /**
     * After page 2 arrives, reaching the last item asks for page 3.
     */
    private var loadedPage = 0
    private var hasMore = false

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = mReloadingBean
        if (bean == null) {
            showFailed("数据异常，请稍后再试")
            finish()
            return
        }
        adapter.setList(listOf(bean))
        mBinding.viewPager2.adapter = adapter
        mBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The next page is asked for as the last loaded material comes into view.
                if (hasMore && position >= adapter.data.size - 1) loadPage(loadedPage + 1)
            }
        })
        addOnClickListener(mBinding.startUse)
        // Only a collection material, pageFrom 2 with a non-empty specialId, starts paging;
        // loadPage's !! on specialId relies on this, since hasMore stays false for any other
        // material.
        if (bean.pageFrom == 2 && !bean.specialId.isNullOrEmpty()) loadPage(1)
        showAdSlot()
    }

    private fun loadPage(page: Int) {
        if (page <= loadingPage) return
        loadingPage = page
        presenter.loadCollectionMaterials(mReloadingBean!!.specialId!!, page)
    }

    override fun showCollectionMaterials(page: Int, list: List<ReloadingBean>, hasMore: Boolean) {
        this.hasMore = hasMore
        loadedPage = page
        val current = mReloadingBean ?: return
        // The opened material is already the first page; the collection's copy of it is skipped.
        adapter.addData(list.filter { it.id != current.id })
    }

    /** The banner ad slot over the preview, where the ad config turns it on. */
    private fun showAdSlot() {
        // No config for this slot, or a status other than 1, adds no ad fragment.
        val config = AdSenceConfigs.getConfig("gromoreVerFeed", "previewPage") ?: return
        if (config.status != 1) return
        val fragment = RouteNavigator.getFragment(this, RouteConstants.ROUTE_AD_PREVIEW_FRAGMENT,
            bundleOf("spaceId" to config.spaceId.orEmpty()))
        // replace drops any fragment already in the container; allowing state loss keeps the
        // commit from throwing once the state is saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view, fragment).commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.start_use) {
            // Sends the material on screen, which after swiping may be a collection item rather
            // than the opened one; an index with no item does nothing.
            val item = adapter.data.getOrNull(mBinding.viewPager2.currentItem) ?: return
            RouteNavigator.navigate(this, RoutePaths.RELOADING_PREVIEW_ACTIVITY_PATH, bundleOf("data" to item))
        }
    }
}
