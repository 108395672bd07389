/*
 * Opens an online customer service chat by hosting a Unicorn service fragment in this activity.
 * startServiceChat builds a ConsultSource for the group in mServiceGroup, asks Unicorn for the
 * fragment and swaps it into fragment_container_view. If Unicorn returns no fragment, a toast is
 * shown and the activity closes.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import app.config.SwitchConfigManager
import app.toast.ToastUtils2

import android.os.Bundle
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityServiceImBinding
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment

import kotlin.jvm.JvmField

import me.charity.core.base.activity.BaseBindingActivity

/**
 * 联系客服
 */
@Route(path = "/servicecenter/mine/ServiceIMActivity")
class ServiceIMActivity : BaseBindingActivity<ActivityServiceImBinding>() {

    /**
     * Stays null unless the injector finds a serviceGroup extra. A non-empty value must be
     * numeric, because startServiceChat parses it with toLong.
     */
    @JvmField
    @Autowired(name = "serviceGroup")
    var mServiceGroup: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // keyboardEnable lets the layout adjust to the soft keyboard, so the chat input stays
        // visible.
        ImmersionBar.with(this, false).apply { keyboardEnable(true) }.init()
        setBaseTitleName("在线客服")
        startServiceChat()
    }

    private var serviceFragment: ServiceMessageFragment? = null

    fun startServiceChat() {
        val source = ConsultSource(null, "联系客服", null)
        // Default customer service group when none was passed in
        source.groupTmpId = if (mServiceGroup.isNullOrEmpty()) 483193481L else mServiceGroup!!.toLong()

        serviceFragment = Unicorn.newServiceFragment("在线客服", source, null)

        if (serviceFragment == null) {
            ToastUtils2.showToast("暂时无法联系客服")
            finish()
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        try {
            transaction.replace(R.id.fragment_container_view, serviceFragment!!)
            // commitAllowingStateLoss lets the swap run even after state has been saved. An
            // exception is only printed, and the activity stays open without the chat.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
