/*
 * Holds the fixed endpoint paths, all under /open/common, for reporting actions and ecpm, file
 * format, user device and active logs.
 */
package app.api.paths

object ApiPaths{

    const val REPORT_ACTIVE_PATH = "/open/common/action/report/active"
    const val REPORT_ECPM_PATH = "/open/common/action/report/ecpm"
    const val FILE_FORMAT_PATH = "/open/common/file/format"
    const val USER_DEVICE_PATH = "/open/common/user/device"
    const val USER_ACTIVE_LOG_PATH = "/open/common/user/activeLog"
}
