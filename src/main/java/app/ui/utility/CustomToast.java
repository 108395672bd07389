/*
 * Declares a toast display contract with three duration constants; ViewUtils.showToastInternal
 * sends toasts to a Context that implements it instead of to the platform Toast.
 */
package app.ui.utility;

public interface CustomToast {
    int DURATION_DEFAULT = 2000;
    int DURATION_LONG = 3500;
    int DURATION_SHORT = 1500;

    void cancel();

    void showAtGravity(String text, int duration, int gravity);

    void showLong(int type, String text);

    void showShort(int type, String text);

    void showText(String text);

    void showWithDuration(int type, String text, int duration, int gravity);
}
