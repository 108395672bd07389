package app.mine.bridge

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

import android.view.View

import com.ai.chat.mine.MineFragment

open class MineVipBridge(tmpBase: Array<Any?>) :
    AroundClosure(tmpBase) {
    // Calls the original body with the fragment, view and join point held in state.
    override fun run(tmp: Array<Any?>): Any? {
        // Indexes 0 to 2 of state must hold these exact types, or the casts throw.
        (state[0] as MineFragment).onClick(state[1] as View)
        return null
    }

}
