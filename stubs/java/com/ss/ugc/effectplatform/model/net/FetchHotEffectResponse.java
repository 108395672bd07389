// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) hot effect response (plain data).
package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.Effect;
import java.util.List;

public class FetchHotEffectResponse {
    public List<Effect> data;
}
