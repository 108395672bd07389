/*
 * Shows one tab's materials in a two-column grid with pull-to-refresh and load-more paging. The
 * tab id comes from the "tabId" route argument and is passed with every page request to the
 * presenter. The presenter hands each page back through onPagingLoaded, which passes it to the
 * shared paging helper together with the refresh layout and the adapter. Tapping an item reads a
 * route and a model id from the item's routePath and opens that page, passing the item along.
 */
package com.ai.chat.video

import aspect.ClickGuard
import androidx.recyclerview.widget.GridLayoutManager
import com.ai.chat.bean.AiCreationBean
import com.ai.chat.databinding.FragmentAiVideoListBinding
import com.ai.chat.video.adapter.AiVideoAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.contract.MaterialContract.View as PagingUi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.base.paging.setPagingData
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.creation.MaterialPagePresenter
import app.toast.ToastUtils2
import app.net.getQueryParameter2
import app.net.getRoutePath

@AndroidEntryPoint
@Route(path = "/chat/video/AiVideoListFragment")
class AiVideoListFragment :
    Hilt_AiVideoListFragment<FragmentAiVideoListBinding, PagingUi, MaterialPagePresenter>(),
    PagingUi {

    @JvmField
    @Autowired(name = "tabId")
    var mTabId:String="";
    @Inject
    lateinit var mAiVideoAdapter: AiVideoAdapter

    /**
     * The paging bean may be null, and it is passed on unchanged.
     */
    override fun onPagingLoaded(pagingBean: BasePagingBean<AiCreationBean>?) {
        setPagingData(mBinding.refreshLayout, mAiVideoAdapter, pagingBean)
    }

    @ClickGuard
    private fun startTemplateEditActivity(aiCreationBean: AiCreationBean) {
        // A single routePath string supplies both the target route and the "aiPaintingModelId"
        // query value.
        val testPage = getRoutePath(aiCreationBean.routePath)
        val modelId =
            getQueryParameter2(aiCreationBean.routePath, "aiPaintingModelId")

        // When no route can be found, a toast is shown and nothing opens.
        if (testPage == null || testPage.isEmpty()) {
            ToastUtils2.showToast("目标页面不存在，请稍后再试")
            return;
        }
        ARouter.getInstance().build(testPage).run {
            withString("aiPaintingModelId", modelId)
            // The whole item is sent as the Parcelable "bean" so the target page receives it.
            withParcelable("bean", aiCreationBean);
            navigation()
        }
    }

    override fun loadData() {
        super.loadData()
        //数据为空的时候才加载
        if (mAiVideoAdapter.data.isEmpty()) {
            // pageNum is reset to 1 so that the first request and later paging start from the same
            // page number.
            pageNum = 1
            presenter.loadMaterialPage(mTabId, pageNum)
        }
    }

    override fun initView() {
        super.initView()
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            val aiVideoAdapter = mAiVideoAdapter
            aiVideoAdapter.setOnItemClickListener { adapter, view, position ->
                startTemplateEditActivity(mAiVideoAdapter.getItem(position))
            }
            adapter = aiVideoAdapter
            addItemDecoration(
                GridSpaceItemDecoration(
                    requireContext(),
                    R.dimen.dp_8
                )
            )
        }

        // The listener passes a page number, and it is requested for the same tab id.
        setRefreshLoadMoreListener(mBinding.refreshLayout) {
            presenter.loadMaterialPage(mTabId, it)
        }
    }
}
