/*
 * Reports a login outcome: success may carry a nullable phone number, and cancelling does nothing
 * unless overridden.
 */
package app.login.callbacks

interface LoginResultCallback {
    fun onSuccess(phone: String?)
    fun onFailed(state: Int, msg: String?)
    fun onCancel() {}
}
