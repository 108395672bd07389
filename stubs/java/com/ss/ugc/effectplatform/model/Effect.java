// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) effect record (plain data).
package com.ss.ugc.effectplatform.model;

public class Effect {
    public String id = "";
    public String effect_id = "";
    public String zipPath = "";
    public String unzipPath = "";
    public UrlModel file_url = new UrlModel();
    /** The algorithm requirements the effect needs models for. */
    public java.util.List<String> requirements = new java.util.ArrayList<>();

    /** The key of the effect in the effect store. */
    public String storeKey() {
        return effect_id;
    }
}
