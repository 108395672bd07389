package me.charity.core.base.paging;

/** Loads one page of a list. */
public interface PageLoader {
    void loadPage(int page);
}
