package com.elvivan.lib_common_new.bean

import java.io.Serializable

/**
 * 换脸任务：任务 id 与状态
 */
class ChangeFaceTaskBean(
    var id: Long = 0,
    var status: Int = 0
) : Serializable
