/*
 * Answers a presenter's view calls by forwarding them into the activity base. Success and failure
 * messages both become short toasts, and the loading calls go to the base's shared loading dialog.
 */
package me.charity.core.base.activity;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import me.charity.core.base.mvp.BaseListener;

/**
 * The view side an MVP activity offers its presenters: toasts, the loading dialog, itself as
 * context and lifecycle.
 */
public abstract class BaseListenerActivity<VB extends ViewBinding> extends BaseBindingActivity<VB>
        implements BaseListener {

    @Override
    public void showSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingView(msg);
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {
        showLoadingView(msg, cancelable);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public LifecycleOwner bindLifecycleOwner() {
        // Returning the activity means requests bound here last until the activity itself is
        // destroyed, unlike the fragment version, which ends them with the view.
        return this;
    }
}
