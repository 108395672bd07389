// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) preloaded effect entry (plain data).
package com.ss.ugc.effectplatform.model.net;

public class PreloadEffectModel {
    public String effect_id = "";
    public String md5 = "";
}
