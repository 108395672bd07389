package me.charity.core.base.paging

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.charity.core.base.mvp.BasePagingBean

/**
 * Puts a loaded page into [adapter]: page 1 replaces the list, later pages are appended. Load more
 * stays on while the server has a next page. A failed load (null [bean]) ends the refresh and
 * steps [PagingView.getPageNum] back, so the next load more asks for the same page again.
 */
fun <T> PagingView.setPagingData(
    refreshLayout: RefreshLayout,
    adapter: BaseQuickAdapter<T, *>,
    bean: BasePagingBean<T>?
) {
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()
    if (bean == null) {
        if (pageNum == 1) {
            adapter.setList(null)
        }
        pageNum = if (pageNum > 1) pageNum - 1 else 1
        return
    }
    if (pageNum == 1) {
        adapter.setList(bean.list)
    } else if (!bean.list.isNullOrEmpty()) {
        adapter.addData(bean.list!!)
    }
    refreshLayout.setEnableLoadMore(bean.hasNextPage())
}
