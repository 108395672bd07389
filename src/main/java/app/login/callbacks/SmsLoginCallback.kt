/*
 * Reports an SMS login outcome: success carries no data, and cancelling does nothing unless
 * overridden.
 */
package app.login.callbacks

interface SmsLoginCallback {
    fun onSuccess()
    fun onFailed(state: Int, msg: String?)
    fun onCancel() {}
}
