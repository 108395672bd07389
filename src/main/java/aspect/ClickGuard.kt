package aspect

/**
 * Marks a click handler that a second tap right after the first must not run again. The
 * debounce was woven in at build time; nothing weaves it here, so the handler runs on each call.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ClickGuard
