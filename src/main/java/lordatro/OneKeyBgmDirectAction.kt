package lordatro

import JY9MSx.qYxJS99SJ_2
import SqYMJ9YYx.MSJqxY9_2
import com.ai.chat.popup.adapter.OneKeyVideoBGMAdapter

/** Around-advice closure: runs the woven body with the adapter and join point held in [state]. */
class OneKeyBgmDirectAction(state: Array<Any?>) : MSJqxY9_2(state) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // The state layout is fixed: adapter at 0, join point at 1. Any other order fails the
        // casts.
        OneKeyVideoBGMAdapter.changePlayingView(state[0] as OneKeyVideoBGMAdapter, state[1] as qYxJS99SJ_2)
        // Null is returned whatever the woven call produces.
        return null
    }
}
