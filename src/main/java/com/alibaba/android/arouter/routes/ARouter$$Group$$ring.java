package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.ringring.activity.RingBusinessActivity;
import java.util.Map;

/**
 * Routes of group "ring", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$ring implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ring/RingBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, RingBusinessActivity.class, "/ring/RingBusinessActivity", "ring", new java.util.HashMap<String, Integer>() {{ put("popImageUrl", 8); put("goods_id", 8); put("isLoadJiLiAd", 0); }}, -1, -2147483648));
  }
}
