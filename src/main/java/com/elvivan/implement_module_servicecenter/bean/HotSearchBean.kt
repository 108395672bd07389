package com.elvivan.implement_module_servicecenter.bean

/** A hot search word shown in the search bar's rolling banner. */
class HotSearchBean {
    var id: Long = 0
    var title: String = ""
}
