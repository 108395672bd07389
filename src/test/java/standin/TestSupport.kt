package standin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.http.HttpHeaderStore
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

/** [waitFor] for screens that wait on timers: the main looper's clock moves on half a second each round. */
fun waitForAsTimePasses(done: () -> Boolean) = waitFor(step = Duration.ofMillis(500), done = done)
