// Stand-in for XPopup's (com.lxj.xpopup) BasePopupView: a full-window layer laid over the activity's decor view
// that holds the popup's own layout, closes on back or an outside tap as its PopupInfo allows, and reports to
// its XPopupCallback.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean created;
    private boolean showing;
    private boolean watchingHost;
    private Runnable afterDismiss;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // The layer itself is the area outside the popup's layout.
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Runs once, before the first show (again after a destroy), with the layout in place. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** True when the popup handled the back press itself. */
    protected boolean onBackPressed() {
        return false;
    }

    /** Where the popup's layout sits in the window layer. */
    protected int getImplGravity() {
        return Gravity.CENTER;
    }

    /** The popup's content; the layout of getImplLayoutId() unless overridden. */
    protected View createImplView() {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, this, false);
    }

    public View getPopupImplView() {
        if (implView == null) {
            implView = createImplView();
            if (implView != null) {
                // Taps on the popup itself are not outside taps.
                implView.setClickable(true);
                addView(implView);
            }
        }
        return implView;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Unlike the library, which animates its popups, this popup appears and disappears at once. It
     * never reads popupAnimation or enableDrag, and it sets the shadow colour directly instead of
     * fading it in.
     */
    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || activity == null || activity.isFinishing()) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        getPopupImplView();
        placeImplView(decor);
        if (!created) {
            created = true;
            onCreate();
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? popupInfo.shadowBgColor : 0);
        detach();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        watchHost(activity);
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        beforeDismiss();
        leaveWindow();
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable after = afterDismiss;
        afterDismiss = null;
        if (after != null) after.run();
        // As the library, destroyed only after the dismissal: a listener called right after dismiss() still runs.
        if (popupInfo.isDestroyOnDismiss) new Handler(Looper.getMainLooper()).post(() -> { if (!showing) destroy(); });
    }

    /** Dismisses, then runs the given task. */
    public void dismissWith(Runnable after) {
        if (!showing) return;
        afterDismiss = after;
        dismiss();
    }

    public void toggle() {
        if (showing) dismiss();
        else show();
    }

    /** Drops the layout; a later show builds it again and calls onCreate again. */
    public void destroy() {
        leaveWindow();
        if (created) onDestroy();
        created = false;
        removeAllViews();
        implView = null;
    }

    private void placeImplView(ViewGroup decor) {
        if (implView == null) return;
        LayoutParams lp = implView.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) implView.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = getImplGravity();
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        if (maxWidth > 0 && (lp.width == LayoutParams.MATCH_PARENT || lp.width > maxWidth)) lp.width = maxWidth;
        if (maxHeight > 0 && (lp.height == LayoutParams.MATCH_PARENT || lp.height > maxHeight)) lp.height = maxHeight;
        View anchor = popupInfo.atView;
        if (anchor != null && anchor.isAttachedToWindow()) {
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            if (popupInfo.popupPosition == PopupPosition.Top) {
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.bottomMargin = Math.max(0, decor.getHeight() - at[1]);
            } else {
                lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                lp.topMargin = at[1] + anchor.getHeight();
            }
        }
        implView.setLayoutParams(lp);
    }

    private void watchHost(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (BasePopupView.this.onBackPressed()) return;
                    if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (activity instanceof LifecycleOwner && !watchingHost) {
            watchingHost = true;
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    owner.getLifecycle().removeObserver(this);
                    watchingHost = false;
                    destroy();
                }
            });
        }
    }

    private void leaveWindow() {
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        detach();
    }

    private void detach() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
    }
}
