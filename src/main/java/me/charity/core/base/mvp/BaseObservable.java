package me.charity.core.base.mvp;

/**
 * The presenter side of a contract: a view is attached while it is shown and detached when it
 * goes away.
 */
public interface BaseObservable<V extends BaseListener> {

    void attachView(V view);

    void detachView();
}
