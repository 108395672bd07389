package com.melveren.org.chromium.net.impl;

import android.content.Context;

public class YqYqqqS_2 extends CronetEngineBuilderImpl {
    public YqYqqqS_2(Context context) {
        super(context);
    }

    @Override
    public com.melveren.org.chromium.net.JqYYSMqMJ_2 MSJqxY9() {
        // Fills the value from YqqJ9J() only when qYxqM() is null, before the engine is
        // constructed.
        if (qYxqM() == null) {
            YqYqqqS(YqqJ9J());
        }
        return new JavaCronetEngine(this);
    }
}
