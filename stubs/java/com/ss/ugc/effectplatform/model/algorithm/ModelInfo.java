// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) algorithm model record (plain data).
package com.ss.ugc.effectplatform.model.algorithm;

import com.ss.ugc.effectplatform.model.UrlModel;

public class ModelInfo {
    public UrlModel file_url;
    public String name = "";
}
