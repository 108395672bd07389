package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.activityresult.launcher.StartActivityLauncher

/**
 * Opens routes through ARouter. The owner of a navigation may be a Context, a Fragment or a View;
 * without one the application context starts the page in a new task.
 */
object RouteNavigator {

    /** The postcard for [path], carrying [bundle] as its extras. */
    fun build(path: String, bundle: Bundle? = null): Postcard =
        ARouter.getInstance().build(path).with(bundle)

    fun navigate(path: String, bundle: Bundle? = null) {
        build(path, bundle).navigation()
    }

    /** Opens [path] from [owner]; with [finishCurrent] the owner's activity is closed after it. */
    fun navigate(owner: Any?, path: String, bundle: Bundle? = null, finishCurrent: Boolean = false) {
        val context = contextOf(owner)
        build(path, bundle).navigation(context)
        if (finishCurrent) (context as? Activity)?.finish()
    }

    /** Opens [path] from [owner] with the given enter and exit animations. */
    fun navigate(owner: Any?, path: String, bundle: Bundle?, enterAnim: Int, exitAnim: Int) {
        build(path, bundle).withTransition(enterAnim, exitAnim).navigation(contextOf(owner))
    }

    /** Starts the page of [path] through [launcher]; [callback] gets its result code and data. */
    fun navigateForResult(
        activity: Activity,
        path: String,
        launcher: StartActivityLauncher,
        callback: (Int, Intent?) -> Unit,
        bundle: Bundle? = null
    ) {
        val postcard = build(path, bundle)
        LogisticsCenter.completion(postcard)
        val intent = Intent(activity, postcard.destination).putExtras(postcard.extras)
        launcher.launch(intent, callback)
    }

    /** The fragment routed at [path], with [bundle] as its arguments. */
    fun getFragment(owner: Any?, path: String, bundle: Bundle? = null): Fragment =
        build(path, bundle).navigation(contextOf(owner)) as Fragment

    private fun contextOf(owner: Any?): Context? = when (owner) {
        is Context -> owner
        is Fragment -> owner.activity
        is View -> owner.context
        else -> null
    }
}
