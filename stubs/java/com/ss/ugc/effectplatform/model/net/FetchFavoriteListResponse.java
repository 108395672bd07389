// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) favourite effect list response (plain data).
package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.Effect;
import java.util.List;

public class FetchFavoriteListResponse {
    public List<Effect> data;
}
