package me.charity.core.base.mvp

/**
 * 接口返回的外层结构：code 为 0 时成功，data 为结果；否则 message 为出错说明，data 可带出错数据
 */
class BaseBean<T>(
    var code: Int = 0,
    var message: String = "",
    var data: T? = null
)
