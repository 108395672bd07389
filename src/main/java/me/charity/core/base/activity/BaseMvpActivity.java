package me.charity.core.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import javax.inject.Inject;

import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;
import me.charity.core.base.paging.PagingView;

/**
 * Base activity of an MVP screen: the injected presenter {@link #mPresenter} is attached to this
 * activity (which must implement {@code V}) once the content is set, and detached in onDestroy.
 */
public abstract class BaseMvpActivity<VB extends ViewBinding, V extends BaseListener, P extends BasePresenter<V>>
        extends BaseListenerActivity<VB> implements PagingView {

    @Inject
    public P mPresenter;

    private int mPageNum = 1;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            throw new IllegalStateException(getClass().getName() + ": no presenter was injected");
        }
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public int getPageNum() {
        return mPageNum;
    }

    @Override
    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }
}
