// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) recommended search words response (plain data).
package com.ss.ugc.effectplatform.model.net;

import java.util.List;

public class RecommendSearchWordsResponse {
    public List<String> data;
}
