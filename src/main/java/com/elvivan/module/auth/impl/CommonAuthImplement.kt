/*
 * Posts a function check and routes the answer. A passing bean goes straight to
 * makeCommonAuthSuccess. A refused bean or a server error code goes through processResult, which
 * builds a ProcessAuthResultUtil whose listener forwards every outcome to the same callback. Other
 * failures only show a toast and call otherError. The callback's activity serves both as the
 * request's lifecycle owner and as the host for any member page.
 */
package com.elvivan.module.auth.impl

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner
import app.http.ResponseException
import app.http.errorMsg
import app.toast.ToastUtils2
import com.elvivan.module.auth.bean.AuthCommonBean
import com.elvivan.module.auth.interfaces.auth.ICommonAuth
import com.elvivan.module.auth.interfaces.auth.ICommonAuthCallback
import com.elvivan.module.auth.interfaces.auth.IProcessAuthResultListenner
import com.elvivan.module.auth.util.ProcessAuthResultUtil
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

/**
 * 通用判权：服务端按用户（会员、免费次数、积分）判定功能能否使用；不通过时按结果码交给 ProcessAuthResultUtil。
 */
class CommonAuthImplement(private val callback: ICommonAuthCallback) : ICommonAuth {

    /**
     * rewardId and bundle are not sent to the server; they are only handed to
     * ProcessAuthResultUtil when the check is refused.
     */
    override fun makeCommonAuth(functionId: Long, rewardId: String?, authTime: String, bundle: Bundle?, tags: String?) {
        val activity = callback.getActivity()
        val request = RxHttp.postJson(AUTH_PATH)
            .add("functionId", functionId)
            .add("authTime", authTime)
            .add("tags", tags)
            .toObservableResponse<AuthCommonBean>()
        // ObservableResponse answers on the main thread; a lifecycle owner also ends it on destroy.
        val observable = if (activity is LifecycleOwner) request.life(activity) else request
        // Example: an answer with pass false becomes code 1010600009 with the bean attached, and
        // that code is one the util answers by opening the member page.
        observable.subscribe({ bean ->
            if (bean.pass) callback.makeCommonAuthSuccess()
            else processResult(functionId, rewardId, bundle, AUTH_CODE_TIMES_OUT, bean, tags)
        }, { e ->
            if (e is ResponseException) {
                // A server refusal carries its own code and message text, so processResult takes
                // its String branch.
                processResult(functionId, rewardId, bundle, e.code, e.message, tags)
            } else {
                ToastUtils2.showFailed(e.errorMsg())
                callback.otherError()
            }
        })
    }

    private fun processResult(functionId: Long, rewardId: String?, bundle: Bundle?, code: Int, detail: Any?, tags: String?) {
        val util = ProcessAuthResultUtil(callback.getActivity())
            .setFunctionId(functionId)
            .setRewardId(rewardId)
            .setBundle(bundle)
            .setListener(object : IProcessAuthResultListenner {
                override fun rewardExChangeSuccess() = callback.rewardExChangeSuccess()
                override fun authSuccess() = callback.makeCommonAuthSuccess()
                override fun otherError() = callback.otherError()
                override fun vipResult(result: ActivityResult) = callback.vipResult(result)
            })
        // detail is either the bean or the error's message text; a value of any other type would
        // fail the String cast.
        if (detail is AuthCommonBean) util.processAuthResultWithCode(functionId, code, detail, tags)
        else util.processAuthResultWithCode(functionId, code, detail as String?, tags)
    }

    companion object {
        const val AUTH_PATH = "/open/common/auth/function/check"

        /** 功能次数不足 */
        const val AUTH_CODE_TIMES_OUT = 1010600009
    }
}
