package app.servicecenter

import android.app.Application
import app.constants.RouteConstants
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.export_module_servicecenter.interfaces.IMobClickAgentService
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import com.elvivan.export_module_servicecenter.interfaces.ISubModuleInitService
import com.elvivan.export_module_servicecenter.interfaces.IUserOperateService

/**
 * Looks the service-centre providers up through ARouter. The owner argument is the caller (an
 * activity, fragment, view or bean); the lookup does not depend on it. Each call returns null when
 * no provider is registered for the path.
 */
object ServiceCenterHelper {

    fun getServiceCenter(owner: Any?): IServiceCenter? =
        provider(RouteConstants.ROUTE_SEVICE_CENTER) as IServiceCenter?

    fun getUserOperateService(owner: Any?): IUserOperateService? =
        provider(RouteConstants.ROUTE_USER_OPERATE_SERVICE) as IUserOperateService?

    fun getMobClickAgentService(owner: Any?): IMobClickAgentService? =
        provider(RouteConstants.ROUTE_MOB_CLICK_AGENT_SERVICE) as IMobClickAgentService?

    /** The sub-module service has no path of its own; it is found by its interface. */
    fun getSubModuleInitService(owner: Any?): ISubModuleInitService? =
        ARouter.getInstance().navigation(ISubModuleInitService::class.java)

    /** Starts the sub-modules' background setup. */
    fun initCore(application: Application) {
        getSubModuleInitService(application)?.initSubModuleAsync(application)
    }

    /** Sets up the sub-modules; run once the agreement is accepted. */
    fun init(application: Application) {
        getSubModuleInitService(application)?.initSubModules(application)
    }

    fun initExtra(application: Application) = init(application)

    private fun provider(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
