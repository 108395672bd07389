// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) panel info (plain data).
package com.ss.ugc.effectplatform.model;

import java.util.List;

public class PanelInfoModel {
    public String panel = "";
    /** The version of the asked category (of the panel when none was asked). */
    public String version;
    /** The panel's category keys, when they were asked for. */
    public List<String> categories;
    /** The asked page of the category's (or the panel's) effects. */
    public List<Effect> effects;
}
