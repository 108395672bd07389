package lordatro

import JY9MSx.qYxJS99SJ_2
import SqYMJ9YYx.MSJqxY9_2
import SqYMJ9YYx.YxM999_2
import com.ai.chat.popup.adapter.OneKeyVideoBGMAdapter

/** Around-advice closure: runs the woven body with the adapter, position and join point held in [state]. */
class OneKeyBgmAction(state: Array<Any?>) : MSJqxY9_2(state) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // The state layout is fixed: adapter at 0, position at 1 (converted by YYJxSMMJ), join
        // point at 2.
        OneKeyVideoBGMAdapter.changePlayingView(
            state[0] as OneKeyVideoBGMAdapter,
            YxM999_2.YYJxSMMJ(state[1]),
            state[2] as qYxJS99SJ_2
        )
        // Null is returned whatever the woven call produces.
        return null
    }
}
