/*
 * Reports a message request's outcome: success carries no data, and cancelling does nothing unless
 * overridden.
 */
package app.login.callbacks

interface MessageCallback {
    fun onSuccess()
    fun onFailed(state: Int, msg: String?)
    fun onCancel() {}
}
