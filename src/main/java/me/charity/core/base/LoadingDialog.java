/*
 * Builds a loading dialog entirely in code: a vertical, centred panel with a rounded, translucent
 * black background, holding a spinner above a white text line. The constructor lays out the views
 * once. Each call to show(message, cancelable) then updates the text, its visibility and the
 * cancel rules, and opens the window only if it is not already open, so repeated calls reuse one
 * dialog.
 */
package me.charity.core.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The screens' loading dialog: a spinner with an optional message below it.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView, so the window has no title strip above the panel.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, padding / 2, 0, 0);
        content.addView(messageView);
        setContentView(content);
        if (getWindow() != null) {
            // The transparent window and zero dim make the rounded panel the only thing drawn,
            // without darkening the screen behind.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0f);
        }
    }

    public void show(CharSequence message, boolean cancelable) {
        messageView.setText(message);
        // A null or empty message hides the text view, so no blank gap is left under the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        setCancelable(cancelable);
        // Touching outside never dismisses it; back cancels it only when cancelable is true.
        setCanceledOnTouchOutside(false);
        if (!isShowing()) {
            show();
        }
    }

    private static int dp(Context context, float value) {
        // Converts dp to whole pixels for this display, truncating; for example, 20 dp at density
        // 2.0 gives 40 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
