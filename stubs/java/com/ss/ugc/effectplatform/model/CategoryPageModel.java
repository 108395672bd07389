// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) category page of effects (plain data).
package com.ss.ugc.effectplatform.model;

import java.util.List;

public class CategoryPageModel {
    public List<Effect> effects;
}
