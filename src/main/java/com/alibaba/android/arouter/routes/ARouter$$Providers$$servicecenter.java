/*
 * Provider index for module "servicecenter", mapping the IUserPayService interface name to
 * UserPayServiceImpl so ARouter.navigation(Class) can find it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.elvivan.implement_module_servicecenter.impl.UserPayServiceImpl;
import java.util.Map;

/**
 * IProvider services of module "servicecenter" by interface name, for ARouter.navigation(Class).
 */
public class ARouter$$Providers$$servicecenter implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group match the UserPayServiceImpl entry in ARouter$$Group$$servicecenter.
    providers.put("com.elvivan.export_module_servicecenter.interfaces.IUserPayService", RouteMeta.build(RouteType.PROVIDER, UserPayServiceImpl.class, "/servicecenter/UserPayServiceImpl", "servicecenter", null, -1, -2147483648));
  }
}
