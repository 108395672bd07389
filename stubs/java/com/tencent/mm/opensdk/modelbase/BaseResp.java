// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the served aar's classes carry no stack-map frames, so a
// JVM refuses to load them, and there is no WeChat app here. A response's error codes.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
