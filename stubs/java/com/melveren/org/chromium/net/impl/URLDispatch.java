// Stand-in for relocated Cronet's URL dispatch handle passed to a native call: the URL it dispatches.
package com.melveren.org.chromium.net.impl;

public final class URLDispatch {
    public final String url;

    public URLDispatch(String url) {
        this.url = url;
    }
}
