// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) GIF provider effect list response (plain data).
package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.ProviderEffect;
import java.util.List;

public class GifProviderEffectListResponse {
    public List<ProviderEffect> data;
}
