package me.charity.core.base.mvp

/**
 * 分页结果：list 为本页数据，nothing 为 true 时后面没有更多页
 */
class BasePagingBean<T> {
    var list: MutableList<T>? = null
    var nothing: Boolean = false

    fun hasNextPage(): Boolean = !nothing
}
