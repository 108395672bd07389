package com.elvivan.lib_vip.bean

/**
 * 订阅合规规则：协议文字与勾选方式；goodsId、gType、payType 为请求参数回填
 */
class SubscribeRuleBean(
    /** 协议文字，《》前为提示，之后为协议名 */
    var type: String = "",
    /** 续费说明，{{price}}/{{period}} 换为价格与周期 */
    var afterText: String? = null,
    /** 1 时会员中心显示勾选框，开屏会员页则隐藏勾选框（由协议弹窗同意）；其余按 renewPop 决定 */
    var mode: Int = 0,
    /** 1 时默认勾选 */
    var renewSelect: Int = 0,
    var renewPop: Int = 0,
    var subPop: Int = 0,
    var subCount: Int = 0,
    var goodsId: String? = null,
    var gType: String? = null,
    var payType: String? = null
)
