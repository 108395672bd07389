// Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 banner that shows its data through a
// BaseBannerAdapter, turns the page on its own while its lifecycle is resumed, draws a dot indicator and reports
// page taps.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private Lifecycle lifecycle;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private boolean playing;
    private int interval = 3000;
    private boolean indicatorVisible = true;
    private int indicatorNormalColor = 0x80FFFFFF;
    private int indicatorCheckedColor = 0xFFFFFFFF;
    private int indicatorNormalWidth;
    private int indicatorCheckedWidth;
    private int indicatorHeight;
    private int indicatorGap;
    private int indicatorMarginBottom;
    private final Runnable turnPage = this::turnPage;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        indicatorNormalWidth = indicatorCheckedWidth = indicatorHeight = indicatorGap = indicatorMarginBottom = dot;
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * The page style is ignored, unlike the library, where it chooses how neighbouring pages are
     * laid out.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        return this;
    }

    /**
     * Gravity is ignored; dispatchDraw always centres the dots horizontally.
     */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
        return this;
    }

    /**
     * The slide mode is ignored; the checked dot switches without animating.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorNormalWidth = normalWidth;
        indicatorCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorGap = gap;
        return this;
    }

    /**
     * Only the bottom margin is kept here; left, top and right are dropped, unlike the library.
     */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMarginBottom = bottom;
        return this;
    }

    /**
     * No corner rounding is applied in this stub.
     */
    public BannerViewPager<T> setRoundCorner(int radius) {
        return this;
    }

    /**
     * The duration is ignored, so pages turn at ViewPager2's own speed.
     */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    // Options that SenceTabSubFragment sets under names whose meaning its call site does not show; no effect here.
    public BannerViewPager<T> SYqqxMMSSM(boolean value) {
        return this;
    }

    public BannerViewPager<T> SJxS9q(boolean value) {
        return this;
    }

    public BannerViewPager<T> SJ9Mxx(int value) {
        return this;
    }

    public BannerViewPager<T> YYxSY9YMx(boolean value) {
        return this;
    }

    public BannerViewPager<T> MJS99MMqqS(int value) {
        return this;
    }

    public BannerViewPager<T> qJxJS9qxM(int value) {
        return this;
    }

    public BannerViewPager<T> MJSJ9(int value) {
        return this;
    }

    public BannerViewPager<T> YJSJqM9(int value) {
        return this;
    }

    public BannerViewPager<T> YqqJ9J(int value) {
        return this;
    }

    /** Turns pages only while this lifecycle is resumed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                startLoop();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.setPageClickListener(listener);
        return this;
    }

    public void create() {
        if (adapter == null) throw new IllegalStateException("setAdapter() before create()");
        adapter.setPageClickListener(pageClickListener);
        viewPager.setAdapter(adapter);
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? Collections.emptyList() : adapter.getData();
    }

    public void refreshData(List<? extends T> items) {
        if (adapter == null) return;
        stopLoop();
        adapter.setData(items);
        viewPager.setCurrentItem(0, false);
        startLoop();
        invalidate();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private void startLoop() {
        stopLoop();
        boolean resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (autoPlay && resumed && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            playing = true;
            postDelayed(turnPage, interval);
        }
    }

    private void stopLoop() {
        playing = false;
        removeCallbacks(turnPage);
    }

    private void turnPage() {
        if (!playing || adapter == null) return;
        int next = viewPager.getCurrentItem() + 1;
        // With canLoop, the stub jumps back to page 0 without animation after the last page, while
        // the library scrolls on endlessly, also for swipes.
        if (next >= adapter.getItemCount()) {
            if (!canLoop) {
                stopLoop();
                return;
            }
            next = 0;
        }
        viewPager.setCurrentItem(next, next != 0);
        postDelayed(turnPage, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (!indicatorVisible || count < 2) return;
        int current = viewPager.getCurrentItem();
        int total = indicatorCheckedWidth + (count - 1) * indicatorNormalWidth + (count - 1) * indicatorGap;
        float x = (getWidth() - total) / 2f;
        float bottom = getHeight() - indicatorMarginBottom;
        float radius = indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            int width = i == current ? indicatorCheckedWidth : indicatorNormalWidth;
            paint.setColor(i == current ? indicatorCheckedColor : indicatorNormalColor);
            canvas.drawRoundRect(x, bottom - indicatorHeight, x + width, bottom, radius, radius, paint);
            x += width + indicatorGap;
        }
    }
}
