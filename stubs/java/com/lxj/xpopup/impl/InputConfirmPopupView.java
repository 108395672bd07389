// Stand-in for XPopup's (com.lxj.xpopup) input-confirm popup: title, message, a text field, cancel and confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Lays out the title, an optional message, the field and the buttons in code at four fifths of the
 * screen width, where XPopup inflates a layout resource.
 */
public class InputConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence inputContent;
    private final CharSequence hint;
    private final OnInputConfirmListener listener;
    private EditText editText;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                                 CharSequence inputContent, CharSequence hint, OnInputConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.inputContent = inputContent;
        this.hint = hint;
        this.listener = listener;
    }

    public EditText getEditText() {
        getPopupImplView();
        return editText;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        box.addView(titleView);
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            box.addView(contentView);
        }
        editText = new EditText(context);
        editText.setText(inputContent);
        editText.setHint(hint);
        box.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button("取消", v -> dismiss()));
        buttons.addView(button("确定", v -> {
            // Here confirm always dismisses after calling the listener; XPopup dismisses only when
            // the popup's autoDismiss option is on.
            if (listener != null) listener.onConfirm(editText.getText().toString());
            dismiss();
        }));
        box.addView(buttons);
        box.setLayoutParams(new LayoutParams(getResources().getDisplayMetrics().widthPixels * 4 / 5,
                LayoutParams.WRAP_CONTENT));
        return box;
    }

    private TextView button(String text, OnClickListener onClick) {
        TextView button = new TextView(getContext());
        button.setText(text);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(onClick);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
