// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) effect channel of a panel (plain data).
package com.ss.ugc.effectplatform.model;

import java.util.ArrayList;
import java.util.List;

public class EffectChannelResponse {
    public String panel = "";
    public String version;
    public List<Effect> all_category_effects = new ArrayList<>();
    public List<CategoryResponse> category_responses = new ArrayList<>();

    public void setAll_category_effects(List<Effect> effects) {
        all_category_effects = effects;
    }

    public static class CategoryResponse {
        public List<Effect> total_effects;
    }
}
