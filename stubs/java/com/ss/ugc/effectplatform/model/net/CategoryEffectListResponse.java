// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) category effect list response (plain data).
package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.CategoryPageModel;

public class CategoryEffectListResponse {
    public CategoryPageModel data;

    public boolean checkValue() {
        return data != null;
    }
}
