// Stand-in for SimpleRatingBar (com.willy.ratingbar): a row of five stars; tapping a star sets the rating and
// tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * The star count is fixed at five and XML attributes reach only LinearLayout. The library
     * reads its star count, step size and drawables from them, but this stub shows whole text
     * stars, rounding the rating for display.
     */
    private static final int NUM_STARS = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 1; i <= NUM_STARS; i++) {
            TextView star = new TextView(context);
            star.setTextSize(28);
            int value = i;
            star.setOnClickListener(v -> setRating(value, true));
            addView(star);
        }
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(NUM_STARS, value));
        showRating();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < Math.round(rating) ? "★" : "☆");
        }
    }
}
