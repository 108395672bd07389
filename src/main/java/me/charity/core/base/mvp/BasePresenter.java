package me.charity.core.base.mvp;

/**
 * Holds the attached view. {@link #getView()} is null before attachView and after detachView.
 */
public abstract class BasePresenter<V extends BaseListener> implements BaseObservable<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
