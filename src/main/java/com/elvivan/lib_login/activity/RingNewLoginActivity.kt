/*
 * Collects a phone number, formats it while it is typed, and asks the presenter for ring info
 * before either logging in directly or opening the send-code screen. PhoneTextWatcher keeps the
 * field in 3-4-4 form and selects nextStep once the number, with spaces removed, passes
 * RegexUtils.isMobileSimple. The first time it becomes valid, the watcher calls requestVerifyCode,
 * which a click on nextStep also does. The presenter answers through onRingInfoLoaded or
 * onLoadFailed.
 */
package com.elvivan.lib_login.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_login.databinding.CsSinglephoneLoginBinding
import com.elvivan.module.res.R
import contract.RingNewLoginContract.RingNewLoginView
import dagger.hilt.android.AndroidEntryPoint
import presenter.RingNewLoginPresenter
import app.navigation.RouteNavigator
import app.toast.ToastUtils2

/**
 * 手机号登录页面
 */
@Route(path = "/login/RingNewLoginActivity")
@AndroidEntryPoint
class RingNewLoginActivity :
    Hilt_RingNewLoginActivity<CsSinglephoneLoginBinding, RingNewLoginView, RingNewLoginPresenter>(),
    RingNewLoginView {

    /**
     * Set from the first entry of the latest ring-info response, or null when it was empty;
     * finishWithResult returns it to the caller.
     */
    @JvmField
    var ringInfo: RingInfoBean? = null
    /**
     * Countdown in milliseconds handed to the send-code screen; replaced by the time it reports
     * back when it closes without RESULT_OK, so reopening it resumes the timer.
     */
    @JvmField
    var countDownTime: Long = 60000

    override fun onRingInfoLoaded(data: List<RingInfoBean>?) {
        if (!data.isNullOrEmpty()) {
            ringInfo = data[0]
            // A noAuthFlag of 1 logs in without the code step, using the number with its spaces
            // removed; any other value opens the send-code screen.
            if (ringInfo!!.noAuthFlag == 1) {
                mPresenter.loginWithoutAuth(
                    mBinding.phoneEdit.text.toString().replace(" ", "")
                )
            } else {
                navigateToSendCode()
            }
        } else {
            ringInfo = null
            navigateToSendCode()
        }
    }

    override fun isCanShowHotSplash(): Boolean = !super.isCanShowHotSplash()

    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun onLoadFailed() {
        hideLoading()
    }

    fun navigateToSendCode() {
        hideLoading()
        RouteNavigator.navigateForResult(
            this@RingNewLoginActivity,
            "/login/RingNewLoginSendCodeActivity",
            mStartActivityLauncher,
            { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    finishWithResult()
                } else {
                    // Any non-OK result reads the remaining time from the returned intent,
                    // defaulting to 60000 when that extra is absent.
                    countDownTime = data!!.getLongExtra("time", 60000L)
                }
            },
            bundleOf(
                "mobile" to mBinding.phoneEdit.text.toString(),
                "countDownTime" to countDownTime
            )
        )
    }

    override fun onClick(v: View) {
        // nextStep is selected only while the watcher judges the number valid.
        if (mBinding.nextStep.isSelected) {
            requestVerifyCode()
        } else {
            ToastUtils2.show("请输入正确的手机号")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        initView()
    }

    fun initView() {
        addOnClickListener(mBinding.nextStep)
        mBinding.nextStep.isSelected = false
        mBinding.titleText.text = "欢迎使用${getString(R.string.app_name)}"
        mBinding.phoneEdit.addTextChangedListener(PhoneTextWatcher(mBinding, this@RingNewLoginActivity))
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(this.window)
    }

    /**
     * 输入时按 3-4-4 分段插入空格，最多 13 个字符
     */
    class PhoneTextWatcher(
        private val binding: CsSinglephoneLoginBinding,
        private val activity: RingNewLoginActivity
    ) : TextWatcher {
        /**
         * True when the last single-character insertion was a space.
         */
        private var lastInputWasSpace = false
        /**
         * Characters inserted by the last change; 0 means a pure deletion.
         */
        private var lastChangeCount = 1

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            lastChangeCount = count
            if (count == 1) {
                lastInputWasSpace =
                    !(sequence == null || sequence.isEmpty() || sequence.subSequence(
                        start,
                        start + 1
                    ).toString() != " ")
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            val wasSelected = binding.nextStep.isSelected
            // Deletions are only revalidated, so erasing a separator space does not add it
            // straight back.
            if (lastChangeCount == 0) {
                binding.nextStep.isSelected =
                    RegexUtils.isMobileSimple(editable.toString().replace(" ", ""))
                return
            }

            // A space typed anywhere except the separator positions is undone by dropping the last
            // character; lengths 4 and 9 are where the watcher's own appended spaces land, e.g.
            // "138 ".
            if (lastInputWasSpace && editable?.length != 4 && editable?.length != 9) {
                editable?.delete(editable.length - 1, editable.length)
                return
            }
            // Appending re-enters this watcher: typing 138 gives length 3, and the append makes
            // "138 " at length 4, which the nested call accepts. At 8, e.g. "138 1234", the second
            // space goes in. Anything past 13 characters (11 digits plus two spaces) is cut off.
            if (editable?.length == 3) {
                editable.append(" ")
            } else if (editable?.length == 8) {
                editable.append(" ")
            } else if (editable?.length!! > 13) {
                editable.delete(13, editable.length)
            }

            binding.nextStep.isSelected = RegexUtils.isMobileSimple(editable.toString().replace(" ", ""))
            // Only the change from invalid to valid submits on its own, so further edits to a
            // number that is already valid do not request again.
            if (!wasSelected && binding.nextStep.isSelected) {
                activity.requestVerifyCode()
            }
        }
    }

    fun requestVerifyCode() {
        KeyboardUtils.hideSoftInput(this)
        mPresenter.queryRingInfo(mBinding.phoneEdit.text.toString().replace(" ", ""))
    }

    override fun finishWithResult() {
        hideLoading()
        val intent = Intent()
        val bundle = bundleOf(
            "data" to ringInfo
        )
        intent.putExtras(bundle)
        this@RingNewLoginActivity.setResult(RESULT_OK, intent)
        this@RingNewLoginActivity.finish()
    }

    override fun onLoginSuccess() {

    }
}
