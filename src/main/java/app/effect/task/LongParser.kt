/*
 * Parses a Long, returning the default for null, empty or malformed input such as "12x".
 */
package app.effect.task

object LongParser {
    fun parseLongOrDefault(str: String?, default: Long): Long {
        if (str.isNullOrEmpty()) {
            return default
        }
        return try {
            str.toLong()
        } catch (e: Exception) {
            default
        }
    }
}
