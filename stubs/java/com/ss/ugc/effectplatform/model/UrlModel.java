// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) address of a downloadable file.
package com.ss.ugc.effectplatform.model;

public class UrlModel {
    public String uri = "";
}
