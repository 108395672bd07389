package app.sdk

/**
 * Holds what the application configures the service centre with; the service centre reads its
 * getters back from [sdkCore].
 */
object SdkHub {

    val sdkCore = SdkCore()

    class SdkCore {
        var tenantCode = ""
            private set
        var productId = ""
            private set
        var applicationId = ""
            private set
        var country = ""
            private set
        var hotSplashRoute = ""
            private set

        /** The main screen's route. */
        var appKey = ""
            private set

        /** The purchase page's route. */
        var appId = ""
            private set

        /** The login page's route. */
        var channel = ""
            private set

        /** The sales channel the package was built for. */
        var packageChannel = ""
            private set

        val productName: String get() = productId

        fun configure(
            tenantCode: String,
            productId: String,
            applicationId: String,
            mainActivityRoute: String,
            channel: String,
            country: String,
            vipActivityRoutePath: String,
            hotSplashRoute: String,
            loginRoute: String
        ) {
            this.tenantCode = tenantCode
            this.productId = productId
            this.applicationId = applicationId
            this.appKey = mainActivityRoute
            this.packageChannel = channel
            this.country = country
            this.appId = vipActivityRoutePath
            this.hotSplashRoute = hotSplashRoute
            this.channel = loginRoute
        }
    }
}
