/*
 * Runs one-key login for an activity and reports the outcome through a Boolean callback.
 * startOneKeyLogin checks the network, asks OneKeyLoginManager for an auth token and passes it to
 * LoginPresenter, which answers through the LoginView methods here. Loading and lifecycle hooks
 * work only when the activity is a BaseBindingActivity; otherwise they do nothing. The callback
 * should be set with setResultCallback before login starts, and the helper unregisters itself when
 * the activity is destroyed.
 */
package com.elvivan.lib_login.oneKey

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import app.login.LoginPresenter
import app.login.LoginView
import me.charity.core.base.activity.BaseBindingActivity
import network.NetworkUtils
import org.json.JSONObject
import app.toast.ToastUtils2
import java.lang.ref.WeakReference

class OneKeyLoginHelper(activity: Activity) : LoginView, DefaultLifecycleObserver {

    private val presenter by lazy {
        LoginPresenter<LoginView>().apply { attachView(this@OneKeyLoginHelper) }
    }
    private val baseActivity by lazy {
        activityRef!!.get()!! as? BaseBindingActivity<*>
    }

    private var activityRef: WeakReference<Activity>? = WeakReference(activity)
    /**
     * Initialized after activityRef, so the lazy baseActivity can read it; if the activity is not
     * a BaseBindingActivity this stays null and no onDestroy cleanup is registered.
     */
    private var lifecycle: Lifecycle? = baseActivity?.lifecycle?.also { it.addObserver(this) }
    private var resultCallback: ((Boolean) -> Unit)? = null


    /**
     * Throws instead of returning null when the activity was collected or is not a
     * BaseBindingActivity.
     */
    override fun bindLifecycleOwner(): LifecycleOwner {
        if (activityRef?.get() == null) {
            throw NullPointerException("activity can't be null")
        }
        if (baseActivity == null) {
            throw NullPointerException("baseActivity can't be null")
        }
        return baseActivity!!
    }

    override fun showLoading(msg: String) {
        baseActivity?.showLoadingView(msg)
    }

    override fun showLoading(msg: String, cancelable: Boolean) {
        baseActivity?.showLoadingView(msg, cancelable)
    }

    override fun onLoginStart() {
        showLoading("")
    }

    override fun hideLoading() {
        baseActivity?.hideLoadingView()
    }

    override fun showFailed(message: String) {
        ToastUtils2.show(message)
    }

    override fun showSuccess(message: String) {
        ToastUtils2.show(message)
    }

    override fun getMyContext(): Context {
        return activityRef?.get() ?: throw NullPointerException("activity can't be null")
    }

    /**
     * Reading presenter here creates it if login never ran, so the detach always has a target.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        presenter.detachView()
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    fun startOneKeyLogin() {
        if (!NetworkUtils.isNetworkAvailable()) {
            NetworkUtils.showNoNetworkTip(getMyContext())
            resultCallback?.invoke(false)
            return
        }
        showLoading("")
        // 一键登录接口 流程 通过这个结果得到到token
        OneKeyLoginManager.getInstance().loginAuth { code, result ->
            if (code == 1000) {
                var token: String? = null
                try {
                    val jsonObject = JSONObject(result)
                    token = jsonObject.optString("token")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (token.isNullOrEmpty()) {
                    hideLoading()
                    resultCallback?.invoke(false)
                } else {
                    // 得到token后 执行你app自身流程 来获取手机号和登录
                    presenter.oneClickRingLogin(token, 2, false)
                }
            } else {
                resultCallback?.invoke(false)
                hideLoading()
            }
        }
    }

    /**
     * After oneClickRingLogin, the outcome arrives here or in onLoginError. Both hide the loading
     * view shown in startOneKeyLogin.
     */
    override fun onLoginSuccess() {
        hideLoading()
        resultCallback?.invoke(true)
    }

    override fun onLoginError() {
        hideLoading()
        resultCallback?.invoke(false)
    }

    /**
     * Returns this so it can be chained after the constructor, before startOneKeyLogin.
     */
    fun setResultCallback(callback: ((Boolean) -> Unit)?): OneKeyLoginHelper {
        resultCallback = callback
        return this
    }
}
