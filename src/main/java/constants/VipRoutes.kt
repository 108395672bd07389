package constants

/**
 * VIP模块中路由地址
 */
object VipRoutes {
    /**
     * 体验会员页面
     */
    const val experienceActivityPath = "/vip/ExperienceVipActivity"

    /**
     * cs会员页h5
     */
    const val csVipH5Path = "/vip/CSVipH5Activity"

    /**
     * 开屏会员中心
     */
    const val splashVipCenterPath = "/vip/SplashVipCenterActivity"

    /**
     * vip中心
     */
    const val vipCenterPath = "/vip/VipCenterActivity"
}
