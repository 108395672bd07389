package com.elvivan.implement_module_servicecenter.bean

/** Answer of the record-screen whitelist request: screenwhite 1 means this user may record the screen. */
class RecordScreenOnBean {
    var screenwhite: Int = 0
}
