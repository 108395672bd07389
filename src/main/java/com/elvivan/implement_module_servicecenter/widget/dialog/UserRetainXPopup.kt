/*
 * A centered popup whose onCreate sends clicks on its agreement and exit views to one onClick
 * handler annotated with ClickGuard. The start_app branch dismisses first and runs the stored
 * agreement callback only once dismissal finishes. The exit branch finishes all activities and
 * exits the process 300 ms later on the main looper. The callback comes from
 * setOnAgreementClickListener and may stay null, in which case dismissal does nothing more.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.XpopupUserRetainBinding
import com.lxj.xpopup.core.CenterPopupView
import aspect.ClickGuard

class UserRetainXPopup(context: Context) : CenterPopupView(context),View.OnClickListener {


    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_user_retain
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    ///协议点击监听器
    private var agreementClickListener: (() -> Unit)? = null


    override fun onCreate() {
        super.onCreate()
        val binding = XpopupUserRetainBinding.bind(popupImplView)
        binding.run {
            agreement.setOnClickListener(this@UserRetainXPopup)
            exitApp.setOnClickListener(this@UserRetainXPopup)
        }
    }

    @ClickGuard
    override fun onClick(v: View?) {
       when(v?.id){
           R.id.start_app->dismissWith {
               agreementClickListener?.invoke()
           }
           R.id.exit_app->exitApp()
       }
    }

    @ClickGuard
    fun exitApp(){
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
        // The process exit is posted to the main looper 300 ms after the activities are finished,
        // rather than run at once.
        Handler(Looper.getMainLooper()).postDelayed(({
            AppUtils.exitApp()
        }),300)
    }

    /**
     * Calling this with null or with no argument clears the callback.
     */
    fun setOnAgreementClickListener(agreementClickListener: (() -> Unit)? = null) {
        this.agreementClickListener = agreementClickListener
    }


}
