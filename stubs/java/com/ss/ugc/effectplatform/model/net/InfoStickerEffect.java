// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) info sticker (plain data).
package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.Effect;
import com.ss.ugc.effectplatform.model.ProviderEffect;

public class InfoStickerEffect {
    /** 1: an effect (loki_effect), 2: a provider sticker (sticker). */
    public int source;
    public Effect loki_effect;
    public ProviderEffect sticker;
}
