/*
 * Holds a replaceable CacheHolder slot for a channel response, starting from a default-constructed
 * one.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.EffectChannelResponse

class ChannelResponseHolder {
    var responseState: CacheHolder<EffectChannelResponse> = CacheHolder(EffectChannelResponse())
}
