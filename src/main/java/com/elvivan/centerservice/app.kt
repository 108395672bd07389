package com.elvivan.centerservice

import android.util.Log
import android.view.Gravity
import android.widget.TextView
import app.constants.RouteConstants
import app.constants2.RoutePaths
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: Hilt's singleton component (through Hilt_app), ARouter with the app's route
 * tables, the service centre configured with the routes the splash flow goes on to, and a plain
 * footer for every refresh layout, so that a pull-up on a paged list loads its next page.
 */
@HiltAndroidApp
class app : Hilt_app() {

    override fun onCreate() {
        super.onCreate()
        registerRouteTables()
        ARouter.init(this)
        ARouter.getInstance().navigation(IServiceCenter::class.java)?.initSdkWithConfig(
            this,
            TENANT_CODE,
            PRODUCT_ID,
            packageName,
            RoutePaths.Main,
            CHANNEL,
            COUNTRY,
            RoutePaths.AiChatVipCenter,
            RouteConstants.ROUTE_HOT_SPLASH,
            LOGIN_ROUTE
        )
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            RefreshFooterWrapper(TextView(context).apply { text = "加载更多"; gravity = Gravity.CENTER; setPadding(0, 24, 0, 24) })
        }
    }

    /**
     * ARouter finds its tables by scanning the APK's dex files, which a JVM run does not have. Its
     * auto-register plugin instead calls LogisticsCenter.register(className) for each table; this
     * does the same, by name, before ARouter.init (init keeps what is registered, and its own
     * interceptor service comes from the arouterapi tables registered here).
     */
    private fun registerRouteTables() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in ROUTE_TABLES) {
            val name = "com.alibaba.android.arouter.routes.ARouter\$\$$table"
            // register() logs through ARouter.logger, which is only set by init: skip absent tables here.
            try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "no route table $name")
                continue
            }
            register.invoke(null, name)
        }
    }

    companion object {
        private const val TAG = "app"
        const val TENANT_CODE = "aichat"
        const val PRODUCT_ID = "aichat"
        const val CHANNEL = "official"
        const val COUNTRY = "CN"
        const val LOGIN_ROUTE = "/login/entrance/LoginActivity"

        private val ROUTE_TABLES = listOf(
            "Root\$\$arouterapi", "Providers\$\$arouterapi",
            "Root\$\$chat", "Root\$\$servicecenter", "Root\$\$login", "Root\$\$vip", "Root\$\$ring",
            "Providers\$\$app", "Providers\$\$servicecenter"
        )
    }
}
