/*
 * Registers the four activity routes of the "vip" group, loaded by ARouter on the first navigation
 * to a /vip/ path. The path /vip/VipCenterActivity differs in case from the class
 * VIPCenterActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.lib_vip.activity.CSVipH5Activity;
import com.elvivan.lib_vip.activity.ExperienceVipActivity;
import com.elvivan.lib_vip.activity.SplashVipCenterActivity;
import com.elvivan.lib_vip.activity.VIPCenterActivity;
import java.util.Map;

/**
 * Routes of group "vip", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vip/CSVipH5Activity", RouteMeta.build(RouteType.ACTIVITY, CSVipH5Activity.class, "/vip/CSVipH5Activity", "vip", new java.util.HashMap<String, Integer>() {{ put("webUrl", 8); }}, -1, -2147483648));
    atlas.put("/vip/ExperienceVipActivity", RouteMeta.build(RouteType.ACTIVITY, ExperienceVipActivity.class, "/vip/ExperienceVipActivity", "vip", null, -1, -2147483648));
    // Five String (8) keys and one BOOLEAN (0), isStartFromGuide, which VipCenterActivity below
    // declares too.
    atlas.put("/vip/SplashVipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, SplashVipCenterActivity.class, "/vip/SplashVipCenterActivity", "vip", new java.util.HashMap<String, Integer>() {{ put("goods_id", 8); put("video_url", 8); put("video_cover", 8); put("vip_image", 8); put("vip_content", 8); put("isStartFromGuide", 0); }}, -1, -2147483648));
    // isCustomAnim and isStartFromGuide are BOOLEAN (0); orderFrom is a String (8).
    atlas.put("/vip/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, VIPCenterActivity.class, "/vip/VipCenterActivity", "vip", new java.util.HashMap<String, Integer>() {{ put("isCustomAnim", 0); put("isStartFromGuide", 0); put("orderFrom", 8); }}, -1, -2147483648));
  }
}
