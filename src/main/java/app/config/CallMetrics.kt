package app.config

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.elvivan.lib_common_new.bean.ReloadingBean

/** The launcher shortcuts made from scene materials. */
object CallMetrics {

    private val shortcuts = mutableListOf<ShortcutInfo>()

    /** The shortcuts built so far; callers clear and refill it. */
    fun getShortcutList(): MutableList<ShortcutInfo> = shortcuts

    /** A shortcut that opens the material's route in this app, with its downloaded picture. */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun createShortcutInfo(context: Context, bean: ReloadingBean): ShortcutInfo {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bean.realRoutePath.orEmpty()))
            .setPackage(context.packageName)
        val builder = ShortcutInfo.Builder(context, "material_" + bean.id)
            .setShortLabel(bean.title.orEmpty().ifEmpty { " " })
            .setIntent(intent)
        bean.imageDesPath?.takeIf { java.io.File(it).isFile }?.let {
            builder.setIcon(Icon.createWithFilePath(it))
        }
        return builder.build()
    }

    /** Replaces the app's dynamic shortcuts with [list]. */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun saveShortcuts(context: Context, list: List<ShortcutInfo>) {
        context.getSystemService(ShortcutManager::class.java)?.dynamicShortcuts = list
    }
}
