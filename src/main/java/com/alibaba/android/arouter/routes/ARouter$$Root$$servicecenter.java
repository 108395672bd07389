package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Root of the "servicecenter" routes (one root per module, as ARouter's annotation processor writes it).
 */
public class ARouter$$Root$$servicecenter implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("servicecenter", ARouter$$Group$$servicecenter.class);
  }
}
