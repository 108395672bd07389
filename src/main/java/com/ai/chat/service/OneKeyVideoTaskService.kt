/*
 * Polls the one-key video task status endpoint for the taskId given to start, every 5 s, within a
 * 30-minute window. Each tick pauses the timer and sends one request. handleTaskResult resumes the
 * timer for a pending status. Statuses 2, 3 and 4, an error, or null data cancel the timer and
 * stop the service. A finished result goes to the management screen when it is on top; otherwise
 * the result popup opens.
 */
package com.ai.chat.service

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleService
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.alibaba.android.arouter.facade.Postcard
import com.blankj.utilcode.util.AppUtils
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.rxjava.rxlife.life
import app.http.errorMsg
import rxhttp.wrapper.param.RxHttp as ApiRequests
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.alibaba.android.arouter.launcher.ARouter
import app.toast.ToastUtils2

/**
 * 一键成片制作结果轮询服务，定时调用任务状态查询接口，并更新界面
 * 轮询间隔 5s, 轮询次数 360，总轮询时间 30 分钟
 */
class OneKeyVideoTaskService : LifecycleService() {

    /**
     * Sent as the id field of the JSON body. It is overwritten on every start command.
     */
    private var taskId: String? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        taskId = intent?.getStringExtra("taskId")
        // Each start command restarts polling with a full window.
        startPolling()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startPolling() {
        // Cancels the earlier timer so two timers never poll at once.
        countDownTimer?.apply {
            cancel()
        }
        countDownTimer = null
        // The 1,800,000 ms window divided by a 5,000 ms interval gives the 360 ticks.
        val timer = CountDownTimer(lifecycle, 30 * 60 * 1000L, 5 * 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    super.onTick(millisUntilFinished)
                    if (AppUtils.isAppDebug()) {
                        ToastUtils2.showToast("一键成片制作结果查询中，请稍后")
                    }
                    // Pausing before the request means no further tick can start a second query
                    // until the reply resumes the timer.
                    countDownTimer?.pause()
                    fetchTaskStatus()
                }

                // The window ran out without a final status.
                override fun onFinish() {
                    stopSelf()
                }
            })
        }
        // Assigned before start, so the countDownTimer calls inside onTick reach this timer.
        countDownTimer = timer
        timer.start()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun fetchTaskStatus() {
        ApiRequests.postJson("/open/box/open/onect/task/QueryTaskStatus")
            .add("id", taskId)
            .toObservableResponse<OneKeyVideoTaskBean>(typeOf<OneKeyVideoTaskBean>().javaType)
            .life(this)
            .subscribe({ handleTaskResult(it) }, { onTaskError(it) })
    }

    private fun onTaskError(e: Throwable) {
        if (AppUtils.isAppDebug()) {
            ToastUtils2.showToast("一键成片制作结果接口报错：${e.errorMsg()}")
        }
        // Any request error is handled like empty data, which ends polling.
        handleTaskResult(null)
    }

    private fun handleTaskResult(bean: OneKeyVideoTaskBean?) {
        if (bean == null) {
            if (AppUtils.isAppDebug()) {
                ToastUtils2.showToast("一键成片制作结果接口data为空，停止查询")
            }
            countDownTimer?.cancel()
            stopSelf()
            return
        }
        when (bean.status) {
            // 2, 3 and 4 are the final statuses. Only 2 counts as success for the popup.
            2, 3, 4 -> {
                if (AppUtils.isAppDebug()) {
                    ToastUtils2.showToast("一键成片制作结果已出")
                }
                countDownTimer?.cancel()
                // 顶层页面为OneKeyVideoManageActivity时直接通知其更新UI，否则弹出制作结果页
                val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                if (activity is com.ai.chat.mine.activity.OneKeyVideoManageActivity) {
                    // The activity updates itself in this case, so the popup is skipped.
                    activity.onTaskStatusChanged(bean)
                } else {
                    // Opened by route path. The popup receives only the success flag, not the task
                    // id.
                    val postcard: Postcard = ARouter.getInstance()
                        .build("/chat/creation/OneKeyVideoMakeResultPopupActivity")
                    postcard.withBoolean("isSuccess", bean.status == 2)
                    postcard.navigation()
                }
                stopSelf()
            }

            else -> {
                countDownTimer?.resume()
            }
        }
    }

    companion object {
        /**
         * Calling this again for another task restarts polling for that task.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, OneKeyVideoTaskService::class.java)
            intent.putExtra("taskId", taskId)
            context.startService(intent)
        }
    }
}
