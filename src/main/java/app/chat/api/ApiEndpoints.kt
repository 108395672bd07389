package app.chat.api

/**
 * 会员、订单等通用接口地址集合。
 */
object ApiEndpoints {

    //获取简介-文本类型
    const val introTextListUrl = "/open/common/introduction/text/list"

    //获取简介-图片类型
    const val introPictureListUrl = "/open/common/introduction/picture/list"

    //获取积分商品列表
    const val integralGoodsListUrl = "/open/common/integral/goods/list"

    //获取会员商品详情
    const val memberGoodsDetailUrl = "/open/common/member/goodsDetail"

    //ringPayOrder 下单
    const val ringPayOrderUrl = "/open/common/order/ringPayOrder"

    //零元下单
    const val zeroOrderUrl = "/open/common/order/zeroOrder"

    //获取是否满足条件
    const val formatComplianceUrl = "/open/common/member/formatCompliance"

    //逾期-微信支付下单
    const val overdueWechatPayOrderUrl = "/open/overdue/open/order/wechatPayOrder"

    //支付宝支付下单
    const val aliPayOrderUrl = "/open/common/order/aliPayOrder"

    //获取订单状态
    const val orderStatusUrl = "/open/common/order/get/status"

    //微信支付下单
    const val wechatPayOrderUrl = "/open/common/order/wechatPayOrder"

    //打点事件记录
    const val alarmEventRecordUrl = "/open/common/alarm/event/record"

    //获取会员商品列表
    const val goodsListUrl = "/open/common/member/goodsList"

    //逾期-支付宝支付下单
    const val overdueAliPayOrderUrl = "/open/overdue/open/order/aliPayOrder"

    //获取条件满足情况
    const val complianceUrl = "/open/common/member/getCompliance"
}
