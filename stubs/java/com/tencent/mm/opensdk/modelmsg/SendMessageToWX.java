// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the served aar's classes carry no stack-map frames, so a
// JVM refuses to load them, and there is no WeChat app here. The share request and its scenes.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
