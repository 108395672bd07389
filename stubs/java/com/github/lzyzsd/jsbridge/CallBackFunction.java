// Stand-in for JsBridge's (com.github.lzyzsd.jsbridge) reply callback.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
