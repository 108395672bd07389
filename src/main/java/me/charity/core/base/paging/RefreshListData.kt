package me.charity.core.base.paging

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** Pull to refresh runs [onRefresh]; the list has no further pages. */
fun RefreshLayout.setRefreshListener(onRefresh: () -> Unit) {
    setEnableLoadMore(false)
    setOnRefreshListener { onRefresh() }
}

/** Shows a whole (unpaged) list in [adapter] and ends the refresh. */
fun <T> RefreshLayout.bindListData(adapter: BaseQuickAdapter<T, *>, newList: List<T>?) {
    finishRefresh()
    adapter.setList(newList)
}
