// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) info sticker panel response (plain data).
package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.Effect;
import java.util.List;

public class QueryInfoStickerResponse {
    public Data data;

    public boolean checkValue() {
        return data != null;
    }

    public static class Data {
        public List<Effect> effects;
        public List<Effect> collection;
    }
}
