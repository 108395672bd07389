/*
 * Turns an authorisation result code into one listener call. The setters are chained to fill in
 * the function id, reward id, bundle and listener before processing. Code 0 reports authSuccess.
 * Any other code shows a toast, and a VIP_CODES code then tries the member page, whose result goes
 * to vipResult. Everything else ends in otherError.
 */
package com.elvivan.module.auth.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.http.ResponseException
import app.net.errorMessage
import app.servicecenter.ServiceCenterHelper
import app.toast.ToastUtils2
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.module.auth.bean.AuthCommonBean
import com.elvivan.module.auth.interfaces.auth.IProcessAuthResult
import com.elvivan.module.auth.interfaces.auth.IProcessAuthResultListenner
import java.lang.ref.WeakReference
import me.charity.core.base.activity.BaseBindingActivity

/**
 * 处理判权结果码：0 为通过（authSuccess）；会员、次数、解锁类的拒绝打开会员页（结果交给 vipResult），其余提示后 otherError。
 */
class ProcessAuthResultUtil(activity: Activity) : IProcessAuthResult {

    /**
     * Held through a WeakReference so a pending check does not keep a finished activity alive. If
     * the activity has been collected, startVipPage returns false.
     */
    private val mActivity = WeakReference(activity)
    private var mFunctionId: Long = 0
    private var mRewardId: String? = null
    private var mBundle: Bundle? = null
    private var mListener: IProcessAuthResultListenner? = null

    fun setFunctionId(functionId: Long) = apply { mFunctionId = functionId }

    fun setRewardId(rewardId: String?) = apply { mRewardId = rewardId }

    fun setBundle(bundle: Bundle?) = apply { mBundle = bundle }

    fun setListener(listener: IProcessAuthResultListenner) = apply { mListener = listener }

    /** [code] 为服务端的结果码（0 为通过）。 */
    fun processAuthResult(code: Int, tags: String?) {
        processAuthResultWithCode(mFunctionId, code, null as String?, tags)
    }

    /**
     * The bean's fields are not read here; only the code decides the outcome.
     */
    override fun processAuthResultWithCode(functionId: Long, code: Int, bean: AuthCommonBean?, tags: String?) {
        processAuthResultWithCode(functionId, code, null as String?, tags)
    }

    override fun processAuthResultWithCode(functionId: Long, code: Int, msg: String?, tags: String?) {
        if (code == 0) {
            mListener?.authSuccess()
            return
        }
        val text = ResponseException(code, msg ?: "", null).errorMessage()
        // The toast shows before any branch, so a member-page code both shows a toast and opens
        // the page.
        ToastUtils2.showFailed(text)
        // Example: code 1010600007 with a member page that opens returns here without calling
        // otherError, while any code outside VIP_CODES goes on to otherError.
        if (code in VIP_CODES && startVipPage(functionId, tags)) return
        mListener?.otherError()
    }

    /** 打开会员页并等待结果；没有可用的会员页时返回 false。 */
    private fun startVipPage(functionId: Long, tags: String?): Boolean {
        // Only a BaseBindingActivity offers mStartActivityLauncher, so any other activity falls
        // back to otherError.
        val activity = mActivity.get() as? BaseBindingActivity<*> ?: return false
        val path = ServiceCenterHelper.getServiceCenter(activity)?.getAppId()
        if (path.isNullOrEmpty()) return false
        return try {
            val postcard = ARouter.getInstance().build(path)
            // completion resolves the route and fills postcard.destination. An unknown route
            // throws a RuntimeException, which the catch turns into false.
            LogisticsCenter.completion(postcard)
            val intent = Intent(activity, postcard.destination)
            mBundle?.let { intent.putExtras(it) }
            // functionId and orderFrom are added after the bundle, so they overwrite extras with
            // the same names. orderFrom defaults to auth.
            intent.putExtra("functionId", functionId)
            intent.putExtra("orderFrom", tags ?: "auth")
            activity.mStartActivityLauncher.launch(intent, ActivityResultCallback<ActivityResult> { result ->
                mListener?.vipResult(result)
            })
            true
        } catch (e: RuntimeException) {
            false
        }
    }

    companion object {
        /** 权益卡未开通、功能未开通、素材未解锁、功能次数不足 */
        val VIP_CODES = setOf(1010600006, 1010600007, 1010600008, 1010600009)
    }
}
