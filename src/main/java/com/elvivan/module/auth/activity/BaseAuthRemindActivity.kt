/*
 * Builds the prompt screen in code and passes on the member page's outcome. onCreate sets a
 * cancelled result first, so leaving without opening the member page reports RESULT_CANCELED. The
 * button runs openVipPage, which resolves a routed path and launches it through vipLauncher.
 * Whatever the member page returns becomes this page's result, and an OK result also closes this
 * page.
 */
package com.elvivan.module.auth.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.servicecenter.ServiceCenterHelper
import app.toast.ToastUtils2
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 判权不通过时的提示页：说明为何不能使用，按钮打开会员页；会员页的结果原样回传给打开本页的一方。
 */
abstract class BaseAuthRemindActivity : AppCompatActivity() {

    /** 提示文字 */
    abstract val remindText: String

    /** 按钮文字 */
    open val actionText: String = "开通会员"

    /**
     * This is registered as a field initialiser because the result API needs registration before
     * the activity starts. A result other than OK leaves the page open so the user can try again.
     */
    private val vipLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setResult(result.resultCode, result.data)
        if (result.resultCode == Activity.RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        root.addView(TextView(this).apply { text = remindText; gravity = Gravity.CENTER })
        root.addView(Button(this).apply {
            text = actionText
            setOnClickListener { openVipPage() }
        })
        setContentView(root)
    }

    private fun openVipPage() {
        val path = ServiceCenterHelper.getServiceCenter(this)?.getAppId()
        if (path.isNullOrEmpty()) {
            ToastUtils2.showFailed("会员页暂不可用")
            return
        }
        val postcard = ARouter.getInstance().build(path)
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: RuntimeException) {
            ToastUtils2.showFailed("会员页暂不可用")
            return
        }
        val intent = Intent(this, postcard.destination)
        // Extras this page was opened with are passed on to the member page.
        this.intent.extras?.let { intent.putExtras(it) }
        vipLauncher.launch(intent)
    }
}
