package com.elvivan.lib_common_new.bean

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import me.charity.core.base.activity.BaseBindingActivity

/**
 * 场景素材（/open/common/scene/material/list）：展示图、说明与跳转路由
 */
class ReloadingBean(
    var id: Long = 0,
    var functionId: Long = 0,
    var type: Int = 0,
    var dataType: Int = 0,
    var title: String? = null,
    var showImage: String? = null,
    var imageDesPath: String? = null,
    /** 跳转的路由 */
    var routePath: String? = null
) : Parcelable {

    /** 跳转的路由，没有时为 null */
    val realRoutePath: String?
        @JvmName("realRoutePathValue") get() = routePath?.takeIf { it.isNotBlank() }

    fun getRealRoutePath(): String? = realRoutePath

    /**
     * 按素材的路由跳转；[callback] 不为 null 时从 BaseBindingActivity 启动并回传结果，[finishCurrent] 时关闭当前页。
     * 没有路由时什么也不做。
     */
    @JvmOverloads
    fun jumpToAnyWhereWithRoute(
        context: Context,
        bundle: Bundle? = null,
        finishCurrent: Boolean = false,
        callback: ((Int, Intent?) -> Unit)? = null
    ) {
        val path = realRoutePath ?: return
        val postcard = ARouter.getInstance().build(path)
        if (callback != null && context is BaseBindingActivity<*>) {
            LogisticsCenter.completion(postcard)
            val intent = Intent(context, postcard.destination)
            bundle?.let { intent.putExtras(it) }
            context.mStartActivityLauncher.launch(intent, callback)
        } else {
            bundle?.let { postcard.with(it) }
            postcard.navigation(context)
        }
        if (finishCurrent && context is Activity) context.finish()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(functionId)
        dest.writeInt(type)
        dest.writeInt(dataType)
        dest.writeString(title)
        dest.writeString(showImage)
        dest.writeString(imageDesPath)
        dest.writeString(routePath)
    }

    override fun toString(): String = "ReloadingBean(id=$id, functionId=$functionId, title=$title, routePath=$routePath)"

    companion object CREATOR : Parcelable.Creator<ReloadingBean> {
        override fun createFromParcel(source: Parcel) = ReloadingBean(
            source.readLong(), source.readLong(), source.readInt(), source.readInt(),
            source.readString(), source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int): Array<ReloadingBean?> = arrayOfNulls(size)
    }
}
