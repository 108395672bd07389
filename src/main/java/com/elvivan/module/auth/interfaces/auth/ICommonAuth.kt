package com.elvivan.module.auth.interfaces.auth

import android.os.Bundle

/**
 * authTime defaults to "before". bundle and tags are optional extras passed along with the
 * request.
 */
interface ICommonAuth {

    /**
     * 通用判权
     * @param authTime 判权时机，默认before
     * @param tags 判权点标记
     */
    fun makeCommonAuth(
        functionId: Long,
        rewardId: String?,
        authTime: String = "before",
        bundle: Bundle? = null,
        tags: String? = null
    )

}
