// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) resource list response (plain data).
package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.ResourceListModel;

public class ResourceListResponse {
    public ResourceListModel data;
}
