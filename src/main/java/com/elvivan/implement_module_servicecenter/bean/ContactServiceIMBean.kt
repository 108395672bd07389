package com.elvivan.implement_module_servicecenter.bean

/** What the feedback H5 page hands over when the user asks for a live agent (submitFeedbackSuc). */
class ContactServiceIMBean {
    var userMobile: String? = null
    var refundReason: String? = null
}
