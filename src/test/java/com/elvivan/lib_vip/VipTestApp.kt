package com.elvivan.lib_vip

import android.app.Application
import app.vip.presenter.SubscribeRulePresenter
import app.vip.presenter.UserInfoPresenter
import app.vip.presenter.VipCenterPresenter
import app.vip.presenter.VipGoodsPresenter
import com.elvivan.lib_vip.activity.ExperienceVipActivity
import com.elvivan.lib_vip.activity.ExperienceVipActivity_GeneratedInjector
import com.elvivan.lib_vip.activity.SplashVipCenterActivity
import com.elvivan.lib_vip.activity.SplashVipCenterActivity_GeneratedInjector
import com.elvivan.lib_vip.activity.VIPCenterActivity
import com.elvivan.lib_vip.activity.VIPCenterActivity_GeneratedInjector
import com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import mvpactivity.ActivityPresenterInjector
import vipactivity.VipInjector

/**
 * The Hilt graph (DaggerHiltComponents) needs the whole app; until it builds, this application hands the VIP
 * screens one component that injects them with the same calls its inject methods make.
 */
class VipTestApp : Application(), GeneratedComponentManager<Any> {

    /** The activity component: builds itself and injects the screens. */
    private val activityComponent: Any = proxy(
        ActivityComponentBuilder::class.java, ActivityComponent::class.java,
        VIPCenterActivity_GeneratedInjector::class.java, ExperienceVipActivity_GeneratedInjector::class.java,
        SplashVipCenterActivity_GeneratedInjector::class.java
    ) { method, args ->
        when (method.name) {
            "injectVIPCenterActivityComponent" -> {
                val instance = args[0] as VIPCenterActivity
                ActivityPresenterInjector.injectPresenter(instance, VipCenterPresenter())
                VipInjector.injectVipCenterPresenter(instance, VipGoodsPresenter())
                VipInjector.injectMemberPackageAdapter(instance, MemberPackageHorizontalAdapter())
                null
            }
            "injectExperienceVipActivityComponent" -> {
                ActivityPresenterInjector.injectPresenter(args[0] as ExperienceVipActivity, UserInfoPresenter())
                null
            }
            "injectSplashVipCenterActivityComponent" -> {
                ActivityPresenterInjector.injectPresenter(args[0] as SplashVipCenterActivity, SubscribeRulePresenter())
                null
            }
            else -> null
        }
    }

    /** The singleton and retained components in one: they only lead to the activity component. */
    private val component: Any = proxy(
        retainedManagerPart("ActivityRetainedComponentBuilderEntryPoint"),
        retainedManagerPart("ActivityRetainedLifecycleEntryPoint"),
        ActivityRetainedComponentBuilder::class.java, ActivityRetainedComponent::class.java,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java
    ) { method, _ ->
        when (method.name) {
            "activityComponentBuilder" -> activityComponent
            "getActivityRetainedLifecycle" -> RetainedLifecycleImpl()
            else -> null
        }
    }

    /** A component proxy: builder methods return the proxy itself, the rest go to [answer]. */
    private fun proxy(vararg parts: Class<*>, answer: (java.lang.reflect.Method, Array<Any?>) -> Any?): Any =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeneratedComponent::class.java, *parts)) { self, method, args ->
            val arguments = args ?: emptyArray()
            when (method.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === arguments[0]
                "toString" -> "VipTestComponent"
                "activity", "build", "retainedComponentBuilder" -> self
                else -> answer(method, arguments)
            }
        }

    override fun generatedComponent(): Any = component

    /** Entry points nested in Hilt's package-private ActivityRetainedComponentManager. */
    private fun retainedManagerPart(name: String): Class<*> =
        Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$" + name)
}
