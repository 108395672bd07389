/*
 * Shows two toggle rows whose selected state mirrors flags kept in SwitchConfigManager. onCreate
 * secures the window, sets the title and calls initView, which wires both rows to onClick and
 * reads each flag into its row. Each click flips the stored flag first and then re-reads it, so
 * the row always shows the stored value and not its own previous state.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import aspect.ClickGuard
import app.config.SwitchConfigManager
import app.toast.ToastUtils2

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityPureModeBinding

import me.charity.core.base.activity.BaseBindingActivity

/**
 * 纯净模式
 */
@Route(path = "/servicecenter/mine/PureModeActivity")
class PureModeActivity : BaseBindingActivity<ActivityPureModeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording. It is added unless debug mode or
        // the record screen option is on, and the check runs only when the activity is created.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setBaseTitleName("纯净模式")

        initView()
    }

    fun initView() {
        addOnClickListener(mBinding.noticePush, mBinding.adSwitch)

        mBinding.noticePush.isSelected = SwitchConfigManager.isNoticePush()
        mBinding.adSwitch.isSelected = SwitchConfigManager.isAdSwitch()
    }

    @ClickGuard
    override fun onClick(v: View) {

        when (v.id) {
            R.id.notice_push -> {
                SwitchConfigManager.setNoticePush(!SwitchConfigManager.isNoticePush())
                mBinding.noticePush.isSelected = SwitchConfigManager.isNoticePush()
            }
            R.id.ad_switch -> {
                SwitchConfigManager.setAdSwitch(!SwitchConfigManager.isAdSwitch())
                mBinding.adSwitch.isSelected = SwitchConfigManager.isAdSwitch()
                // The restart notice appears only when the flag is true after the flip.
                if (SwitchConfigManager.isAdSwitch()) {
                    ToastUtils2.showToast("关闭广告功能将在重新启动APP后生效")
                }
            }
        }
    }
}
