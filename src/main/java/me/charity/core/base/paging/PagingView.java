package me.charity.core.base.paging;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * A screen that loads a list page by page into a {@link RefreshLayout}; {@link #getPageNum()}
 * is the page asked for last.
 */
public interface PagingView {

    int getPageNum();

    void setPageNum(int pageNum);

    /**
     * Pull to refresh asks the loader for page 1 again; load more asks for the page after the
     * current one.
     */
    default void setRefreshLoadMoreListener(RefreshLayout refreshLayout, PageLoader loader) {
        refreshLayout.setOnRefreshListener(layout -> {
            setPageNum(1);
            loader.loadPage(1);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            setPageNum(getPageNum() + 1);
            loader.loadPage(getPageNum());
        });
    }
}
