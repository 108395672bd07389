/*
 * Holds route path strings for an agreement activity and a web view activity.
 */
package app.analytics

object RoutePaths {
    const val agreementActivityPath = "/servicecenter/entrance/AgreementActivity"
    const val webViewActivityPath = "/common/webViewActivity"
}
