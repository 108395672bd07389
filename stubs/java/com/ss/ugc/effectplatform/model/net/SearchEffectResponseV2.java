// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) effect search response, version 2 (plain data).
package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.Effect;
import java.util.List;

public class SearchEffectResponseV2 {
    public List<Effect> data;
}
