/*
 * Optional callbacks with empty defaults; implement only those needed.
 */
package app.speech

interface TtsListener {
    fun onSpeakStart() {}
    fun onSpeakEnd() {}
    fun onPlayStart() {}
    fun onPlayEnd() {}
    fun onError() {}
}
