package player

import android.content.Context
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/** A page's video on Tencent's VOD player: the view it draws into, the source, play state and looping. */
class VodPlayerWrapper(context: Context) {

    private val player = TXVodPlayer(context)

    var isLoop: Boolean = false
        set(value) {
            field = value
            player.setLoop(value)
        }

    fun setPlayerView(view: TXCloudVideoView) = player.setPlayerView(view)

    /** 0 when the player took [url]. */
    fun startPlay(url: String): Int = player.startVodPlay(url)

    fun pause() = player.pause()

    fun resume() = player.resume()

    fun stop() {
        player.stopPlay(true)
    }

    fun isPlaying(): Boolean = player.isPlaying()
}
