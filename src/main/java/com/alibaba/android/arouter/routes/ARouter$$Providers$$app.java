/*
 * Maps each service interface's fully qualified name to its provider route, so
 * ARouter.navigation(Class) can resolve an implementation without a path. Each RouteMeta repeats
 * the path and group of the matching entry in ARouter$$Group$$servicecenter, through which ARouter
 * completes and caches the provider.
 */
package com.alibaba.android.arouter.routes;

import app.servicecenter.impl.MobClickAgentServiceImpl;
import app.servicecenter.impl.ServiceCenterImpl;
import app.servicecenter.impl.UserOperateServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.util.Map;

/**
 * IProvider services of module "app" by interface name, for ARouter.navigation(Class).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key must equal the interface's canonical class name, since lookup by class uses that
    // name.
    providers.put("com.elvivan.export_module_servicecenter.interfaces.IMobClickAgentService", RouteMeta.build(RouteType.PROVIDER, MobClickAgentServiceImpl.class, "/servicecenter/MobClickAgentServiceImpl", "servicecenter", null, -1, -2147483648));
    providers.put("com.elvivan.export_module_servicecenter.interfaces.IServiceCenter", RouteMeta.build(RouteType.PROVIDER, ServiceCenterImpl.class, "/servicecenter/SeviceCenterImpl", "servicecenter", null, -1, -2147483648));
    providers.put("com.elvivan.export_module_servicecenter.interfaces.IUserOperateService", RouteMeta.build(RouteType.PROVIDER, UserOperateServiceImpl.class, "/servicecenter/UserOperateServiceImpl", "servicecenter", null, -1, -2147483648));
  }
}
