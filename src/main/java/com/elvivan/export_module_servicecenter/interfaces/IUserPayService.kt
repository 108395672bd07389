package com.elvivan.export_module_servicecenter.interfaces

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import java.math.BigDecimal

/**
 * 支付封装
 */
interface IUserPayService : IProvider {
    /**
     * 支付指定金额
     * @param activity 当前Activity
     * @param amount 支付金额
     * @param productId 商品ID
     * @param serviceAplId 服务APL ID
     * @param callback 支付结果回调
     */
    fun payWithAmount(activity: Activity, amount: BigDecimal, productId: Long, serviceAplId: String, callback: ((Boolean) -> Unit)?)
    /**
     * 支付指定商品
     * @param activity 当前Activity
     * @param productId 商品ID
     * @param callback 支付结果回调
     */
    fun payByWechat(activity: Activity, productId: Long, outerId: String, callback: ((Boolean) -> Unit)?)
}
