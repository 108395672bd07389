package com.elvivan.implement_module_servicecenter.mine.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** Pull-to-refresh on [layout] runs [onRefresh]; loading more is off (the lists here are one page). */
fun setRefreshListener(layout: SmartRefreshLayout, onRefresh: (RefreshLayout) -> Unit) {
    layout.setEnableLoadMore(false)
    layout.setOnRefreshListener { onRefresh(it) }
}

/** Ends the refresh and shows [data] in [adapter]; a failed load (null) keeps what is shown. */
fun <T> SmartRefreshLayout.setRefreshData(adapter: BaseQuickAdapter<T, *>, data: List<T>?) {
    finishRefresh(data != null)
    if (data != null) adapter.setList(data)
}
