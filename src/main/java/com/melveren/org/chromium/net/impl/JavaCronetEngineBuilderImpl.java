package com.melveren.org.chromium.net.impl;

import android.content.Context;

public class JavaCronetEngineBuilderImpl extends CronetEngineBuilderImpl {
    public JavaCronetEngineBuilderImpl(Context context) {
        super(context);
    }

    @Override
    public com.melveren.org.chromium.net.ExperimentalCronetEngine build() {
        // Fills the value from getDefaultUserAgent() only when getUserAgent() is null, before the engine is
        // constructed.
        if (getUserAgent() == null) {
            setUserAgent(getDefaultUserAgent());
        }
        return new JavaCronetEngine(this);
    }
}
