/*
 * Shows an SMS code entry screen for a phone number and logs in with the entered code through
 * LoginPresenter, whose callbacks drive the screen. On creation it asks the presenter to send a
 * code when countDownTime is exactly 60000 ms; otherwise it disables the send button and resumes a
 * countdown for the time left. Both timers share one listener, which keeps countDownRemaining
 * current. Every exit goes through finishWithResult, which stops the timers and returns
 * countDownRemaining to the caller as "time".
 */
package com.elvivan.lib_login.activity

import app.toast.ToastUtils2

import app.login.LoginPresenter
import app.login.LoginView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.annotation.SuppressLint
import android.text.Editable
import android.view.View

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_common_new.util.timer.CountDownTimer.OnCountDownListener as CountDownTimerListener
import com.elvivan.lib_login.R
import com.elvivan.lib_login.databinding.CsSinglephoneSmscodeLayoutBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/login/RingNewLoginSendCodeActivity")
class RingNewLoginSendCodeActivity :
    Hilt_RingNewLoginSendCodeActivity<CsSinglephoneSmscodeLayoutBinding, LoginView, LoginPresenter<LoginView>>(),
    LoginView {

    @Autowired(name = "mobile")
    @JvmField
    var mPhoneNumber: String? = null

    /**
     * Milliseconds left on an earlier countdown; exactly 60000 means a code must be sent now, any
     * other value resumes the countdown without sending.
     */
    @Autowired(name = "countDownTime")
    @JvmField
    var mShenyuTime :Long =60000L

    /**
     * 剩余倒计时毫秒数
     */
    var countDownRemaining = 60000L


    /**
     * Timer for freshly sent codes; always runs the full 60000 ms.
     */
    val countDownTimer: CountDownTimer by lazy {
        CountDownTimer(
            lifecycle,
            60000L,
            1000
        ).also { it.setOnCountDownListener(countDownListener) }
    }

    /**
     * The lazy initializer reads mShenyuTime on first access, so the injected value must be in
     * place before onCreate starts this timer.
     */
    private val resumeCountDownTimer: CountDownTimer by lazy {
        CountDownTimer(
            lifecycle,
            mShenyuTime,
            1000
        ).also { it.setOnCountDownListener(countDownListener) }
    }

    private val countDownListener = object : CountDownTimerListener{
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the seconds, so 59500 ms left shows "59s".
                mBinding.sendSmsCode.text= (millisUntilFinished / 1000).toString() + "s"
                countDownRemaining = millisUntilFinished
            }

            override fun onFinish() {
                // Resetting to 60000 after a finished countdown makes the returned "time" match
                // the value that triggers a fresh send on launch.
                countDownRemaining = 60000L
                mBinding.sendSmsCode.text= "重新获取"
                mBinding.sendSmsCode.isEnabled= true
            }
        }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun isCreateBaseTitleBar(): Boolean {
        // Returns the opposite of the base class default.
        return !super.isCreateBaseTitleBar()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun isCanShowHotSplash(): Boolean {
        return !super.isCanShowHotSplash()
    }

    override fun showLoading() {
        showLoadingView("")
    }

    override fun onLoginError( ) {
        hideLoading()
    }

    override fun onLoginSuccess() {
        hideLoading()
        // A successful login closes the screen with RESULT_OK, still carrying the remaining
        // countdown.
        finishWithResult(Activity.RESULT_OK)
    }


    override fun onSendCodeSuccess() {
        // The button stays disabled until the listener's onFinish turns it back on.
        mBinding.sendSmsCode.isEnabled=false
         countDownTimer.start()
    }

    fun initView() {
        addOnClickListener(
            mBinding.back,
            mBinding.nextStep,
            mBinding.sendSmsCode,
            )
        mBinding.codeSentTip.text= "验证码已发送至${mPhoneNumber}"
        mBinding.codeEdit.addTextChangedListener(object:android.text.TextWatcher{
            override fun afterTextChanged(s: Editable?) {

                // The next button is only marked selected while the code field is non-empty; the
                // click handler checks emptiness again.
                mBinding.nextStep.setSelected(s.toString().isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                finishWithResult(Activity.RESULT_CANCELED)
            }
            R.id.send_sms_code -> {
                KeyboardUtils.hideSoftInput(this)
                // Spaces are stripped from the number before sending; a null number is passed on
                // as null.
                presenter.sendSmsCode(mPhoneNumber?.replace(" ",""))
            }

            R.id.next_step -> {
                KeyboardUtils.hideSoftInput(this)
                if(mBinding.codeEdit.text.toString().isEmpty()){
                    ToastUtils2.showToast("请输入验证码")
                    return
                }
                // Login is only requested with a non-empty code, using the same space-stripped
                // number as sending.
                presenter.loginByRingSms(mPhoneNumber?.replace(" ",""),mBinding.codeEdit.text.toString())
            }

        }

    }

     override fun onBackPressed() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    fun finishWithResult(result: Int) {
        // 取消倒计时
        countDownTimer.cancel()
        // Reading both lazy timers here creates any that was never used, just to cancel it.
        resumeCountDownTimer.cancel()

        val resultData = Intent().apply {
            // If no tick has happened yet, this is still the initial 60000.
            putExtras(bundleOf("time" to countDownRemaining))
        }

        setResult(result, resultData)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Decides between sending a new code and resuming the countdown, per mShenyuTime.
        if(mShenyuTime==60000L){
            presenter.sendSmsCode(mPhoneNumber?.replace(" ",""))
        }else{
            // Disabled here because no send is requested, so onSendCodeSuccess will not run.
            mBinding.sendSmsCode.isEnabled=false
            resumeCountDownTimer.start()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(window)
    }

}
