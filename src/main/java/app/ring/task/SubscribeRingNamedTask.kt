/*
 * When run, reads state as target activity, String and JoinPoint, then calls startDownloadImage on
 * the target with that String, returning null.
 */
package app.ring.task

import app.aop.JoinPoint

import app.task.BaseTask

import com.elvivan.module.ringring.activity.BaseRingSubscribeActivity

/**
 * @desc : 从 state 取出目标与参数，转调原方法
 */
class SubscribeRingNamedTask(args: Array<Any?>) : BaseTask(args) {
    override fun run(args: Array<Any?>): Any? {

        val `fake$target` = state[0] as BaseRingSubscribeActivity<*>
        // The string sits in slot 1, so the order of state matters; a mismatched slot throws
        // ClassCastException.
        val `mobile$value` = state[1] as kotlin.String
        val `fake$thisJoinPoint` = state[2] as JoinPoint
        `fake$target`.startDownloadImage(`mobile$value`)
        return null

    }
}
