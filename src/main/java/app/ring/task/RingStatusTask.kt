/*
 * When run, casts state slot 0 to BaseRingSubscribeActivity and calls its pressFinish, returning
 * null.
 */
package app.ring.task

import app.aop.JoinPoint

import app.task.BaseTask

import com.elvivan.module.ringring.activity.BaseRingSubscribeActivity

/**
 * @desc : 从 state 取出目标，转调原方法
 */
class RingStatusTask(args: Array<Any?>) : BaseTask(args) {
    override fun run(args: Array<Any?>): Any? {

        val `fake$target` = state[0] as BaseRingSubscribeActivity<*>
        // Slot 1 must hold a JoinPoint; a wrong type in either slot throws ClassCastException.
        val `fake$thisJoinPoint` = state[1] as JoinPoint
        `fake$target`.pressFinish()
        return null

    }
}
