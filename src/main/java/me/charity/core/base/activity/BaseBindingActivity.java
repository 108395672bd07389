package me.charity.core.base.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import me.charity.core.base.LoadingDialog;
import me.charity.core.base.RouteExtras;
import me.charity.core.base.ViewBindingInflater;
import me.charity.core.bean.EventBusMessageEvent;
import me.charity.core.event.EventBusReceiver;
import me.charity.core.event.MessageEventBus;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Base activity: inflates the binding named by the type argument {@code VB} into {@link #mBinding},
 * puts a title bar above it unless {@link #isCreateBaseTitleBar()} says no, fills the
 * {@code @Autowired} fields from the intent, and takes event-bus messages while
 * {@link #isRegisterEventBus()} is true.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity
        implements View.OnClickListener, EventBusReceiver, OnTitleBarListener {

    public VB mBinding;

    /** Starts activities for a result; registered while this activity is created. */
    public final StartActivityLauncher mStartActivityLauncher = new StartActivityLauncher(this);

    private TitleBar mBaseTitleBar;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteExtras.inject(this);
        mBinding = ViewBindingInflater.inflate(this, getLayoutInflater(), null);
        if (isCreateBaseTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(createTitleBar(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            root.addView(mBinding.getRoot(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        } else {
            setContentView(mBinding.getRoot());
        }
        if (isRegisterEventBus()) {
            MessageEventBus.INSTANCE.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        MessageEventBus.INSTANCE.unregister(this);
        hideLoadingView();
        super.onDestroy();
    }

    /** Whether the base puts its title bar (back button and title) above the content. */
    public boolean isCreateBaseTitleBar() {
        return true;
    }

    /** Whether this screen takes event-bus messages while created. */
    public boolean isRegisterEventBus() {
        return false;
    }

    /** Whether the app may show its splash ad over this screen when it comes back to the front. */
    public boolean isCanShowHotSplash() {
        return true;
    }

    @Override
    public void messageEventBusMain(EventBusMessageEvent messageEvent) {
    }

    @Override
    public void stickyMessageEventBusMain(EventBusMessageEvent messageEvent) {
    }

    public void setBaseTitleName(CharSequence title) {
        if (mBaseTitleBar != null) {
            mBaseTitleBar.setTitle(title);
        }
    }

    /** A layout's TitleBar back button does what the built-in title bar's does. */
    @Override
    public void onLeftClick(TitleBar titleBar) {
        onLeftClick();
    }

    public void onLeftClick() {
        onBackPressed();
    }

    /** Sends clicks on these views to {@link #onClick(View)}. */
    public void addOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoadingView(String msg) {
        showLoadingView(msg, true);
    }

    public void showLoadingView(String msg, boolean cancelable) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show(msg, cancelable);
    }

    public void hideLoadingView() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** The base title bar; null while the screen has none ({@link #isCreateBaseTitleBar()} false). */
    @Nullable
    public TitleBar getBaseTitleBar() {
        return mBaseTitleBar;
    }

    private View createTitleBar() {
        mBaseTitleBar = new TitleBar(this);
        mBaseTitleBar.setOnTitleBarListener(this);
        return mBaseTitleBar;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
