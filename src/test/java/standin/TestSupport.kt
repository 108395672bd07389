package standin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.http.HttpHeaderStore
import com.ai.chat.R
import com.ai.chat.main.activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** A user of this server, signed in as the app is after a login: the app holds the user's token. */
fun BackendServer.signIn(deviceId: String? = null, name: String = "tester"): BackendState.User {
    val user = BackendState.User(state.nextId(), deviceId, name)
    state.users[user.id] = user
    HttpHeaderStore.saveToken(state.newToken(user))
    return user
}

/** Runs the main looper, its clock moved on by [step] each round, until [done]; fails after 10 s. */
fun waitFor(what: String = "an answer", step: Duration = Duration.ZERO, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(5)
    }
}

/** ARouter is a JVM-wide singleton that keeps the first test's application: points it at this test's one. */
fun pointARouterAtThisApplication() {
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
}

/** The first view under [v] (itself included) of [type] that passes [test]. */
fun <T : View> findView(v: View, type: Class<T>, test: (T) -> Boolean): T? {
    if (type.isInstance(v) && test(type.cast(v)!!)) return type.cast(v)
    if (v is ViewGroup) for (i in 0 until v.childCount) findView(v.getChildAt(i), type, test)?.let { return it }
    return null
}

/** The home as the launch leaves it, its AI-content warning dismissed, with the tab at [position] tapped. */
fun openHomeTab(position: Int): ActivityController<MainActivity> {
    val home = Robolectric.buildActivity(MainActivity::class.java).setup()
    val main = home.get()
    val settle = { repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    settle()
    main.window.decorView.findViewById<TextView>(R.id.user_agree)?.performClick()
    val tabs = main.findViewById<RecyclerView>(R.id.tab_recycler_view)
    tabs.layout(0, 0, 720, 120)
    tabs.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    settle()
    return home
}

/** [waitFor] for screens that wait on timers: the main looper's clock moves on half a second each round. */
fun waitForAsTimePasses(done: () -> Boolean) = waitFor(step = Duration.ofMillis(500), done = done)
