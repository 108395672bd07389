// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) preload effect list response (plain data).
package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.Effect;
import java.util.List;

public class EffectListPreloadResponse {
    public List<String> url_prefix;
    public List<Effect> data;
    public List<Effect> collection;
    public List<Effect> bind_effects;
}
