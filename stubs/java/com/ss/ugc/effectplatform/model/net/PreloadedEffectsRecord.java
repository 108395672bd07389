// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) record of preloaded effects (plain data).
package com.ss.ugc.effectplatform.model.net;

import java.util.List;

public class PreloadedEffectsRecord {
    public List<PreloadEffectModel> effect_list;

    public PreloadedEffectsRecord() {
    }

    public PreloadedEffectsRecord(List<PreloadEffectModel> effectList) {
        effect_list = effectList;
    }
}
