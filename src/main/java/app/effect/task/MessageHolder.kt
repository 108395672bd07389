/*
 * Open base class holding one optional message, which starts out null.
 */
package app.effect.task

open class MessageHolder {

    var message: String? = null
}
