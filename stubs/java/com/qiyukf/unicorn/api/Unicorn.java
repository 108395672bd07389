// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn): there is no IM service on this host, so no
// service screen can be made and callers take their own "can't reach customer service" path.
package com.qiyukf.unicorn.api;

import android.view.ViewGroup;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public final class Unicorn {
    private Unicorn() {
    }

    public static void initSdk() {
    }

    public static void logout() {
    }

    /** Null: no IM service to connect to. */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup container) {
        return null;
    }
}
