package app.effect.task

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect
import java.io.File

/** Fills in where listed effects are served from and where they are kept in the cache. */
object StickerCache {
    /** Each effect's zip is served under every prefix of the list. */
    fun cacheWithPrefix(urlPrefix: List<String>?, effects: List<Effect>?) {
        if (urlPrefix.isNullOrEmpty()) return
        effects?.forEach { it.file_url.url_list = ArrayList(urlPrefix) }
    }

    /** Each effect is kept as <dir>/<id>.zip and unzipped to <dir>/<id>. */
    fun cache(dir: String, effects: List<Effect>?) {
        effects?.forEach { effect ->
            val key = effect.id.ifEmpty { effect.effect_id }
            if (key.isEmpty()) return@forEach
            effect.zipPath = dir + File.separator + key + ".zip"
            effect.unzipPath = dir + File.separator + key
        }
    }

    /** Info stickers that are platform effects get their cache places too. */
    fun saveStickers(dir: String, stickers: List<InfoStickerEffect>?) {
        cache(dir, stickers?.mapNotNull { it.loki_effect })
    }
}
