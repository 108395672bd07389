// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) third-party provider effect (plain data).
package com.ss.ugc.effectplatform.model;

public class ProviderEffect {
    public String id = "";
    public String path = "";
    /** Where the provider serves the effect's file (a GIF). */
    public String url = "";
}
