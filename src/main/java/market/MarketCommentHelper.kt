package market

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.settings.AppSettings

/** Sends the user to the app's page in the installed app market to rate it. */
object MarketCommentHelper {

    /** Opens the market page; [onDone] runs once it is opened (or no market is installed). */
    fun openMarketComment(activity: Activity, onDone: (() -> Unit)?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
            AppSettings.setRated(true)
        } catch (e: ActivityNotFoundException) {
            // No market app: nothing to open.
        }
        onDone?.invoke()
    }
}
