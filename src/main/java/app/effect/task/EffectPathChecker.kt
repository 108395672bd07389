package app.effect.task

import java.io.File

/**
 * Checks effect paths: a path is valid when it names an existing file or directory; directories can
 * be blocked from caching while they are being cleared.
 */
object EffectPathChecker {
    private val blocked = CacheMap<String, Boolean>(true)

    fun isValid(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    fun isBlocked(dirPath: String): Boolean = blocked[dirPath] == true

    fun block(dirPath: String, block: Boolean) {
        if (block) blocked[dirPath] = true else blocked.remove(dirPath)
    }
}
