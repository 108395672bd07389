/*
 * Lists router paths, each a string of the form /servicecenter/ followed by an optional subgroup
 * and a class-style name. Service implementations ending in Impl sit directly under
 * /servicecenter. Screens and fragments sit under subgroups such as mine, tab, preview, comment,
 * entrance and home.
 */
package app.constants

/**
 * 应用内路由地址常量工具类
 */
object RouteConstants {
    /**
     * The string is the route itself, spelling included. "Sevice" here and "Sence" in the tab
     * routes are part of the value. Renaming a constant leaves the route unchanged, but editing
     * its string changes the destination.
     */
    const val ROUTE_SEVICE_CENTER: String = "/servicecenter/SeviceCenterImpl"
    const val ROUTE_USER_PAY_SERVICE: String = "/servicecenter/UserPayServiceImpl"
    const val ROUTE_MOB_CLICK_AGENT_SERVICE: String = "/servicecenter/MobClickAgentServiceImpl"
    const val ROUTE_USER_REPORT: String = "/servicecenter/mine/UserReportActivity"
    const val ROUTE_SET_UP: String = "/servicecenter/mine/SetUpActivity"
    const val ROUTE_COURSE: String = "/servicecenter/mine/CourseActivity"
    const val ROUTE_SUBSCRIBE_MANAGER: String = "/servicecenter/mine/SubscribeManagerActivity"
    const val ROUTE_RELOADING_SPECIAL_LIST: String = "/servicecenter/tab/ReloadingSpecialListActivity"
    const val ROUTE_PREVIEW: String = "/servicecenter/preview/PreviewActivity"
    const val ROUTE_COMMON_PROBLEM: String = "/servicecenter/mine/CommonProblemActivity"
    const val ROUTE_FILING_INFO: String = "/servicecenter/mine/FilingInfoActivity"
    const val ROUTE_PURE_MODE: String = "/servicecenter/mine/PureModeActivity"
    const val ROUTE_HELP_AND_SERVICE: String = "/servicecenter/mine/HelpAndServiceActivity"
    const val ROUTE_CUSTOM_USER_COMMENT: String = "/servicecenter/comment/CustomUserCommentActivity"
    const val ROUTE_RELOADING_SPECIAL_DETAILS: String = "/servicecenter/tab/ReloadingSpecialDetailsActivity"
    /**
     * Fragment routes share subgroups with activity routes; only the class-style last segment
     * tells them apart.
     */
    const val ROUTE_AD_PREVIEW_FRAGMENT: String = "/servicecenter/preview/ADPreviewFragment"
    const val ROUTE_USER_OPERATE_SERVICE: String = "/servicecenter/UserOperateServiceImpl"
    const val ROUTE_DEBUG_INFO: String = "/servicecenter/mine/DebugInfoActivity"
    const val ROUTE_AD_CONFIG: String = "/servicecenter/ADConfigImpl"
    const val ROUTE_AGREEMENT: String = "/servicecenter/entrance/AgreementActivity"
    const val ROUTE_GUIDE_PAGE: String = "/servicecenter/entrance/GuidePageActivity"
    const val ROUTE_HOT_SPLASH: String = "/servicecenter/entrance/HotSplashActivity"
    const val ROUTE_SPLASH: String = "/servicecenter/entrance/SplashActivity"
    const val ROUTE_HOME_FRAGMENT: String = "/servicecenter/home/HomeFragment"

    const val ROUTE_GUIDE_PAGE_FRAGMENT = "/servicecenter/entrance/GuidePageFragment"
    const val ROUTE_SENCE_TAB_SUB: String = "/servicecenter/tab/SenceTabSubFragment"
    /**
     * Two numbered tab fragment routes that differ only in their final digit.
     */
    const val ROUTE_SENCE_TAB_1: String =  "/servicecenter/tab/SenceTabFragment1"
    const val ROUTE_SENCE_TAB_2: String =  "/servicecenter/tab/SenceTabFragment2"
    const val ROUTE_SENCE_LIST_FRAGMENT: String =  "/servicecenter/tab/SenceListFragment"
    const val ROUTE_SERVICE_IM: String = "/servicecenter/mine/ServiceIMActivity"
}
