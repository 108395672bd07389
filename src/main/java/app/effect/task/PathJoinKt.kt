/*
 * Append a trailing file separator or URL slash unless the string already ends with one.
 */
package app.effect.task

internal fun String.joinFileSeperator(): String {
    val fileSeparators = FileSeparators.fileSeparators
    return if (!this.endsWith(fileSeparators.separator())) "$this${fileSeparators.separator()}" else this
}

internal fun String.joinUrlSeparator(): String = if (!this.endsWith("/")) "${this}/" else this
