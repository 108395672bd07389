package com.elvivan.export_module_servicecenter.bean

/**
 * What the auth-failed page returned: its result code, the "type" extra ("2" when absent) and the
 * "successType" extra (0 when absent).
 */
data class AuthFailedResultBean(
    val resultCode: Int,
    val type: String,
    val successType: Int
)
