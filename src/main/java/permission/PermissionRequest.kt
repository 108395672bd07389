package permission

/**
 * Marks a method that needs the given runtime permissions before it runs.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PermissionRequest(val value: Array<String>)
