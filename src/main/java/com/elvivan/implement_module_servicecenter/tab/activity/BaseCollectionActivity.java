package com.elvivan.implement_module_servicecenter.tab.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import me.charity.core.base.activity.BaseListenerActivity;
import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePagingBean;
import me.charity.core.base.mvp.BasePresenter;
import me.charity.core.base.paging.PageLoader;
import me.charity.core.base.paging.PagingView;

/**
 * Base of a paged collection screen: its members come from the activity component's
 * {@code inject(Screen)} as soon as it has a Context; the presenter {@link #mPresenter} is attached
 * to this screen (which implements {@code V}); pull to refresh and load more ask
 * {@link #onLoadPage(int)} for a page, and {@link #handlePagingData} puts the answer in the list.
 */
public abstract class BaseCollectionActivity<VB extends ViewBinding, V extends BaseListener, P, T>
        extends BaseListenerActivity<VB> implements GeneratedComponentManagerHolder, PagingView, PageLoader {

    public P mPresenter;

    private int mPageNum = 1;
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    public BaseCollectionActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public abstract RecyclerView getRecyclerView();

    public abstract BaseQuickAdapter<T, ?> getAdapter();

    public abstract SmartRefreshLayout getRefreshLayout();

    /** Asks the presenter for page {@code pageNum}. */
    public abstract void onLoadPage(int pageNum);

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(mPresenter instanceof BasePresenter)) {
            throw new IllegalStateException(getClass().getName() + ": no presenter was injected");
        }
        ((BasePresenter<V>) mPresenter).attachView((V) this);
        setRefreshLoadMoreListener(getRefreshLayout(), this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter<?>) mPresenter).detachView();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void loadPage(int page) {
        onLoadPage(page);
    }

    /**
     * Page 1 replaces the list, a later page is appended; no data (an empty or failed page) ends
     * loading more, and on page 1 empties the list.
     */
    public void handlePagingData(@Nullable BasePagingBean<T> data) {
        SmartRefreshLayout layout = getRefreshLayout();
        layout.finishRefresh();
        BaseQuickAdapter<T, ?> adapter = getAdapter();
        if (data == null) {
            if (mPageNum == 1) adapter.setList(null);
            layout.finishLoadMoreWithNoMoreData();
            return;
        }
        List<T> list = data.getList();
        if (mPageNum == 1) {
            adapter.setList(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        if (data.hasNextPage()) {
            layout.finishLoadMore();
        } else {
            layout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getPageNum() {
        return mPageNum;
    }

    @Override
    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /** The activity component has one {@code inject(Screen)} per collection screen. */
    protected void inject() {
        if (injected) return;
        injected = true;
        Object component = generatedComponent();
        for (Method method : component.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals("inject") && types.length == 1 && types[0] == getClass()) {
                try {
                    // The component class is private to the Hilt graph.
                    method.setAccessible(true);
                    method.invoke(component, this);
                    return;
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("injecting " + getClass().getName() + " failed", e);
                }
            }
        }
        throw new IllegalStateException("the activity component cannot inject " + getClass().getName());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
