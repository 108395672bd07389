// Stand-in for JsBridge (com.github.lzyzsd.jsbridge) BridgeWebView: a WebView where the page and the app call
// each other's named handlers with a string and get a string back. The page side is
// window.WebViewJavascriptBridge (callHandler / registerHandler), put into each page by BridgeWebViewClient;
// it reaches the app through the "JsBridgeChannel" JavaScript interface.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String CHANNEL = "JsBridgeChannel";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + CHANNEL + ".send(n,d==null?'':String(d),id);},"
            + "_handleMessageFromNative:function(m){var f=handlers[m.handlerName];"
            + "if(f)f(m.data,function(r){" + CHANNEL + ".respond(m.callbackId,r==null?'':String(r));});},"
            + "_handleResponseFromNative:function(id,d){var cb=callbacks[id];delete callbacks[id];if(cb)cb(d);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int sequence;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Channel(), CHANNEL);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler == null) handlers.remove(handlerName);
        else handlers.put(handlerName, handler);
    }

    /** Calls the page's handler; the page's reply goes to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        String callbackId = "";
        if (callback != null) {
            callbackId = "native_" + (++sequence);
            callbacks.put(callbackId, callback);
        }
        Map<String, String> message = new HashMap<>();
        message.put("handlerName", handlerName);
        message.put("data", data == null ? "" : data);
        message.put("callbackId", callbackId);
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + new JSONObject(message) + ");", null);
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** Runs an app handler for the page; its reply goes back to the page's callback. */
    void dispatch(String handlerName, String data, String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) return;
        handler.handler(data, reply -> {
            if (callbackId == null || callbackId.isEmpty()) return;
            evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleResponseFromNative("
                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(reply == null ? "" : reply) + ");", null);
        });
    }

    void respond(String callbackId, String data) {
        CallBackFunction callback = callbacks.remove(callbackId);
        if (callback != null) callback.onCallBack(data);
    }

    /** The page's way in; JavaScript calls arrive off the main thread. */
    public class Channel {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> dispatch(handlerName, data, callbackId));
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            mainHandler.post(() -> BridgeWebView.this.respond(callbackId, data));
        }
    }
}
