/*
 * Contract for a pro server address: the presenter takes an Activity and a parameter bean, and the
 * listener receives the address as a non-null string.
 */
package app.video.contract

import android.app.Activity
import com.ai.chat.bean.OneKeyVideoProServerParamBean

/**
 * 视频专业版相关回调
 */
class VideoProCallbacks {
    /**
     * 专业版服务器地址监听器
     */
    interface ProServerUrlListener : me.charity.core.base.mvp.BaseListener {
        fun onServerUrl(url: String)
    }

    /**
     * 专业版服务器地址可观察接口
     */
    interface ProServerPresenter : me.charity.core.base.mvp.BaseObservable<ProServerUrlListener> {
        fun requestProServer(activity: Activity, paramBean: OneKeyVideoProServerParamBean)
    }
}
