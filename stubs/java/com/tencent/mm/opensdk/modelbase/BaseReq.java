// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the served aar's classes carry no stack-map frames, so a
// JVM refuses to load them, and there is no WeChat app here. A request's common part.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
