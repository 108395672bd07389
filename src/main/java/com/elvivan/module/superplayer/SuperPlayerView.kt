/*
 * A frame that stacks a cover image over a video surface. playVideo shows the cover, replaces any
 * earlier player with a new one bound to the surface, and hides the cover once playback is
 * requested. isPlaying is the shared state that taps, pause, resume and the activity hooks all
 * check. switchMode stretches the view's layout params to fill its parent and later restores the
 * saved width and height. release stops the player and drops the callback.
 */
package com.elvivan.module.superplayer

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import imageloader.ImageBinder
import model.VideoRenderListener

/**
 * A video player: the video renders into a [TXCloudVideoView], the cover shows until it plays. A tap
 * on the video pauses or resumes it; [switchMode] goes full screen and back, told to the callback.
 */
class SuperPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface PlayerViewCallback {
        fun onPlayStart()
        fun onPlayPause()
        fun onPlayEnd()
        fun onError(code: Int)
        fun onFullScreenChanged()
        fun onWindowChanged()
        fun onPlayerClose()
        fun showStatusBar()
        fun hideStatusBar()
    }

    private val videoView = TXCloudVideoView(context)
    private val coverView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    /**
     * Null until playVideo gets a URL, and null again after release or an empty URL.
     */
    private var player: TXVodPlayer? = null
    private var callback: PlayerViewCallback? = null
    /**
     * A copy of the window-mode params taken on entering full screen; only its width and height
     * are read back.
     */
    private var windowLayoutParams: ViewGroup.LayoutParams? = null

    var playerMode: PlayerDefs.PlayerMode = PlayerDefs.PlayerMode.WINDOW
        private set

    /** True while the video plays (not paused, ended or released). */
    var isPlaying: Boolean = false
        private set

    /** Paused by the page going to the background (resumed when it comes back). */
    private var pausedByPage = false

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the surface, so the cover draws on top while it is visible.
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView.setOnClickListener { if (isPlaying) pause() else resume() }
    }

    fun setPlayerViewCallback(callback: PlayerViewCallback?) {
        this.callback = callback
    }

    fun playVideo(model: VideoRenderListener) {
        ImageBinder.loadImage(coverView, model.coverUrl)
        coverView.visibility = VISIBLE
        val url = model.videoUrl
        // With a null or empty URL, any earlier player is stopped and dropped, the cover stays
        // visible, and the callback gets ERROR_NO_SOURCE (-1) instead of onPlayStart.
        if (url.isNullOrEmpty()) {
            player?.stopPlay(true)
            player = null
            isPlaying = false
            callback?.onError(ERROR_NO_SOURCE)
            return
        }
        // Each call builds a new TXVodPlayer, and the old one is stopped first so that two players
        // never render into the same surface.
        player?.stopPlay(true)
        player = TXVodPlayer(context).also {
            it.setPlayerView(videoView)
            it.startVodPlay(url)
        }
        // Set as soon as playback is requested, not on a player event.
        isPlaying = true
        coverView.visibility = GONE
        callback?.onPlayStart()
    }

    private fun pause() {
        // Returns early so a repeated pause does not notify the callback again.
        if (!isPlaying) return
        player?.pause()
        isPlaying = false
        callback?.onPlayPause()
    }

    private fun resume() {
        // Needs a player, so after release or an empty URL a tap does nothing.
        val p = player ?: return
        if (isPlaying) return
        p.resume()
        isPlaying = true
        callback?.onPlayStart()
    }

    fun switchMode(mode: PlayerDefs.PlayerMode) {
        // A repeated FULLSCREEN call returns here, so the saved window size is not overwritten by
        // the full-screen size.
        if (mode == playerMode) return
        playerMode = mode
        if (mode == PlayerDefs.PlayerMode.FULLSCREEN) {
            // A copy is needed because the next step mutates the same params object; without it
            // the saved width would also become MATCH_PARENT.
            windowLayoutParams = layoutParams?.let { ViewGroup.LayoutParams(it) }
            // Reassigning layoutParams makes the view lay out again. If the view has no params
            // yet, the size is left unchanged.
            layoutParams = layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            callback?.hideStatusBar()
            callback?.onFullScreenChanged()
        } else {
            // Covers every mode other than FULLSCREEN. If full screen was never entered, nothing
            // was saved, so the size stays but the callbacks still fire.
            windowLayoutParams?.let { saved ->
                layoutParams = layoutParams?.apply {
                    width = saved.width
                    height = saved.height
                }
            }
            callback?.showStatusBar()
            callback?.onWindowChanged()
        }
    }

    fun onActivityPause() {
        // Only a video that is playing gets marked, so one the user paused stays paused when the
        // page returns.
        if (isPlaying) {
            pause()
            pausedByPage = true
        }
    }

    fun onActivityResume() {
        if (pausedByPage) {
            // The flag is cleared first, so a second resume hook does nothing.
            pausedByPage = false
            resume()
        }
    }

    fun release() {
        player?.stopPlay(true)
        player = null
        isPlaying = false
        callback?.onPlayerClose()
        // Cleared after onPlayerClose, so later events reach no callback.
        callback = null
    }

    companion object {
        /** The model names no video. */
        const val ERROR_NO_SOURCE = -1
    }
}
