/*
 * Registers the "servicecenter" group: four PROVIDER services plus its activities and fragments.
 * ARouter loads the whole group on the first navigation to any /servicecenter/ path, and a
 * provider looked up by interface through ARouter$$Providers$$app or
 * ARouter$$Providers$$servicecenter is completed from the entry here with the same path. Several
 * paths differ from their class names, so callers must navigate by the path strings exactly as
 * written.
 */
package com.alibaba.android.arouter.routes;

import app.servicecenter.impl.MobClickAgentServiceImpl;
import app.servicecenter.impl.ServiceCenterImpl;
import app.servicecenter.impl.UserOperateServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_servicecenter.comment.activity.CustomUserCommentActivity;
import com.elvivan.implement_module_servicecenter.entrance.SplashActivity;
import com.elvivan.implement_module_servicecenter.entrance.activity.AgreementActivity;
import com.elvivan.implement_module_servicecenter.entrance.activity.GuidePageActivity;
import com.elvivan.implement_module_servicecenter.entrance.activity.HotSplashActivity;
import com.elvivan.implement_module_servicecenter.entrance.fragment.GuidePageFragment;
import com.elvivan.implement_module_servicecenter.home.HomeFragment;
import com.elvivan.implement_module_servicecenter.impl.UserPayServiceImpl;
import com.elvivan.implement_module_servicecenter.mine.activity.CommonProblemActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.ContactServiceActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CourseActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.DebugInfoActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.FilingInfoActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.PureModeActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.ServiceIMActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.SetUpActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.SubscribeManagerActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.UserReportActivity;
import com.elvivan.implement_module_servicecenter.preview.activity.PreviewActivity;
import com.elvivan.implement_module_servicecenter.preview.fragment.PreviewADFragment;
import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialListActivity;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabFragment1;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabFragment2;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment;
import java.util.Map;

/**
 * Routes of group "servicecenter", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$servicecenter implements IRouteGroup {
  /**
   * Each put keys by path; a duplicate path would silently replace the earlier RouteMeta, and none
   * of the keys below repeat.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PROVIDER routes name IProvider implementations that ARouter creates once, calls init on, and
    // caches, rather than starting them like activities.
    atlas.put("/servicecenter/MobClickAgentServiceImpl", RouteMeta.build(RouteType.PROVIDER, MobClickAgentServiceImpl.class, "/servicecenter/MobClickAgentServiceImpl", "servicecenter", null, -1, -2147483648));
    // The path is spelled SeviceCenterImpl while the class is ServiceCenterImpl;
    // ARouter$$Providers$$app uses this same path, so both must stay identical.
    atlas.put("/servicecenter/SeviceCenterImpl", RouteMeta.build(RouteType.PROVIDER, ServiceCenterImpl.class, "/servicecenter/SeviceCenterImpl", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/UserOperateServiceImpl", RouteMeta.build(RouteType.PROVIDER, UserOperateServiceImpl.class, "/servicecenter/UserOperateServiceImpl", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/UserPayServiceImpl", RouteMeta.build(RouteType.PROVIDER, UserPayServiceImpl.class, "/servicecenter/UserPayServiceImpl", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/comment/CustomUserCommentActivity", RouteMeta.build(RouteType.ACTIVITY, CustomUserCommentActivity.class, "/servicecenter/comment/CustomUserCommentActivity", "servicecenter", null, -1, -2147483648));
    // type is INT (3), title and businessId are String (8).
    atlas.put("/servicecenter/entrance/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/servicecenter/entrance/AgreementActivity", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("type", 3); put("title", 8); put("businessId", 8); }}, -1, -2147483648));
    atlas.put("/servicecenter/entrance/GuidePageActivity", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/servicecenter/entrance/GuidePageActivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/entrance/GuidePageFragment", RouteMeta.build(RouteType.FRAGMENT, GuidePageFragment.class, "/servicecenter/entrance/GuidePageFragment", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/entrance/HotSplashActivity", RouteMeta.build(RouteType.ACTIVITY, HotSplashActivity.class, "/servicecenter/entrance/HotSplashActivity", "servicecenter", null, -1, -2147483648));
    // Registered as an ordinary activity route; nothing in this map marks it as the launcher.
    atlas.put("/servicecenter/entrance/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/servicecenter/entrance/SplashActivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/servicecenter/home/HomeFragment", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/CommonProblemActivity", RouteMeta.build(RouteType.ACTIVITY, CommonProblemActivity.class, "/servicecenter/mine/CommonProblemActivity", "servicecenter", null, -1, -2147483648));
    // path and title are both String (8) keys.
    atlas.put("/servicecenter/mine/CourseActivity", RouteMeta.build(RouteType.ACTIVITY, CourseActivity.class, "/servicecenter/mine/CourseActivity", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("path", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/servicecenter/mine/DebugInfoActivity", RouteMeta.build(RouteType.ACTIVITY, DebugInfoActivity.class, "/servicecenter/mine/DebugInfoActivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/FilingInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FilingInfoActivity.class, "/servicecenter/mine/FilingInfoActivity", "servicecenter", null, -1, -2147483648));
    // Path ends in HelpAndServiceActivity but the destination is ContactServiceActivity;
    // navigation works only by this path.
    atlas.put("/servicecenter/mine/HelpAndServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ContactServiceActivity.class, "/servicecenter/mine/HelpAndServiceActivity", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("title", 8); }}, -1, -2147483648));
    atlas.put("/servicecenter/mine/PureModeActivity", RouteMeta.build(RouteType.ACTIVITY, PureModeActivity.class, "/servicecenter/mine/PureModeActivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/ServiceIMActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceIMActivity.class, "/servicecenter/mine/ServiceIMActivity", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("serviceGroup", 8); }}, -1, -2147483648));
    atlas.put("/servicecenter/mine/SetUpActivity", RouteMeta.build(RouteType.ACTIVITY, SetUpActivity.class, "/servicecenter/mine/SetUpActivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/SubscribeManagerActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeManagerActivity.class, "/servicecenter/mine/SubscribeManagerActivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/UserReportActivity", RouteMeta.build(RouteType.ACTIVITY, UserReportActivity.class, "/servicecenter/mine/UserReportActivity", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("title", 8); }}, -1, -2147483648));
    // Path name ADPreviewFragment reverses the class name PreviewADFragment.
    atlas.put("/servicecenter/preview/ADPreviewFragment", RouteMeta.build(RouteType.FRAGMENT, PreviewADFragment.class, "/servicecenter/preview/ADPreviewFragment", "servicecenter", null, -1, -2147483648));
    // data is PARCELABLE (10).
    atlas.put("/servicecenter/preview/PreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewActivity.class, "/servicecenter/preview/PreviewActivity", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("data", 10); }}, -1, -2147483648));
    // Two PARCELABLE (10) keys, data and sp_data.
    atlas.put("/servicecenter/tab/ReloadingSpecialDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingSpecialDetailsActivity.class, "/servicecenter/tab/ReloadingSpecialDetailsActivity", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("data", 10); put("sp_data", 10); }}, -1, -2147483648));
    atlas.put("/servicecenter/tab/ReloadingSpecialListActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingSpecialListActivity.class, "/servicecenter/tab/ReloadingSpecialListActivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/tab/SenceListFragment", RouteMeta.build(RouteType.FRAGMENT, SenceListFragment.class, "/servicecenter/tab/SenceListFragment", "servicecenter", null, -1, -2147483648));
    // sence_id is a String (8); SenceTabFragment2 on the next line declares the same single key.
    atlas.put("/servicecenter/tab/SenceTabFragment1", RouteMeta.build(RouteType.FRAGMENT, SenceTabFragment1.class, "/servicecenter/tab/SenceTabFragment1", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("sence_id", 8); }}, -1, -2147483648));
    atlas.put("/servicecenter/tab/SenceTabFragment2", RouteMeta.build(RouteType.FRAGMENT, SenceTabFragment2.class, "/servicecenter/tab/SenceTabFragment2", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("sence_id", 8); }}, -1, -2147483648));
    // tabList is 9, TypeKind.SERIALIZABLE, next to two String (8) keys sence_id and
    // collectionSence_id.
    atlas.put("/servicecenter/tab/SenceTabSubFragment", RouteMeta.build(RouteType.FRAGMENT, SenceTabSubFragment.class, "/servicecenter/tab/SenceTabSubFragment", "servicecenter", new java.util.HashMap<String, Integer>() {{ put("sence_id", 8); put("tabList", 9); put("collectionSence_id", 8); }}, -1, -2147483648));
  }
}
