/*
 * Wraps a LoginPresenter so that an Activity can start WeChat authorization and receive a Boolean
 * result through a callback. The helper serves as the presenter's view. On success or error it
 * hides the loading view of the activity, when that activity is a BaseBindingActivity, and then
 * invokes the callback with true or false. At construction it registers itself on that activity's
 * lifecycle. On destroy it detaches the presenter and removes itself as an observer.
 */
package com.elvivan.lib_login.util

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.login.LoginPresenter
import app.login.LoginView
import app.toast.ToastUtils2
import me.charity.core.base.activity.BaseBindingActivity
import java.lang.ref.WeakReference

/**
 * 微信登录Helper
 */
class WechatLoginHelper (activity: Activity) : LoginView, DefaultLifecycleObserver {

    private val presenter by lazy {
        LoginPresenter<LoginView>().apply { attachView(this@WechatLoginHelper) }
    }

    /**
     * This is null when the activity is not a BaseBindingActivity, so the loading calls do nothing
     * and attachActivity and bindLifecycleOwner throw. It is first read in init, after
     * myContextRef is assigned, which fixes the value at construction.
     */
    private val baseActivity: BaseBindingActivity<*>? by lazy {
        if (myContextRef!!.get()!! is BaseBindingActivity<*>) myContextRef!!.get()!! as BaseBindingActivity<*> else null
    }

    /**
     * The activity is held weakly, and getMyContext and bindLifecycleOwner throw
     * NullPointerException once it has been collected.
     */
    private var myContextRef: WeakReference<Activity>? = WeakReference(activity)

    private var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * Returns the helper so that calls can chain, for example
     * WechatLoginHelper(activity).setResultCallback { ok -> }.attachActivity().
     */
    fun setResultCallback(callback: ((Boolean) -> Unit)?) = apply {
        resultCallback = callback
    }

    override fun getMyContext(): Context = myContextRef?.get() ?: throw NullPointerException("activity can't be null")

    override fun bindLifecycleOwner(): LifecycleOwner {
        if (myContextRef?.get() == null) throw NullPointerException("activity can't be null")
        return baseActivity ?: throw NullPointerException("baseActivity can't be null")
    }

    //用于生命周期绑定
    private var lifecycle: Lifecycle? = null

    /**
     * Registration happens only for a BaseBindingActivity. Otherwise lifecycle stays null and
     * onDestroy is not triggered through it.
     */
    init {
        lifecycle = baseActivity?.lifecycle?.apply {
            addObserver(this@WechatLoginHelper)
        }
    }

    override fun onLoginStart() = Unit

    fun onLoginReset() = Unit

    override fun onLoginSuccess() {
        hideLoading()
        resultCallback?.invoke(true)
    }

    override fun onLoginError()  {
        hideLoading()
        resultCallback?.invoke(false)
    }

    override fun showLoading(msg: String) {
        baseActivity?.showLoadingView(msg)
    }

    override fun showLoading(msg: String, fullscreen: Boolean) {
        baseActivity?.showLoadingView(msg, fullscreen)
    }

    override fun hideLoading() {
        baseActivity?.hideLoadingView()
    }

    override fun showFailed(message: String) {
        ToastUtils2.showToast(message)
    }

    override fun showSuccess(message: String) {
        ToastUtils2.showToast(message)
    }

    /**
     * 启动微信授权登录
     */
    fun attachActivity(){
        // Throws NullPointerException when the activity is not a BaseBindingActivity.
        presenter.startWechatAuth(baseActivity!!)
    }

    /**
     * After this runs, the helper is no longer observed and the presenter has no attached view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        presenter.detachView()
        lifecycle?.removeObserver(this)
        lifecycle = null
    }
}
