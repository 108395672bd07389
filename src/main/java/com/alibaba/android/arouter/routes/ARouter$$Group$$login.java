/*
 * Registers the five activity routes of the "login" group; ARouter loads them the first time a
 * /login/ path is navigated to. The paths under /login/entrance and /login/yqb belong to the same
 * group because each entry passes "login" as its group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.lib_login.activity.LoginActivity;
import com.elvivan.lib_login.activity.RingLoginActivity;
import com.elvivan.lib_login.activity.RingNewLoginActivity;
import com.elvivan.lib_login.activity.RingNewLoginSendCodeActivity;
import com.elvivan.lib_login.activity.YQBLoginActivity;
import java.util.Map;

/**
 * Routes of group "login", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/RingLoginActivity", RouteMeta.build(RouteType.ACTIVITY, RingLoginActivity.class, "/login/RingLoginActivity", "login", null, -1, -2147483648));
    atlas.put("/login/RingNewLoginActivity", RouteMeta.build(RouteType.ACTIVITY, RingNewLoginActivity.class, "/login/RingNewLoginActivity", "login", null, -1, -2147483648));
    // mobile is a String (8) and countDownTime is 4, TypeKind.LONG, so a URI query value for it is
    // parsed as a long.
    atlas.put("/login/RingNewLoginSendCodeActivity", RouteMeta.build(RouteType.ACTIVITY, RingNewLoginSendCodeActivity.class, "/login/RingNewLoginSendCodeActivity", "login", new java.util.HashMap<String, Integer>() {{ put("mobile", 8); put("countDownTime", 4); }}, -1, -2147483648));
    atlas.put("/login/entrance/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/entrance/LoginActivity", "login", null, -1, -2147483648));
    // type is 3 (TypeKind.INT); canBack and sendEventBus are 0 (BOOLEAN), so their query text is
    // parsed to those types before reaching the Bundle.
    atlas.put("/login/yqb/YQBLoginActivity", RouteMeta.build(RouteType.ACTIVITY, YQBLoginActivity.class, "/login/yqb/YQBLoginActivity", "login", new java.util.HashMap<String, Integer>() {{ put("type", 3); put("canBack", 0); put("sendEventBus", 0); }}, -1, -2147483648));
  }
}
