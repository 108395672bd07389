/*
 * Holds a download's timings, size and error; success means no exception.
 */
package app.effect.task

class DownloadResult {

    var startTime: Long = 0

    var endTime: Long = 0

    var contentLength: Long = 0

    var downloadTime: Long = 0

    var unzipTime: Long = 0

    var exception: Exception? = null

    fun isSuccess(): Boolean = exception == null
}
