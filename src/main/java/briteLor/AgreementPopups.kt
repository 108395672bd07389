/*
 * Shows two full-screen consent overlays by inflating a layout and adding it over the activity's
 * content with addContentView, with no dialog window involved. The agreement overlay builds its
 * text with SpanUtils: a tap on either bracketed title calls event with 1 or 2. Its two buttons
 * hide the overlay and report true or false through stat. The retain overlay has only a confirm
 * and cancel pair, which hide the overlay and report the choice in the same way.
 */
package briteLor

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.module.basepage.R
import com.elvivan.module.basepage.databinding.BasepageXpopupUserAgreementBinding
import com.elvivan.module.basepage.databinding.BasepageXpopupUserRetainBinding
import resources.ColorResolver
import viewext.setGone

object AgreementPopups {

    @SuppressLint("InflateParams")
    fun showUserAgreementPopup(
        activity: Activity,
        event: ((Int) -> Unit)?,
        stat: ((Boolean) -> Unit)?
    ) {
        fun onBackgroundClick(view: View) {
            // 消费背景点击事件
        }
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.basepage_xpopup_user_agreement, null, false).apply {
                // Giving the root a click listener makes it clickable, so taps that miss the
                // buttons are consumed here instead of reaching the views underneath.
                setOnClickListener { onBackgroundClick(it) }
            }
        val viewBinding = BasepageXpopupUserAgreementBinding.bind(view)

        fun onUserAgreementClick(view: View) {
            event?.invoke(1)
        }

        fun onPrivacyPolicyClick(view: View) {
            event?.invoke(2)
        }
        // The two clickable titles use colour c_666666 with no underline (false), and the text
        // around them uses c_999999; create() sets the built text on llUserAgreement.
        SpanUtils.with(viewBinding.llUserAgreement)
            .append("欢迎使用本产品！我们将通过")
            .setForegroundColor(ColorResolver.getColor(activity, me.charity.core.R.color.c_999999))
            .append("《用户协议》").setClickSpan(ColorResolver.getColor(activity, me.charity.core.R.color.c_666666), false) { onUserAgreementClick(it) }
            .append("与").setForegroundColor(ColorResolver.getColor(activity, me.charity.core.R.color.c_999999))
            .append("《隐私政策》").setClickSpan(ColorResolver.getColor(activity, me.charity.core.R.color.c_666666), false) { onPrivacyPolicyClick(it) }
            .append("帮助你了解我" +
                    "们提供的服务，及收集、处理个人信息的方式。\n" +
                    "为了给您提供更好的服务，我们将会向您申请以下权限和信息:\n" +
                    "1.我们会申请系统设备权限收集国际移动设备识别码以及收集其他设备信息如网络设备硬件地址，日志信息，用于识别设备，进行信息推送和安全风控。\n" +
                    "2.我们会申请存储权限，用于下载及缓存相关文件。\n" +
                    "3.上述权限以及摄像头、相册、存储空间敏感权限均不会默认或强制开启收集信息。您可以随时在系统中关闭授权，或进入APP内设置、取消。")
            .create()
        // A transparent highlight keeps a tapped link span from painting a coloured background.
        viewBinding.llUserAgreement.highlightColor = ColorResolver.getColor(activity, me.charity.core.R.color.transparent)

        fun onAgreementAccept(view: View) {
            view.setGone(true)
            stat?.invoke(true)
        }

        fun onAgreementDecline(view: View) {
            view.setGone(true)
            stat?.invoke(false)
        }

        // Both handlers are passed the inflated root rather than the tapped button, so setGone
        // acts on the whole overlay; if stat is null the overlay still hides but nothing is
        // reported.
        viewBinding.tvAgree.setOnClickListener { onAgreementAccept(view) }
        viewBinding.tvNoAgree.setOnClickListener { onAgreementDecline(view) }
        //展示弹框
        activity.addContentView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    @SuppressLint("InflateParams")
    fun showRetainPopup(activity: Activity, stat: ((Boolean) -> Unit)?) {
        fun onBackgroundClick(view: View?) {
            // 消费背景点击事件
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.basepage_xpopup_user_retain, null, false).apply {
                setOnClickListener { onBackgroundClick(it) }
            }
        val viewBinding = BasepageXpopupUserRetainBinding.bind(view)
        fun onConfirm(view: View) {
            view.setGone(true)
            stat?.invoke(true)
        }
        fun onCancel(view: View) {
            view.setGone(true)
            stat?.invoke(false)
        }
        viewBinding.tvConfirm.setOnClickListener { onConfirm(view) }
        viewBinding.tvCancel.setOnClickListener { onCancel(view) }
        // Each call inflates and adds a new overlay, so calling this twice stacks two overlays.
        activity.addContentView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }
}
