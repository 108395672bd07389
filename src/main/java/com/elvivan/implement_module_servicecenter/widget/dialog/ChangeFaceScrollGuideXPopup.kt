package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import android.view.View
import com.elvivan.implement_module_servicecenter.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The one-time guide over the face-swap lists: swipe up for the next material, left for the next
 * category. A tap anywhere closes it.
 */
class ChangeFaceScrollGuideXPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.xpopup_change_face_scroll_guide

    override fun onCreate() {
        super.onCreate()
        popupImplView.setOnClickListener { dismiss() }
        popupImplView.findViewById<View>(R.id.guide_desc)?.setOnClickListener { dismiss() }
    }
}
