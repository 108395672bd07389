package com.elvivan.lib_common_new.bean

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * A material of a scene (banner, function, guide page, filing entry, template...) as the server
 * sends it. [routePath] says where it leads: an app route, optionally with a query, or an H5 URL.
 */
class ReloadingBean : Serializable, Parcelable {
    var id: Long = 0
    var name: String? = null
    @SerializedName("showImage")
    private var showImageValue: String? = null
    /** The picture's URL, empty when the server sends none. */
    var showImage: String
        get() = showImageValue.orEmpty()
        set(value) { showImageValue = value }
    var coverImage: String? = null
    var routePath: String? = null
    var routeParamId: String? = null
    var functionId: Long = 0
    var dataType: Int = 0
    var title: String? = null
    var styleType: Int = 1
    /** Row type in the home grid, set by the screen from the style. */
    var type: Int = 0
    /** Local path of the downloaded image (launcher shortcuts). */
    var imageDesPath: String? = null
    /** The page the material was opened from (2: a collection) and that collection's id. */
    var pageFrom: Int = 0
    var specialId: String? = null
    /** Indicator state on the guide page. */
    var checked: Boolean = false

    /** The route without its query; an H5 URL stays as it is. */
    @get:JvmName("realRoutePathValue")
    val realRoutePath: String?
        get() = routePath?.trim()?.let { if (isH5(it)) it else it.substringBefore('?') }?.takeIf { it.isNotEmpty() }

    fun getRealRoutePath(): String? = realRoutePath

    /**
     * Opens what this material leads to: an app route gets [bundle], the route's query values and
     * this bean ("data"), and a goods offer its SchemeInfoBean; an H5 URL opens in the web page
     * screen. [finishCurrent] closes the calling activity; [callback] receives the opened screen's result.
     */
    @JvmOverloads
    fun jumpToAnyWhereWithRoute(
        context: Context,
        bundle: Bundle? = null,
        finishCurrent: Boolean = false,
        callback: ((resultCode: Int, data: Intent?) -> Unit)? = null
    ) {
        val path = realRoutePath ?: return
        val extras = Bundle()
        val postcard = if (isH5(path)) {
            extras.putString("url", path)
            extras.putString("title", name)
            ARouter.getInstance().build(WEB_PAGE_ROUTE)
        } else {
            routePath!!.substringAfter('?', "").split('&').filter { '=' in it }.forEach {
                extras.putString(it.substringBefore('='), it.substringAfter('='))
            }
            // A goods offer (goodsId in the query) goes on as the VIP screens read it, with this material's picture.
            extras.getString("goodsId")?.let { extras.putSerializable("schemeInfoBean", SchemeInfoBean(it, showImage)) }
            extras.putSerializable("data", this)
            // Built from the whole route, so ARouter puts the query values the route declares in their declared types.
            ARouter.getInstance().build(Uri.parse(routePath!!.trim()))
        }
        if (bundle != null) extras.putAll(bundle)
        postcard.with(extras)
        val activity = context as? ComponentActivity
        if (callback != null && activity != null) {
            LogisticsCenter.completion(postcard)
            val intent = Intent(activity, postcard.destination).putExtras(extras)
            val key = "ReloadingBean#" + System.nanoTime()
            var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                callback(it.resultCode, it.data)
            }
            launcher.launch(intent)
        } else {
            postcard.navigation(context)
        }
        if (finishCurrent) (context as? Activity)?.finish()
    }

    private fun isH5(path: String) = path.startsWith("http://") || path.startsWith("https://")

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object CREATOR : Parcelable.Creator<ReloadingBean> {
        private const val serialVersionUID = 1L
        const val WEB_PAGE_ROUTE = "/common/webViewActivity"

        override fun createFromParcel(source: Parcel) = source.readSerializable() as ReloadingBean

        override fun newArray(size: Int): Array<ReloadingBean?> = arrayOfNulls(size)
    }
}
