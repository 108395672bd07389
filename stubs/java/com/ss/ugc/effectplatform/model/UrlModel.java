// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) address of a downloadable file.
package com.ss.ugc.effectplatform.model;

import java.util.ArrayList;
import java.util.List;

public class UrlModel {
    public String uri = "";
    /** Hosts (URL prefixes) the file is served on, tried in order. */
    public List<String> url_list = new ArrayList<>();

    public String getUri() {
        return uri;
    }

    public List<String> getUrlList() {
        return url_list;
    }
}
