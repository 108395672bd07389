/*
 * This activity only hosts a result popup. onCreate picks the success or failure popup from
 * mIsSuccess. Neither popup closes on back press or an outside touch, so the activity ends only
 * through their own callbacks. The success callback may open the manage screen before finishing,
 * and the failure popup finishes the activity when it is dismissed.
 */
package com.ai.chat.creation.activity

import android.os.Bundle
import com.ai.chat.databinding.ActivityOneKeyVideoMakeResultPopupBinding
import com.ai.chat.popup.OneKeyVideoMakeFailedPopup
import com.ai.chat.popup.OneKeyVideoMakeSuccessPopup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import me.charity.core.base.activity.BaseBindingActivity
import app.navigation.RouteNavigator

/**
 * 一键成片的结果弹框
 */
@Route(path = "/chat/creation/OneKeyVideoMakeResultPopupActivity")
class OneKeyVideoMakeResultPopupActivity : BaseBindingActivity<ActivityOneKeyVideoMakeResultPopupBinding>() {

    // true是成功，false是失败
    @JvmField
    @Autowired(name = "isSuccess")
    var mIsSuccess = true

    /**
     * Returns the opposite of the base class's choice, so the popup is drawn without the base
     * title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (mIsSuccess) {
            showSuccessPopup()
        } else {
            showFailedPopup()
        }
    }

    fun showSuccessPopup() {
        val successPopup = OneKeyVideoMakeSuccessPopup(this).apply {
            setOnStartOneKeyVideoManageClickListener {
                // it tells whether the user chose to open the manage screen. The activity finishes
                // in both cases.
                if (it) {
                    RouteNavigator.navigate("/chat/mine/OneKeyVideoManageActivity")
                }
                finish()
            }
        }

        // isDestroyOnDismiss releases the popup once it closes, and blocking back and outside
        // dismissal leaves the listener as the only exit.
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(successPopup)
            .show()
    }

    fun showFailedPopup() {
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(basePopupView: BasePopupView?) {
                    super.onDismiss(basePopupView)
                    // Finishing on dismiss means no empty activity is left behind once the failure
                    // message closes.
                    finish()
                }
            })
            .asCustom(OneKeyVideoMakeFailedPopup(this))
            .show()
    }

}
