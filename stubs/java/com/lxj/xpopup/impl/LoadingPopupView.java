// Stand-in for XPopup's (com.lxj.xpopup) LoadingPopupView: a centred busy indicator with a title, in a given
// layout (its title view has the id tv_title) or a built-in one.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * With bindLayoutId 0 the view is built in code as a dark box with a ProgressBar and a white
 * title, where XPopup falls back to its own loading layout resource.
 */
public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner }

    private final int bindLayoutId;
    private CharSequence title;
    private TextView builtInTitle;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        if (bindLayoutId != 0) return super.createImplView();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(getContext()));
        builtInTitle = new TextView(getContext());
        builtInTitle.setTextColor(Color.WHITE);
        box.addView(builtInTitle);
        box.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        applyTitle();
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
        return this;
    }

    private void applyTitle() {
        View content = getPopupImplView();
        if (content == null) return;
        TextView titleView = builtInTitle;
        if (bindLayoutId != 0) {
            int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
            View found = id == 0 ? null : content.findViewById(id);
            titleView = found instanceof TextView ? (TextView) found : null;
        }
        if (titleView == null) return;
        titleView.setText(title);
        if (bindLayoutId == 0) titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
