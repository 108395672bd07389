package com.elvivan.lib_common_new.bean

/**
 * Answer of /open/common/app/upgrade/check for the installed version code.
 */
class AppVersionBean {
    /** True when the installed build is already the newest; no update is offered then. */
    var isNewVersion: Boolean = false

    /** Version code of the newest build, e.g. "3493". */
    var lastVersion: String? = null

    var updateContent: String? = null

    /** 0 lets the user decline the update; any other value forces it. */
    var forceFlag: Int = 0

    /** True when the update is taken from the app market instead of [downloadAddress]. */
    var isAppMarketDownload: Boolean = false

    /** APK address; the update fails when it is empty. */
    var downloadAddress: String = ""
}
