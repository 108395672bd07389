package com.elvivan.lib_common_new.bean

import java.io.Serializable

/**
 * A category of a scene (/open/common/scene/category/list); a top category holds its tabs in
 * [children]. Serializable, as the tab list travels in a fragment's arguments.
 */
class SenceCategroyBean : Serializable {
    var id: Long = 0
    var name: String = ""
    /** Cover picture (a special topic's header). */
    var thumbnail: String? = null
    var children: ArrayList<SenceCategroyBean>? = null
}
