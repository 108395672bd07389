package app.config

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import android.graphics.BitmapFactory
import com.elvivan.lib_common_new.bean.ReloadingBean

/**
 * The launcher shortcuts built from the splash materials (scene 1029): each opens the app on the
 * material's route.
 */
object CallMetrics {

    /** Extra of a shortcut's intent: the route the app opens. */
    const val EXTRA_ROUTE = "shortcutRoutePath"

    private val shortcutInfoList = ArrayList<ShortcutInfoCompat>()

    fun getShortcutInfoList(): MutableList<ShortcutInfoCompat> = shortcutInfoList

    /** A shortcut for [bean], with its downloaded picture as icon when there is one. */
    fun createShortcutInfo(context: Context, bean: ReloadingBean): ShortcutInfoCompat {
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName))
            .setAction(Intent.ACTION_VIEW)
            .putExtra(EXTRA_ROUTE, bean.routePath.orEmpty())
        val label = bean.title?.takeIf { it.isNotEmpty() } ?: bean.id.toString()
        val builder = ShortcutInfoCompat.Builder(context, "material_" + bean.id)
            .setShortLabel(label)
            .setIntent(intent)
        bean.imageDesPath?.let { BitmapFactory.decodeFile(it) }?.let {
            builder.setIcon(IconCompat.createWithBitmap(it))
        }
        return builder.build()
    }

    /** Drops the shortcuts pushed before. */
    fun initShortcuts(context: Context) {
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }

    /** Publishes [list] as the app's dynamic shortcuts, as many as the launcher allows. */
    fun pushShortcuts(context: Context, list: List<ShortcutInfoCompat>) {
        val max = ShortcutManagerCompat.getMaxShortcutCountPerActivity(context).coerceAtLeast(0)
        ShortcutManagerCompat.addDynamicShortcuts(context, list.take(max))
    }
}
