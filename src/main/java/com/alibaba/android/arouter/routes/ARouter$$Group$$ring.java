/*
 * Registers the three activity routes of the "ring" group. MusicRingActivity is put last, which
 * changes nothing because atlas is keyed by path and lookups do not depend on insertion order.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.ringring.activity.MusicRingActivity;
import com.elvivan.module.ringring.activity.RingBusinessActivity;
import com.elvivan.module.ringring.activity.RingSubscribeActivity;
import java.util.Map;

/**
 * Routes of group "ring", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$ring implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Six keys of four kinds: String (8) for the text keys, BOOLEAN (0) for isLoadJiLiAd, INT (3)
    // for type and LONG (4) for functionId.
    atlas.put("/ring/RingBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, RingBusinessActivity.class, "/ring/RingBusinessActivity", "ring", new java.util.HashMap<String, Integer>() {{ put("popImageUrl", 8); put("goods_id", 8); put("isLoadJiLiAd", 0); put("type", 3); put("orderFrom", 8); put("functionId", 4); }}, -1, -2147483648));
    // Ten keys, the same map as MusicRingActivity's below, so both activities accept identical
    // query parameters with identical kinds.
    atlas.put("/ring/RingSubscribeActivity", RouteMeta.build(RouteType.ACTIVITY, RingSubscribeActivity.class, "/ring/RingSubscribeActivity", "ring", new java.util.HashMap<String, Integer>() {{ put("orderFrom", 8); put("type", 3); put("goodsType", 3); put("unSubscribe_Url", 8); put("functionPage", 8); put("function", 8); put("functionId", 4); put("silenceFlag", 3); put("noAuthCodeFlag", 3); put("routerPath", 8); }}, -1, -2147483648));
    atlas.put("/ring/MusicRingActivity", RouteMeta.build(RouteType.ACTIVITY, MusicRingActivity.class, "/ring/MusicRingActivity", "ring", new java.util.HashMap<String, Integer>() {{ put("orderFrom", 8); put("type", 3); put("goodsType", 3); put("unSubscribe_Url", 8); put("functionPage", 8); put("function", 8); put("functionId", 4); put("silenceFlag", 3); put("noAuthCodeFlag", 3); put("routerPath", 8); }}, -1, -2147483648));
  }
}
