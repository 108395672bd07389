package model

/** What the player shows: the video and the cover shown until it plays. */
class VideoRenderListener {
    var videoUrl: String? = null
    var coverUrl: String? = null
}
