package me.charity.core.base.mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * What every MVP view offers its presenter: messages, a loading state, a context and the lifecycle
 * that requests are bound to.
 */
public interface BaseListener {

    void showSuccess(String message);

    void showFailed(String message);

    default void showLoading() {
        showLoading("");
    }

    void showLoading(String msg);

    void showLoading(String msg, boolean cancelable);

    void hideLoading();

    Context getMyContext();

    /**
     * Requests a presenter starts for this view end with this owner's lifecycle.
     */
    LifecycleOwner bindLifecycleOwner();
}
