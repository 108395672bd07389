/*
 * Stateless helpers for Android views: unit conversion, screen metrics, visibility, layout params,
 * margins, backgrounds, text fitting and toasts. A few static fields hold shared state: cached
 * screen size and density, an optional toast interceptor, and a reusable ellipsis result. Every
 * toast entry point ends in showToastInternal. That method moves the call onto the main thread,
 * lets the interceptor consume it, and then uses either a CustomToast context or the platform
 * Toast. Most setters check null and compare against the current value, so they only touch the
 * view when something changes.
 */
package app.ui.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.common.utility.Logger;
import app.effect.util.StringUtils;

import java.util.Locale;

public final class ViewUtils {
    /**
     * Added before an int cast so that positive values round to nearest; for example, 27.6 becomes
     * 28.1 and truncates to 28.
     */
    public static final float ROUND_OFFSET = 0.5f;
    /**
     * Added before truncation to round up: 2.01 becomes 3.009, giving 3, while an exact 2.0
     * becomes 2.999, giving 2.
     */
    public static final float CEIL_EPSILON = 0.999f;

    /**
     * Multiplying by 0x1000000 shifts an 8-bit alpha into the top byte of an ARGB int.
     */
    public static final int ALPHA_STEP = 0x1000000;

    public static final int RGB_MASK = 0xFFFFFF;

    public static final int MAX_ALPHA = 0xFF;
    public static final int WAN_UNIT = 10000;
    /**
     * A sentinel for "keep the current value". It is distinct from MATCH_PARENT (-1) and
     * WRAP_CONTENT (-2), so those can still be passed as sizes.
     */
    public static final int IGNORE_VALUE = -3;
    public static final char ELLIPSIS = '\u2026';

    public static final boolean ENABLED = true;

    public static final int TOAST_MARGIN_DP = 20;
    /**
     * Divided by WAN_UNIT in getScreenWidthMargin, giving a 0.1375 width factor.
     */
    public static final int TOAST_WIDTH_RATIO = 1375;

    /**
     * Filled on the first getScreenSize call that sees positive dimensions; stays empty until
     * then.
     */
    public static String cachedScreenSize = "";
    /**
     * -1 means not yet read; getDensityDpi fills it once.
     */
    public static int cachedDensityDpi = -1;

    /**
     * When set and its intercept returns true, showToastInternal shows nothing.
     */
    public static ToastInterceptor toastInterceptor;

    public static class TextEllipsisResult {
        public String text;
        public int width;
    }

    /**
     * A single shared instance that callers may pass to ellipsize; each call overwrites both
     * fields.
     */
    public static TextEllipsisResult sharedResult = new TextEllipsisResult();

    public interface ToastInterceptor {
        boolean intercept(Context context, int type, CharSequence text, long duration,
                          int gravity);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void assertMainThread() {
        // ENABLED is a compile-time true, so the check always runs; a call off the main thread is
        // reported through Logger.alertErrorInfo and does not throw.
        if (ENABLED) {
            final boolean mainThread = isMainThread();
            if (!mainThread) {
                Logger.alertErrorInfo("not in UI thread");
            }
        }
    }

    public static int ceilToInt(float val) {
        return (int) (val + ViewUtils.CEIL_EPSILON);
    }

    public static int pxToDp(final Context context, final float px) {
        int ret = 0;
        if (context != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Rounds to the nearest dp: 30px at density 2 gives 15.5, which truncates to 15. A
            // null context yields 0.
            ret = (int) (px / scale + ROUND_OFFSET);
        }
        return ret;
    }

    public static float dpToPx(final Context context, final float dp) {
        float ret = 0f;
        if (context != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Returns a float that already includes the 0.5 offset, so callers casting to int get
            // rounding. For example, 10dp at density 2.75 gives 28.0.
            ret = dp * scale + ROUND_OFFSET;
        }
        return ret;
    }

    public static float spToPx(final Context context, final float sp) {
        float ret = 0f;
        if (context != null) {
            ret = android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_SP, sp,
                    context.getResources().getDisplayMetrics());
        }
        return ret;
    }

    public static String formatCount(final int count) {
        if (count > WAN_UNIT) {
            String value = String.format(Locale.getDefault(), "%.1f", (double) count / WAN_UNIT);
            if ('0' == value.charAt(value.length() - 1)) {
                return value.substring(0, value.length() - 2) + "\u4E07";

            } else {
                return value + "\u4E07";
            }

        } else {
            return String.valueOf(count);
        }
    }

    public static int getScreenWidth(Context context) {
        int ret = 0;
        if (context != null) {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            if (metrics != null) {
                ret = metrics.widthPixels;
            }
        }
        return ret;
    }

    public static int getScreenHeight(Context context) {
        int ret = 0;
        if (context != null) {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            if (metrics != null) {
                ret = metrics.heightPixels;
            }
        }
        return ret;
    }

    public static int getStatusBarHeight(Context context) {
        int ret = 0;
        if (context != null) {
            // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was
            // not found, and the result stays 0.
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                ret = context.getResources().getDimensionPixelSize(id);
            }
        }
        return ret;
    }

    public static int getScreenWidthPercent(Context context, float ratio) {
        int ret = 0;
        // Unlike the neighbouring helpers, this does not check context for null.
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics != null) {
            ret = (int) (metrics.widthPixels * ratio);
        }
        return ret;
    }

    /**
     * Screen width scaled by TOAST_WIDTH_RATIO / WAN_UNIT plus TOAST_MARGIN_DP converted to pixels.
     */
    public static int getScreenWidthMargin(Context context) {
        // Integer arithmetic truncates at each step. On a 1080px-wide screen at density 3, 1080 *
        // 1375 / 10000 is 148, and dpToPx(20) is 60.5, cast to 60, so the result is 208.
        return context.getResources().getDisplayMetrics().widthPixels * TOAST_WIDTH_RATIO / WAN_UNIT
                + (int) dpToPx(context, TOAST_MARGIN_DP);
    }

    public static String getScreenSize(Context context) {
        // Once a non-empty value is stored, later calls return it without reading the display
        // again.
        if (StringUtils.isEmpty(cachedScreenSize) && context != null) {
            int width = getScreenWidth(context);
            int height = getScreenHeight(context);
            if (width > 0 && height > 0) {
                cachedScreenSize = width + "*" + height;
            }
        }
        return cachedScreenSize;
    }

    public static int getDensityDpi(Context context) {
        if (cachedDensityDpi == -1 && context != null) {
            // Reads from the application context, so the value does not depend on the activity
            // passed in.
            cachedDensityDpi = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        return cachedDensityDpi;
    }

    public static void setLandscapeFullScreen(Activity activity, boolean landscape) {
        if (activity != null && !activity.isFinishing()) {
            // Sets orientation and the fullscreen window flag together; a finishing activity is
            // left untouched.
            activity.setRequestedOrientation(landscape
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (landscape) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public static boolean isVisibilityValid(int visibility) {
        boolean valid = false;
        switch (visibility) {
            case View.VISIBLE:
            case View.INVISIBLE:
            case View.GONE:
                valid = true;
                break;
            default:
                break;
        }
        return valid;
    }

    public static void setVisibilitySafe(View view, int visibility) {
        // Skips the call when the visibility is unchanged; values other than VISIBLE, INVISIBLE or
        // GONE are ignored.
        if (view != null && view.getVisibility() != visibility) {
            if (isVisibilityValid(visibility)) {
                view.setVisibility(visibility);
            }
        }
    }

    public static boolean isVisible(View view) {
        boolean ret = false;
        if (view != null) {
            ret = (view.getVisibility() == View.VISIBLE);
        }
        return ret;
    }

    public static void setTextIfNotEmpty(TextView tv, CharSequence str) {
        if (tv != null) {
            if (!android.text.TextUtils.isEmpty(str)) {
                tv.setText(str);
            }
        }
    }

    /**
     * Integer.MIN_VALUE leaves a dimension as it is. The params are changed in place without
     * calling setLayoutParams, and view must be non-null.
     */
    public static void setLayoutSizeUnlessMin(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }

        final int min = Integer.MIN_VALUE;
        if (width != min) {
            params.width = width;
        }
        if (height != min) {
            params.height = height;
        }
    }

    public static void setLayoutSize(View view, int width, int height) {
        if (view != null) {

            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                return;
            }
            // Only calls setLayoutParams when the params differ from the passed values;
            // IGNORE_VALUE keeps a dimension.
            if (params.width != width || params.height != height) {
                if (width != IGNORE_VALUE) {
                    params.width = width;
                }
                if (height != IGNORE_VALUE) {
                    params.height = height;
                }
                view.setLayoutParams(params);
            }
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                return;
            }
            // Other LayoutParams types carry no margins, so the call is silently ignored.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                applyMargins(view, (ViewGroup.MarginLayoutParams) lp, left, top, right, bottom);
            }

        }
    }

    public static void applyMargins(View view, ViewGroup.MarginLayoutParams lp, int left, int top, int right, int bottom) {
        if ((view != null) && (lp != null)) {
            // Compares the raw arguments, including IGNORE_VALUE, with the current margins;
            // setLayoutParams is only called when something differs.
            if ((lp.leftMargin != left)
                    || (lp.topMargin != top)
                    || (lp.rightMargin != right)
                    || (lp.bottomMargin != bottom)) {

                if (left != IGNORE_VALUE) {
                    lp.leftMargin = left;
                }

                if (top != IGNORE_VALUE) {
                    lp.topMargin = top;
                }

                if (right != IGNORE_VALUE) {
                    lp.rightMargin = right;
                }

                if (bottom != IGNORE_VALUE) {
                    lp.bottomMargin = bottom;
                }
                view.setLayoutParams(lp);
            }

        }
    }

    public static void setUniformMarginPx(View view, float px) {
        if (view != null) {
            Context context = view.getContext();
            // Treats the argument as dp, converts it to pixels and truncates it. Only the top
            // margin is set; the other sides are passed as IGNORE_VALUE and keep their values.
            int margin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, px,
                    context.getResources().getDisplayMetrics());
            ViewUtils.setMargins(view, IGNORE_VALUE, margin, IGNORE_VALUE, IGNORE_VALUE);
        }
    }

    public static int indexInParent(View view) {
        // -1 when the view is null, has no parent, or its parent is not a ViewGroup.
        int result = -1;
        if (view != null) {
            if (view.getParent() != null) {
                ViewParent vp = view.getParent();
                if (vp instanceof ViewGroup) {
                    result = ((ViewGroup) vp).indexOfChild(view);
                }
            }
        }
        return result;
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            if (view.getParent() != null) {
                ViewParent p = view.getParent();
                if (!(p instanceof ViewGroup)) {
                    return;
                }

                try {
                    ((ViewGroup) p).removeView(view);
                } catch (Exception e) {
                    // Failures from removeView are passed to Logger.throwException instead of
                    // propagating.
                    Logger.throwException(e);
                }
            }
        }
    }

    @SuppressLint("NewApi")
    public static void setMinimumHeightIfDiff(View v, int minHeight) {
        if (v != null) {

            int targetHeight = v.getMinimumHeight();
            if (targetHeight != minHeight) {
                v.setMinimumHeight(minHeight);
            }
        }
    }

    @SuppressLint("NewApi")
    public static void setMaxLinesCompat(TextView tv, int maxLines) {
        // Non-positive counts are ignored.
        if (tv != null && maxLines > 0) {
            int maxLinesTarget = tv.getMaxLines();
            if (maxLinesTarget != maxLines) {

                boolean isSingleLineTarget = (maxLines == 1);
                // setSingleLine can change the max-line count itself, so setMaxLines is applied
                // afterwards to make the requested count win.
                tv.setSingleLine(isSingleLineTarget);
                tv.setMaxLines(maxLines);
            }
        }
    }

    public static int[] getLocationInAncestor(View child, View ancestor) {
        if (child == null || ancestor == null) {
            // Null arguments are reported and produce null instead of throwing.
            Logger.alertErrorInfo("invalid params: child:" + child + ",ancestor:" + ancestor);
            return null;
        }

        int[] ret = new int[2];

        float[] ancestorCoord = new float[]{0f, 0f};


        boolean isAncestor = false;
        float[] pointerCoords = ancestorCoord;

        // The walk starts from the child's offset inside its parent. Each intermediate parent adds
        // its own left and top and subtracts its scroll. The ancestor itself contributes neither.
        pointerCoords[0] += child.getLeft();
        pointerCoords[1] += child.getTop();
        ViewParent current = child.getParent();

        while (current instanceof View) {

            View v = (View) current;
            if (current == ancestor) {
                isAncestor = true;
                break;
            }

            // Example: a child at top 20 inside P, where P is scrolled by 5 and sits at top 100
            // inside the ancestor, gives y = 20 - 5 + 100 = 115.
            pointerCoords[0] -= v.getScrollX();
            pointerCoords[1] -= v.getScrollY();


            pointerCoords[0] += v.getLeft();
            pointerCoords[1] += v.getTop();

            current = v.getParent();
        }
        // Reaching a non-View parent without meeting ancestor means it is not in the chain, so the
        // result is null.
        if (!isAncestor) {
            Logger.alertErrorInfo("ancestorView:" + ancestor + " is not the ancestor of child : " + child);
            return null;
        }
        ret[0] = (int) (ancestorCoord[0] + ROUND_OFFSET);
        ret[1] = (int) (ancestorCoord[1] + ROUND_OFFSET);
        return ret;
    }

    public static void setBackgroundKeepPadding(View view, Drawable bg) {
        if (view == null) {
            return;
        }
        final int paddingLeft = view.getPaddingLeft();
        final int paddingRight = view.getPaddingRight();
        final int paddingUp = view.getPaddingTop();
        final int paddingBottom = view.getPaddingBottom();
        // A new background can replace the view's padding with the drawable's own, so the saved
        // values are reapplied afterwards.
        view.setBackgroundDrawable(bg);
        view.setPadding(paddingLeft, paddingUp, paddingRight, paddingBottom);
    }

    public static void setBackgroundResourceKeepPadding(View view, int resId) {
        if (view == null) {
            return;
        }
        final int paddingLeft = view.getPaddingLeft();
        final int paddingRight = view.getPaddingRight();
        final int paddingUp = view.getPaddingTop();
        final int paddingBottom = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(paddingLeft, paddingUp, paddingRight, paddingBottom);
    }

    public static void setBackgroundColorKeepPadding(View view, Resources resource, int resId) {
        if (view == null) {
            return;
        }
        final int paddingLeft = view.getPaddingLeft();
        final int paddingRight = view.getPaddingRight();
        final int paddingUp = view.getPaddingTop();
        final int paddingBottom = view.getPaddingBottom();
        // Takes the color from the given Resources, which must be non-null.
        view.setBackgroundColor(resource.getColor(resId));
        view.setPadding(paddingLeft, paddingUp, paddingRight, paddingBottom);
    }

    public static void setClickListenerEnabled(boolean enabled, View view,
                                               View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        // Disabling clears the listener as well as clickability, so the view stops consuming
        // clicks.
        if (enabled) {
            view.setOnClickListener(listener);
            view.setClickable(true);
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }

    public static int withAlpha(int color, int alpha) {
        // Alpha is clamped to 0..255 before it is shifted into place.
        if (alpha > MAX_ALPHA) {
            alpha = MAX_ALPHA;
        } else if (alpha < 0) {
            alpha = 0;
        }
        int c = (color) & RGB_MASK;
        // Example: color 0xFF336699 with alpha 128 keeps 0x336699 and ORs in 128 * 0x1000000. That
        // product overflows to negative, which is still the correct 0x80 top byte, so the result
        // is 0x80336699.
        c |= alpha * ALPHA_STEP;
        return c;
    }

    public static boolean cancelAnimation(View view) {
        boolean result = false;
        if (view != null) {
            if (view.getAnimation() != null) {
                view.clearAnimation();
                // True only when an animation was attached and cleared.
                result = true;
            }
        }
        return result;
    }

    public static void showShortToastResId(Context context, int resId) {
        // context is dereferenced here without a null check.
        showShortToast(context, context.getString(resId));
    }

    public static void showShortToast(Context context, String text) {
        // Type 0, LENGTH_SHORT and centered gravity.
        showCenterToast(context, 0, text);
    }

    public static void showToastWithType(Context context, int type, String text) {
        showCenterToast(context, type, text);
    }

    public static void showCenterToastResId(Context context,
                                            int type, int resId) {
        showCenterToast(context, type, context.getString(resId));
    }

    public static void showCenterToast(Context context,
                                       int type, String text) {
        showToastInternal(context, type, text, Toast.LENGTH_SHORT, Gravity.CENTER);
    }


    public static void showToast(Context context, int resId, int gravity) {
        // Uses LENGTH_SHORT with the given gravity.
        showToastWithDuration(context, context.getString(resId), gravity);
    }

    public static void showToastWithDuration(Context context, String text, int gravity) {
        showToastInternal(context, 0, text, Toast.LENGTH_SHORT, gravity);
    }

    public static void showToastWithGravity(Context context, int type,
                                            String text, int duration, int gravity) {
        showToastInternal(context, type, text, duration, gravity);
    }

    public static void showLongCenterToastResId(Context context,
                                                int type, int resId) {
        if (context == null) {
            return;
        }
        String text = context.getString(resId);
        // An empty resource string shows nothing.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        showToastInternal(context, type, text, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG or CustomToast.DURATION_DEFAULT
     */
    @SuppressLint("ShowToast")
    public static void showToastInternal(final Context context,
                                         final int type, final String text,
                                         final int duration, final int gravity) {
        // A null context or empty text shows nothing.
        if (context == null || StringUtils.isEmpty(text)) {
            return;
        }
        if (!isMainThread()) {
            // Off the main thread, the same arguments are re-posted through showToastWithGravity.
            // That call re-enters this method on the main thread and passes this check.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToastWithGravity(context, type, text, duration, gravity);
                }
            });
            return;
        }
        // The interceptor sees every toast on the main thread before any display path.
        if (toastInterceptor != null) {
            boolean intercept = toastInterceptor.intercept(context, type, text, duration, gravity);
            if (intercept) {
                return;
            }
        }
        // With a CustomToast context, LENGTH_LONG goes to showLong, which takes no gravity.
        // LENGTH_SHORT is mapped to DURATION_DEFAULT, and any other duration is passed through
        // unchanged.
        if (context instanceof CustomToast) {
            if (duration == Toast.LENGTH_LONG) {
                ((CustomToast) context).showLong(type, text);
            } else {
                ((CustomToast) context).showWithDuration(type, text,
                        duration == Toast.LENGTH_SHORT ? CustomToast.DURATION_DEFAULT : duration,
                        gravity);
            }
        } else {
            // Gravity is applied with zero offsets; any exception from building or showing the
            // toast goes to Logger.throwException.
            try {
                Toast toast = Toast.makeText(context, text, duration);
                if (toast != null) {
                    toast.setGravity(gravity, 0, 0);
                    toast.show();
                }
            } catch (Exception e) {
                Logger.throwException(e);
            }
        }
    }

    public static void setToastInterceptor(ToastInterceptor inteceptor) {
        toastInterceptor = inteceptor;
    }

    public static void ellipsize(String text, int maxWidth, Paint paint, int firstLineOffset,
                                 TextEllipsisResult result) {
        // An offset that leaves no room, or empty text, yields an empty string of width 0.
        if (firstLineOffset >= maxWidth || StringUtils.isEmpty(text)) {
            result.text = "";
            result.width = 0;
            return;
        }
        final int desiredWidth = ceilToInt(paint.measureText(text));
        // The fit test uses the full maxWidth and ignores firstLineOffset.
        if (desiredWidth <= maxWidth) {

            result.text = text;
            result.width = desiredWidth;
            return;
        }
        int availableWidth = maxWidth - firstLineOffset;
        StringBuilder sb = new StringBuilder();
        // breakText counts how many leading characters fit in the width left after the offset.
        // Example: maxWidth 100, offset 20 and text measuring 150 give 80px to fill; if 8
        // characters fit, the result is those 8 plus the ellipsis.
        int availableLength = paint.breakText(text, 0, text.length(), true,
                availableWidth, null);
        if (availableLength < 1) {
            result.text = "";
            result.width = 0;
            return;
        }
        sb.append(text.substring(0, availableLength));
        sb.append(ViewUtils.ELLIPSIS);
        result.text = sb.toString();
        // The reported width is maxWidth itself, not a measurement of the truncated text.
        result.width = maxWidth;
    }

    public static void computeOffset(View child, View parent, int[] outOffset, boolean toCenter) {
        if (child != null && parent != null && outOffset != null && outOffset.length >= 2) {
            // outOffset serves as scratch for both window positions; invalid arguments leave it
            // unchanged.
            child.getLocationInWindow(outOffset);
            int ox = outOffset[0];
            int oy = outOffset[1];
            parent.getLocationInWindow(outOffset);
            // The offset is the parent's window position minus the child's. Example: child at
            // (50,200) and parent at (0,100) give (-50,-100). With toCenter and a 400x300 parent,
            // the result is (150,50).
            ox = outOffset[0] - ox;
            oy = outOffset[1] - oy;
            if (toCenter) {
                int width = parent.getWidth();
                int height = parent.getHeight();
                ox += width / 2;
                oy += height / 2;
            }
            outOffset[0] = ox;
            outOffset[1] = oy;
        }
    }

    public static void expandTouchArea(final View v, final int left, final int top, final int right, final int bottom) {
        // Deferred with post so the hit rect is read on a later pass of the message queue, not at
        // call time. v must be non-null.
        v.post(new Runnable() {
            @Override
            public void run() {
                Rect touchArea = new Rect();
                v.getHitRect(touchArea);
                // Each value is added to its edge, so expanding by 10 on every side takes (-10,
                // -10, 10, 10).
                touchArea.top += top;
                touchArea.bottom += bottom;
                touchArea.left += left;
                touchArea.right += right;
                TouchDelegate delegate = new TouchDelegate(touchArea, v);
                // The delegate replaces any touch delegate the parent already had; a non-View
                // parent gets nothing.
                if (View.class.isInstance(v.getParent())) {
                    ((View) v.getParent()).setTouchDelegate(delegate);
                }
            }
        });
    }

    public static void setTextOrHide(TextView tv, CharSequence text) {
        if (tv == null) {
            return;
        }
        // Empty text hides the view with GONE; non-empty text makes it visible before setting it.
        if (TextUtils.isEmpty(text)) {
            setVisibilitySafe(tv, View.GONE);
        } else {
            setVisibilitySafe(tv, View.VISIBLE);
            tv.setText(text);
        }
    }
}
