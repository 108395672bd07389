/*
 * Ties an injected presenter to the fragment's view lifecycle and serves as that presenter's view.
 * onViewCreated checks that the presenter is present and attaches this fragment. onDestroyView
 * detaches it after the base has unregistered from the event bus and dismissed the dialog. The
 * class also keeps the page number that the paging helpers raise and step back. Messages become
 * toasts, and loading calls use the base dialog.
 */
package me.charity.core.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import javax.inject.Inject;

import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;
import me.charity.core.base.paging.PagingView;

/**
 * Base fragment of an MVP screen: the injected presenter {@link #mPresenter} is attached to this
 * fragment (which must implement {@code V}) with each view and detached when the view goes, so
 * its requests end with the view's lifecycle.
 */
public abstract class BaseMvpFragment<VB extends ViewBinding, V extends BaseListener, P extends BasePresenter<V>>
        extends BaseBindingFragment<VB> implements BaseListener, PagingView {

    @Inject
    public P mPresenter;

    /**
     * Starts at 1, the page that pull to refresh asks for.
     */
    private int mPageNum = 1;

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must have happened before the view is created; a missing presenter fails here
        // rather than at its first use.
        if (mPresenter == null) {
            throw new IllegalStateException(getClass().getName() + ": no presenter was injected");
        }
        // This runs before the base's onViewStateRestored hooks (initView, loadData), so those
        // hooks find the presenter already attached.
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        // The base's cleanup runs first, so the presenter still holds this view while the dialog
        // is dismissed.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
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

    @Override
    public void showSuccess(String message) {
        // requireContext throws while the fragment is not attached, so a message sent then fails
        // instead of being dropped.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailed(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {
        showLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public Context getMyContext() {
        return requireContext();
    }

    @Override
    public LifecycleOwner bindLifecycleOwner() {
        // Requests end when the view is destroyed, even if the fragment itself lives on, as on the
        // back stack.
        return getViewLifecycleOwner();
    }
}
