/*
 * Shows a two-column grid of painting models and opens the painting screen for a tapped model.
 * Pull-to-refresh calls the presenter's loadModels, and onDataLoaded binds the returned list into
 * the injected adapter through the refresh layout. loadData starts the first refresh
 * automatically, and each tap is checked before navigating.
 */
package com.ai.chat.painting

import aspect.ClickGuard

import contract.AiPaintingModelContract

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.ai.painting.PaintingModelPresenter

import app.toast.ToastUtils2

import com.alibaba.android.arouter.launcher.ARouter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.net.getQueryParameter2
import app.net.getRoutePath
import me.charity.core.base.paging.bindListData
import me.charity.core.base.paging.setRefreshListener

import com.ai.chat.bean.AiPaintingModelBean
import com.ai.chat.databinding.FragmentAiPaintingModelBinding
import com.ai.chat.painting.adapter.AiPaintingModelAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar

import me.charity.core.R
import me.charity.core.frame.decoration.GridSpaceItemDecoration

import app.navigation.RouteNavigator

@AndroidEntryPoint
@Route(path = "/chat/painting/AiPaintingModelFragment")
class AiPaintingModelFragment :
    Hilt_AiPaintingModelFragment<FragmentAiPaintingModelBinding, AiPaintingModelContract.View, PaintingModelPresenter>(),
    AiPaintingModelContract.View {

    @Inject
    lateinit var mAiPaintingModelAdapter: AiPaintingModelAdapter

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
    }

    override fun initView() {
        super.initView()
        
        // Only this view is registered here, so onClick ignores its argument and always opens the
        // one-key video screen.
        setOnClickListener(mBinding.myOneKeyVideo)

        mBinding.smartRefreshLayout.setRefreshListener {
            presenter.loadModels()
        }

        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mAiPaintingModelAdapter
            // The spacing dimension comes from the core module's resources, not this module's.
            addItemDecoration(GridSpaceItemDecoration(requireContext(), R.dimen.dp_10))
        }

        mAiPaintingModelAdapter.setOnItemClickListener { _, _, position ->
            val item = mAiPaintingModelAdapter.getItem(position)
            navigateToPainting(item)
        }
    }

    override fun loadData() {
        super.loadData()
        
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
        
        // An automatic refresh starts only when the grid is still empty and no refresh is running,
        // so shown data is not fetched again and two loads do not overlap.
        if (mAiPaintingModelAdapter.data.isEmpty() && !mBinding.smartRefreshLayout.isRefreshing) {
            mBinding.smartRefreshLayout.autoRefresh()
        }
    }

    override fun onDataLoaded(models: List<AiPaintingModelBean>) {
        // The refresh layout does the binding, so the list update and the end of the refresh
        // happen in the same call.
        mBinding.smartRefreshLayout.bindListData(
            adapter = mAiPaintingModelAdapter,
            newList = models
        )
    }

    @ClickGuard
    override fun onClick(v: View) {
        RouteNavigator.navigate("/chat/mine/OneKeyVideoManageActivity")
    }

    private fun navigateToPainting(model: AiPaintingModelBean) {
        // The path is read from the model's route only to check that it exists; the navigation
        // target below stays fixed whatever this path is.
        val path = getRoutePath(model.routePath)
        // Only the path and the template id are checked; promptGroupId is passed on as read, even
        // if the route has no such query parameter.
        val promptGroupId = getQueryParameter2(model.routePath, "promptGroupId")
        if (path.isNullOrEmpty()) {
            ToastUtils2.showToast("目标页面不存在，请稍后再试")
            return
        }
        val templateId = model.templateId
        if (templateId.isNullOrEmpty()) {
            ToastUtils2.showToast("参数异常，请稍后再试")
            return
        }
        // The tapped model's name, template id and cover image go to the painting screen as string
        // extras.
        ARouter.getInstance().build("/chat/painting/AiPaintingActivity").apply {
            withString("styleName", model.name)
            withString("styleTemplateId", templateId)
            withString("promptGroupId", promptGroupId)
            withString("coverImage", model.coverImage)
            navigation()
        }
    }
}
