// Stand-in for TitleBar (com.hjq.bar): a bar with a back text on the left, the title in the middle (by default
// the activity's own label, when it has one other than the app's name) and an optional right text, shown once
// it is given; each is reported to the OnTitleBarListener when tapped.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        // The attributes are only handed to FrameLayout, so XML attributes such as the title are
        // not read here, unlike the library.
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(pad * 4);
        // The library's default left side is a back-arrow icon; here it is the text 返回, with no
        // icon.
        leftView = addText("返回", Gravity.START | Gravity.CENTER_VERTICAL, pad);
        titleView = addText(null, Gravity.CENTER, pad);
        rightView = addText(null, Gravity.END | Gravity.CENTER_VERTICAL, pad);
        titleView.setTextSize(17);
        rightView.setVisibility(GONE);
        if (context instanceof Activity) {
            CharSequence label = ((Activity) context).getTitle();
            CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
            if (!TextUtils.isEmpty(label) && !TextUtils.equals(label.toString(), appName.toString())) titleView.setText(label);
        }
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(this);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(this);
        });
    }

    private TextView addText(CharSequence text, int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        rightView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return this;
    }

    public TitleBar setRightTitleColor(int color) {
        rightView.setTextColor(color);
        return this;
    }
}
