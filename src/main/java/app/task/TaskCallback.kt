/*
 * Task lifecycle callback; updates carry an id and a ChangeFaceTaskBean, failures an id and a
 * nullable message.
 */
package app.task

import com.elvivan.lib_common_new.bean.ChangeFaceTaskBean

interface TaskCallback {
    fun onStart()
    fun onTaskUpdate(id: Long, bean: ChangeFaceTaskBean)
    fun onCancel()
    fun onFinish()
    fun onFailure(id: Long, s: String?)
}
