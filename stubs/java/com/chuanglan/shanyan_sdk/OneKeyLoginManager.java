// Stand-in for the Shanyan one-tap login SDK (com.chuanglan.shanyan_sdk): this host has no SIM or carrier, so the
// number lookup and the one-tap login both report that no carrier number is available.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

public final class OneKeyLoginManager {
    /** Not one of the success codes (phone info 1022, login 1000). */
    public static final int CODE_NO_CARRIER = 1023;
    private static final String NO_CARRIER = "{\"code\":1023,\"message\":\"no carrier number available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        mainHandler.post(() -> listener.getPhoneInfoStatus(CODE_NO_CARRIER, NO_CARRIER));
    }

    public void loginAuth(OneKeyLoginListener listener) {
        mainHandler.post(() -> listener.getOneKeyLoginStatus(CODE_NO_CARRIER, NO_CARRIER));
    }
}
