/*
 * Lists one category's materials for a scene in a two-column grid, loading pages through the
 * presenter. Refresh requests page 1, and pull-up requests pageNum + 1. showMaterials replaces the
 * list on page 1, appends on later pages, and tells the refresh layout whether more pages exist.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import androidx.recyclerview.widget.GridLayoutManager
import app.servicecenter.material.SceneMaterialPagePresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import com.elvivan.implement_module_servicecenter.databinding.FragmentSenceListBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean
import dagger.hilt.android.AndroidEntryPoint
import contract.SceneMaterialPageContract
import me.charity.core.base.mvp.BasePagingBean
import org.aspectj.lang.JoinPoint
import javax.inject.Inject

/**
 * The materials of one category tab ("tabId") of a scene ("sence_id"), two per row, paged by
 * pull-up; tapping a material opens its route.
 */
@AndroidEntryPoint
@Route(path = "/servicecenter/tab/SenceListFragment")
class SenceListFragment :
    Hilt_SenceListFragment<FragmentSenceListBinding, SceneMaterialPageContract.View, SceneMaterialPagePresenter>(),
    SceneMaterialPageContract.View {

    @Inject
    lateinit var mReloadingAdapter: ReloadingAdapter

    /**
     * Missing arguments give tab 0 and an empty scene id. Both getters read the arguments again on
     * each request.
     */
    private val tabId: Long get() = arguments?.getLong("tabId") ?: 0L
    private val senceId: String get() = arguments?.getString("sence_id").orEmpty()

    override fun initView() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // Ad rows take the whole width.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // getOrNull yields null past the end of the data, so such positions take one
                // column. For example, with an ad at position 2, items 0 and 1 share a row, the ad
                // fills the next row, and items 3 and 4 share the one after.
                override fun getSpanSize(position: Int): Int =
                    if (mReloadingAdapter.data.getOrNull(position)?.dataType == -2) 2 else 1
            }
        }
        // A row whose item has no reloadingBean ignores the tap.
        mReloadingAdapter.setOnItemClickListener { _, _, position ->
            mReloadingAdapter.getItem(position).reloadingBean?.let { openMaterial(it) }
        }
        mBinding.recyclerView.adapter = mReloadingAdapter
        mBinding.smartRefreshLayout.setOnRefreshListener { loadPage(1) }
        mBinding.smartRefreshLayout.setOnLoadMoreListener { loadPage(pageNum + 1) }
    }

    override fun loadData() {
        // Loads only when the adapter is empty, so a repeated call keeps the pages already shown.
        if (mReloadingAdapter.data.isEmpty()) loadPage(1)
    }

    private fun loadPage(page: Int) {
        // pageNum is set before the request, so that showMaterials can tell a first page (replace)
        // from a later one (append).
        pageNum = page
        presenter.loadMaterialPage(tabId, page, senceId)
    }

    override fun showMaterials(data: BasePagingBean<ReloadingMultitypeBean>?) {
        val layout = mBinding.smartRefreshLayout
        // The refresh indicator is finished on every response, because the same callback serves
        // both refresh and pull-up.
        layout.finishRefresh()
        if (data == null) {
            // An empty or failed page ends the list; a failed first page shows nothing.
            if (pageNum == 1) mReloadingAdapter.setList(null)
            layout.finishLoadMoreWithNoMoreData()
            return
        }
        // For example, after two pull-ups pageNum is 3 and page 3 is appended; a refresh resets
        // pageNum to 1 and replaces everything.
        if (pageNum == 1) mReloadingAdapter.setList(data.list) else mReloadingAdapter.addData(data.list.orEmpty())
        if (data.hasNextPage()) layout.finishLoadMore() else layout.finishLoadMoreWithNoMoreData()
    }

    fun openMaterial(bean: ReloadingBean) {
        // Where the tap leads is decided by the bean's own route, with the host activity as the
        // starting point.
        bean.jumpToAnyWhereWithRoute(requireActivity())
    }

    companion object {
        /** Body of the click-guarded openMaterial, as the woven closure calls it. */
        @JvmStatic
        fun reload(fragment: SenceListFragment, bean: ReloadingBean, joinPoint: JoinPoint) {
            fragment.openMaterial(bean)
        }
    }
}
