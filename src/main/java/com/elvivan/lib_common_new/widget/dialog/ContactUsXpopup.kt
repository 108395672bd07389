/*
 * Shows a centered contact dialog whose copy button puts the displayed contact text on the
 * clipboard, shows a confirmation toast and closes the dialog.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.elvivan.module.common_new.R
import com.elvivan.module.common_new.databinding.XpopupContactUsBinding
import com.lxj.xpopup.core.CenterPopupView
import app.toast.ToastUtils2

class ContactUsXpopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_contact_us
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding = XpopupContactUsBinding.bind(popupImplView)
        binding.tvCopy.setOnClickListener {
            onCopyClick(binding,it)
        }

    }

    /**
     * Copies whatever text tvContact holds at the moment of the tap, so the layout decides what
     * gets copied. The toast is shown before the copy is made.
     */
    private fun onCopyClick(binding: XpopupContactUsBinding, view: View) {
        ToastUtils2.show("复制成功！")
        ClipboardUtils.copyText(binding.tvContact.text.toString())
        dismiss()
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }


}
