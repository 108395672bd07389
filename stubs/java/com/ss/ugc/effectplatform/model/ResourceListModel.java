// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) resource list (plain data).
package com.ss.ugc.effectplatform.model;

import java.util.List;

public class ResourceListModel {
    public List<String> url_prefix;
    public List<Resource> resource_list;

    public static class Resource {
        public String resource_uri = "";
    }
}
