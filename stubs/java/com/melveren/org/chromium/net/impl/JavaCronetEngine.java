// Stand-in for relocated Cronet's Java (non-native) engine: keeps the user agent of its builder.
package com.melveren.org.chromium.net.impl;

public class JavaCronetEngine extends com.melveren.org.chromium.net.ExperimentalCronetEngine {
    public final String userAgent;

    public JavaCronetEngine(CronetEngineBuilderImpl builder) {
        this.userAgent = builder.getUserAgent();
    }
}
