/*
 * Decodes bytes into a String: US-ASCII for Ascii, UTF-8 for every other encoding.
 */
package app.effect.task

fun ByteArray.convertToEncoding(contentEncoding: ContentEncoding): String {
    val charset = when (contentEncoding) {
        ContentEncoding.Ascii -> Charsets.US_ASCII
        else -> Charsets.UTF_8
    }
    return String(this, charset)
}
