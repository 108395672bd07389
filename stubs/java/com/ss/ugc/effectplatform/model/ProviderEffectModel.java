// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) provider effect page (plain data).
package com.ss.ugc.effectplatform.model;

import java.util.List;

public class ProviderEffectModel {
    public List<ProviderEffect> effects;
}
