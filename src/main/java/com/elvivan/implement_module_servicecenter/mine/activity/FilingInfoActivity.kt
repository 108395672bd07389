/*
 * Lists filing records in a pull-to-refresh RecyclerView. Both pull-to-refresh and onResume ask
 * the presenter to refreshFilingInfo. Results come back through onReloadingLoaded, which hands
 * them to the refresh layout together with the injected adapter. Tapping an item lets that item's
 * bean route to its own destination.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import aspect.ClickGuard
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.ActivityFilingInfoBinding
import com.elvivan.implement_module_servicecenter.mine.adapter.FilingInfoAdapter
import com.elvivan.lib_common_new.bean.ReloadingBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.listener.ReloadingListeners
import me.charity.core.R
import me.charity.core.frame.decoration.SpacesItemDecoration
import viewmodel.FilingInfoViewModel

/**
 * description: 备案信息
 */
@AndroidEntryPoint
@Route(path = "/servicecenter/mine/FilingInfoActivity")
class FilingInfoActivity : Hilt_FilingInfoActivity<ActivityFilingInfoBinding, ReloadingListeners.ReloadingListener, FilingInfoViewModel>(), ReloadingListeners.ReloadingListener {
    
    @Inject
    lateinit var mFilingInfoAdapter: FilingInfoAdapter

    fun initView() {
        // Every pull asks the presenter to reload; the lambda's argument is ignored.
        setRefreshListener(mBinding.smartRefreshLayout) { _ ->
            presenter.refreshFilingInfo()
        }

        mBinding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this)

            mFilingInfoAdapter.setOnItemClickListener { _, _, position ->
                startFilingInfoDetails(mFilingInfoAdapter.getItem(position))
            }
            it.adapter = mFilingInfoAdapter

            val decoration = SpacesItemDecoration(this)
            decoration.setParam(R.color.transparent, R.dimen.dp_16, R.dimen.dp_16, R.dimen.dp_16)
            it.addItemDecoration(decoration)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitleName("备案信息")

        // initView must run after super.onCreate, because the Hilt base class injects
        // mFilingInfoAdapter during that call.
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Loads only when the list is empty, so the first onResume triggers the initial load and
        // later returns keep the existing data.
        if(mFilingInfoAdapter.data.isEmpty()){
            presenter.refreshFilingInfo()
        }
    }

    @ClickGuard
    private fun startFilingInfoDetails(filingInfoBean: ReloadingBean) {
        filingInfoBean.jumpToAnyWhereWithRoute(this)
    }

    override fun onReloadingLoaded(data: List<ReloadingBean>?) {
        // Presenter results arrive here, both from pull-to-refresh and from the load started in
        // onResume.
        mBinding.smartRefreshLayout.setRefreshData(mFilingInfoAdapter, data)
    }

}
