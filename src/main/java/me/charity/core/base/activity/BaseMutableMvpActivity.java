package me.charity.core.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;

/**
 * Base activity of an MVP screen served by several presenters: those from
 * {@link #getPresenters()} are kept in {@link #mPresenterMap} under their class names, attached to
 * this activity (which must implement {@code V}) once the content is set, and detached in
 * onDestroy.
 */
public abstract class BaseMutableMvpActivity<VB extends ViewBinding, V extends BaseListener>
        extends BaseListenerActivity<VB> {

    public final Map<String, BasePresenter<V>> mPresenterMap = new LinkedHashMap<>();

    public abstract List<BasePresenter<V>> getPresenters();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (BasePresenter<V> presenter : getPresenters()) {
            mPresenterMap.put(presenter.getClass().getName(), presenter);
            presenter.attachView((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        for (BasePresenter<V> presenter : mPresenterMap.values()) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
