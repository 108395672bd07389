package com.elvivan.module.basepage.bean

/** /open/common/order/show/subscribe: whether the subscription-management entry is shown. */
class NormalSubscribeStatusBean {
    var show: Boolean = false
}
