package com.elvivan.lib_login.bean

/**
 * What the one-tap SDK's number lookup answers with (code 1022): the masked number, the carrier and
 * the carrier's service agreement.
 */
class OneKeyPhoneInfoBean {
    /** Masked phone number, e.g. 138****8000. */
    var number: String? = null

    /** Carrier name shown above the number. */
    var telecomName: String? = null

    var protocolName: String? = null

    var protocolUrl: String? = null
}
