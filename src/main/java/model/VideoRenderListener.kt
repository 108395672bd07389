package model

/**
 * What a player view plays: the video URL and the cover shown before it starts.
 */
class VideoRenderListener {
    var videoUrl: String? = null
    var coverUrl: String? = null
}
