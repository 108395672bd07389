/*
 * Builds small JSON arrays and query URLs by joining strings.
 */
package app.effect.task

import app.effect.util.StringUtils

internal object JsonUrlUtils {

    /**
     * Quotes each element's toString and joins them with commas, then drops the trailing comma:
     * [1, 2] gives ["1","2"], and a null or empty list gives [].
     */
    fun <T> listToJson(array: List<T>?): String {
        val builder = StringBuilder().append("[")
        if (array != null && array.isNotEmpty()) {
            array.forEach {
                builder.append("\"").append(it.toString()).append("\"").append(",")
            }
            builder.deleteCharAt(builder.length - 1)
            return builder.append("]").toString()
        }
        return builder.append("]").toString()
    }

    fun buildUrl(params: Map<String, String>, host: String): String {
        val builder = StringBuilder(host)
        // Entries with an empty key or value are left out, and {a=1, b=2} on host gives
        // host?a=1&b=2.
        if (params.isNotEmpty()) {
            builder.append("?")
            params.entries.forEachIndexed { index, (key, value) ->
                if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
                    return@forEachIndexed
                }
                if (index == 0) {
                    builder.append(key).append("=").append(value)
                } else {
                    builder.append("&").append(key).append("=").append(value)
                }
            }
        }
        return builder.toString()
    }
}
