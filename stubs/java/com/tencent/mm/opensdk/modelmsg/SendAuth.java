// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the served aar's classes carry no stack-map frames, so a
// JVM refuses to load them, and there is no WeChat app here. The authorization (login) request.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
