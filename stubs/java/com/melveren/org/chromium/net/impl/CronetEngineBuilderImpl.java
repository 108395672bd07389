// Stand-in for relocated Cronet's engine builder: context, user agent and its default, and the
// build step subclasses implement.
package com.melveren.org.chromium.net.impl;

import android.content.Context;

public abstract class CronetEngineBuilderImpl {
    private final Context context;
    private String userAgent;

    protected CronetEngineBuilderImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The user agent set, or null. */
    public String getUserAgent() {
        return userAgent;
    }

    /** Sets the user agent. */
    public CronetEngineBuilderImpl setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /** The default user agent: the package name with the system's HTTP agent. */
    public String getDefaultUserAgent() {
        return context.getPackageName() + " " + System.getProperty("http.agent", "Cronet");
    }

    /** Builds the engine. */
    public abstract com.melveren.org.chromium.net.ExperimentalCronetEngine build();
}
