// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) info sticker list response (plain data).
package com.ss.ugc.effectplatform.model.net;

import java.util.List;

public class InfoStickerListResponse {
    public Data data;

    public static class Data {
        public List<InfoStickerEffect> sticker_list;
    }
}
