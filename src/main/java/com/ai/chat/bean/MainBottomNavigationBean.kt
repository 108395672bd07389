package com.ai.chat.bean

/**
 * 底部导航的一项：导航 id、选中/未选中图标、标题、是否选中
 */
data class MainBottomNavigationBean(
    val navigationIdName: String,
    val navigationPicSelected: Int,
    val navigationPicUnselected: Int,
    val navigationName: String,
    var isNavigationSelected: Boolean = false
)
