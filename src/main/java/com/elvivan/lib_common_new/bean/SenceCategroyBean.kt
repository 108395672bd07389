package com.elvivan.lib_common_new.bean

import java.io.Serializable

/** A category (tab or special) of a scene, from /open/common/scene/category/list. */
class SenceCategroyBean : Serializable {
    var id: Long = 0
    var name: String? = null
    var thumbnail: String? = null
}
