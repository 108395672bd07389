// Stand-in for JsBridge's (com.github.lzyzsd.jsbridge) handler of a call that the page makes to the app.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
