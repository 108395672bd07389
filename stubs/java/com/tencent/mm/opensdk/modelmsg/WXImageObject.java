// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the served aar's classes carry no stack-map frames, so a
// JVM refuses to load them, and there is no WeChat app here. A shared picture.
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    public WXImageObject(byte[] imageData) {
        this.imageData = imageData;
    }
}
