/*
 * Keeps one shared WeChat IWXAPI. getApi returns null until initApi creates and registers one for
 * the app id, or setApi supplies one.
 */
package app.wechat

import android.app.Application
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxApiHolder {

    private var api: IWXAPI? = null

    fun getApi(): IWXAPI? = api

    fun setApi(api: IWXAPI?) {
        this.api = api
    }

    fun initApi(application: Application, appId: String) {
        api = WXAPIFactory.createWXAPI(application, appId).also {
            it.registerApp(appId)
        }
    }
}
