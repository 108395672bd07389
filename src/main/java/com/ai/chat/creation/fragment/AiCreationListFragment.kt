/*
 * Shows a two-column grid of creations for the one tab whose id arrives as the tabId route
 * argument. The presenter fetches the data page by page. onVisible loads page 1 only while the
 * adapter is empty, and the refresh/load-more listener asks for the page number it supplies. Every
 * result comes back through showCreations. Tapping an item splits its routePath into a route and
 * an aiPaintingModelId query value, then opens that route with the item attached as a parcelable.
 */
package com.ai.chat.creation.fragment

import aspect.ClickGuard
import app.video.contract.AiCreationContract
import app.chat.onekeyvideo.MaterialPagePresenter
import app.toast.ToastUtils2
import app.net.getQueryParameter2
import app.net.getRoutePath

import androidx.recyclerview.widget.GridLayoutManager

import com.ai.chat.bean.AiCreationBean
import com.ai.chat.creation.adapter.AiCreationAdapter
import com.ai.chat.databinding.FragmentAiCreationListBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import me.charity.core.R
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.base.paging.setPagingData
import me.charity.core.frame.decoration.GridSpaceItemDecoration

/**
 * AI创作列表Fragment
 * 展示单个标签下的AI作品列表
 */
@AndroidEntryPoint
@Route(path = "/chat/creation/AiCreationListFragment")
class AiCreationListFragment : Hilt_AiCreationListFragment<FragmentAiCreationListBinding, AiCreationContract.AiCreationView, MaterialPagePresenter>(),
    AiCreationContract.AiCreationView {

    @Inject
    lateinit var mAiCreationAdapter: AiCreationAdapter

    /**
     * The ARouter injector fills this from the fragment arguments; it stays empty when the
     * argument is absent.
     */
    @Autowired(name = "tabId")
    @JvmField
    var mTabId: String = ""

    /**
     * A possibly null page is passed straight through to setPagingData together with the refresh
     * layout and the adapter.
     */
    override fun showCreations(bean: BasePagingBean<AiCreationBean>?) {
        setPagingData(mBinding.refreshLayout, mAiCreationAdapter, bean)
    }
    override fun onVisible() {
        super.onVisible()
        // Load data only if the list is empty.
        if (mAiCreationAdapter.data.isEmpty()) {
            // Resetting pageNum keeps this first request at page 1 even if earlier paging moved
            // the counter.
            pageNum = 1
            mPresenter.loadCreations(mTabId, pageNum)
        }
    }

    @ClickGuard
    private fun startTemplateEditActivity(aiCreationBean: AiCreationBean) {
        val routePath = getRoutePath(aiCreationBean.routePath)
        // The route and the model id both come from the same routePath string, and the model id is
        // forwarded under the same key.
        val aiPaintingModelId = getQueryParameter2(aiCreationBean.routePath, "aiPaintingModelId")
        // Only the route is checked here, so a missing aiPaintingModelId is still passed on.
        if (routePath.isNullOrEmpty()) {
            ToastUtils2.showShort("目标页面不存在，请稍后再试")
            return
        }
        ARouter.getInstance().build(routePath) .withString("aiPaintingModelId",aiPaintingModelId).withParcelable("bean", aiCreationBean)
            .navigation()
    }

    override fun initView() {
        super.initView()
        with(mBinding.recyclerView) {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // The item is looked up by position when the click happens, so it reflects the
            // adapter's current data.
            mAiCreationAdapter.setOnItemClickListener { _, _, position ->
                startTemplateEditActivity(mAiCreationAdapter.getItem(position))
            }
            adapter = mAiCreationAdapter
            // The spacing dimension comes from me.charity.core.R, which is the R imported in this
            // file.
            addItemDecoration(GridSpaceItemDecoration(requireContext(), R.dimen.dp_10))
        }

        setRefreshLoadMoreListener(mBinding.refreshLayout) {
            // it is the page number the listener requests; the results arrive through
            // showCreations.
            mPresenter.loadCreations(mTabId, it)
        }
    }
}
