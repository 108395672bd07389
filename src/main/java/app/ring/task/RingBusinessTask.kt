/*
 * When run, casts state slot 0 to RingBusinessActivity and calls its customFinish, returning null.
 */
package app.ring.task

import app.aop.JoinPoint

import app.task.BaseTask

import com.elvivan.module.ringring.activity.RingBusinessActivity

/**
 * @desc : 从 state 取出目标，转调原方法
 */
class RingBusinessTask(args: Array<Any?>) : BaseTask(args) {
    override fun run(args: Array<Any?>): Any? {
        val `fake$target` =
            state[0] as RingBusinessActivity
        // Slot 1 must hold a JoinPoint; a wrong type in either slot throws ClassCastException.
        val `fake$thisJoinPoint` = state[1] as JoinPoint
        `fake$target`.customFinish()
        return null
    }
}
