/*
 * When run, reads state as target activity, String and JoinPoint, then calls dialPhone on the
 * target with that String, returning null.
 */
package app.ring.task

import app.aop.JoinPoint

import app.task.BaseTask

import com.elvivan.module.ringring.activity.BaseRingSubscribeActivity

/**
 * @desc : 从 state 取出目标与参数，转调原方法
 */
class SubscribeRingTask(args: Array<Any?>) : BaseTask(args) {
    override fun run(args: Array<Any?>): Any? {

        val `fake$target` = state[0] as BaseRingSubscribeActivity<*>
        // The number must sit in slot 1; a null or non-String value there throws on the cast.
        val `number$value` = state[1] as kotlin.String
        val `fake$thisJoinPoint` = state[2] as JoinPoint
        `fake$target`.dialPhone(`number$value`)
        return null

    }
}
