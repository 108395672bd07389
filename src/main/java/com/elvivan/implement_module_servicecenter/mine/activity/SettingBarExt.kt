package com.elvivan.implement_module_servicecenter.mine.activity

import android.graphics.drawable.Drawable
import android.widget.TextView
import me.charity.core.frame.SettingBar

/** The value shown on the right of a settings row. */
fun SettingBar.setRightText(text: CharSequence?) {
    (getChildAt(1) as TextView).text = text
}

/** Drawables at the end of the label ([left]) and of the value ([right]), e.g. a switch icon. */
fun SettingBar.setLeftRightDrawable(left: Drawable?, right: Drawable?) {
    (getChildAt(0) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, left, null)
    (getChildAt(1) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, right, null)
}
