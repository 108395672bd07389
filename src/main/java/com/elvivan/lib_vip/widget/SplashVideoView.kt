package com.elvivan.lib_vip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.rtmp.ui.TXCloudVideoView
import imageloader.loadImage
import player.VodPlayerWrapper

/** The splash VIP page's video: the player's surface with the cover picture over it until playing starts. */
class SplashVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val surface = TXCloudVideoView(context)
    private val thumb = AppCompatImageView(context)
    private var player: VodPlayerWrapper? = null

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(thumb, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        thumb.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun setTXVodPlayer(player: VodPlayerWrapper) {
        this.player = player
        player.setPlayerView(surface)
    }

    fun setLoop(loop: Boolean) {
        player?.isLoop = loop
    }

    /** true fills the view (cropping), false fits the whole picture in. */
    fun setRenderMode(fill: Boolean) {
        thumb.scaleType = if (fill) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    }

    fun setThumb(url: String?) {
        thumb.loadImage(url)
    }

    /** Plays [url]; without one, or when the player refuses it, the cover stays. */
    fun startPlay(url: String?) {
        if (url.isNullOrEmpty()) return
        if (player?.startPlay(url) == 0) thumb.visibility = GONE
    }

    fun resume() {
        player?.resume()
    }

    fun pause() {
        player?.pause()
    }

    fun release() {
        player?.stop()
        player = null
    }
}
