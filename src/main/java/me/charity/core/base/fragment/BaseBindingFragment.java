package me.charity.core.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import me.charity.core.base.LoadingDialog;
import me.charity.core.base.RouteExtras;
import me.charity.core.base.ViewBindingInflater;
import me.charity.core.bean.EventBusMessageEvent;
import me.charity.core.event.EventBusReceiver;
import me.charity.core.event.MessageEventBus;

/**
 * Base fragment: inflates the binding named by the type argument {@code VB} into {@link #mBinding}
 * and calls the screen's hooks in this order:
 * <ul>
 *   <li>once per view, after every {@code onViewCreated} (the subclasses' too):
 *       {@link #initImmersionBar()}, {@link #initView()}, {@link #initListener()};</li>
 *   <li>each time the fragment is resumed (shown): {@link #onVisible()}, then {@link #loadData()}
 *       the first time and again later unless {@link #shouldSkipLoad()};</li>
 *   <li>each time it is paused (hidden): {@link #onInvisible()}.</li>
 * </ul>
 * While {@link #isRegisterEventBus()} is true the view takes event-bus messages.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment
        implements View.OnClickListener, EventBusReceiver {

    public VB mBinding;

    private boolean mLoaded;

    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteExtras.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = ViewBindingInflater.inflate(this, inflater, container);
        return mBinding.getRoot();
    }

    /**
     * Comes after onViewCreated has run in every subclass, so what they set up there (an attached
     * presenter) is ready for the hooks.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mLoaded = false;
        initImmersionBar();
        initView();
        initListener();
        if (isRegisterEventBus()) {
            MessageEventBus.INSTANCE.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
        if (!mLoaded || !shouldSkipLoad()) {
            mLoaded = true;
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        MessageEventBus.INSTANCE.unregister(this);
        hideLoadingDialog();
        super.onDestroyView();
    }

    public void initImmersionBar() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /** Loads the screen's data the first time it is shown (see {@link #shouldSkipLoad()}). */
    public void loadData() {
    }

    /** Whether a screen that was shown before skips {@link #loadData()} when shown again. */
    public boolean shouldSkipLoad() {
        return true;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void messageEventBusMain(EventBusMessageEvent messageEvent) {
    }

    @Override
    public void stickyMessageEventBusMain(EventBusMessageEvent messageEvent) {
    }

    /** Sends clicks on these views to {@link #onClick(View)}. */
    public void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, true);
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        if (getContext() == null || !isAdded()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(requireContext());
        }
        mLoadingDialog.show(msg, cancelable);
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
