/*
 * Sends log calls to a replaceable delegate kept in a CacheHolder and prefixes every tag, so
 * buildTag("Net") gives "EPKN.-Net".
 */
package app.effect.task

object EffectLogger {
    const val PREFIX = "EPKN."

    fun buildTag(tag: String): String {
        return "$PREFIX-$tag"
    }

    var loggerHolder = CacheHolder(
        DefaultEffectLogger()
    )

    val isEnabled: Boolean
        get() = loggerHolder.get().isEnabled

    /**
     * Debug output is dropped while the delegate reports itself disabled; log always forwards,
     * using error when a throwable is given.
     */
    fun debug(tag: String, message: String) {
        if (isEnabled) {
            loggerHolder.get().debug(buildTag(tag), message)
        }
    }

    fun log(tag: String, message: String, e: Throwable? = null) {
        if (e != null) {
            loggerHolder.get().error(buildTag(tag), message, e)
        } else {
            loggerHolder.get().info(buildTag(tag), message)
        }
    }

    fun setLogger(logger: EffectLoggerDelegate) {
        setValue(loggerHolder, logger)
    }

    fun setEnabled(enabled: Boolean) {
        loggerHolder.update {
            it.setEnabled(enabled)
        }
    }
}
