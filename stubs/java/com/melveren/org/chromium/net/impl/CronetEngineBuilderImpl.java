// Stand-in for relocated Cronet's engine builder: context, user agent and its default, and the
// build step subclasses implement (obfuscated names as the builder subclass calls them).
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
    public String qYxqM() {
        return userAgent;
    }

    /** Sets the user agent. */
    public CronetEngineBuilderImpl YqYqqqS(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /** The default user agent: the package name with the system's HTTP agent. */
    public String YqqJ9J() {
        return context.getPackageName() + " " + System.getProperty("http.agent", "Cronet");
    }

    /** Builds the engine. */
    public abstract com.melveren.org.chromium.net.JqYYSMqMJ_2 MSJqxY9();
}
