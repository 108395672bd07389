/*
 * A centred two-button popup whose texts must be given by setContent before it is built, because
 * onCreate copies them into the layout's views once. A null text leaves its view empty. Each
 * button first closes the popup and then calls the listener with false for the left button and
 * true for the right.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.content.Context
import android.widget.TextView
import com.elvivan.module.common_new.R
import com.lxj.xpopup.core.CenterPopupView

/** A two-button confirm: the listener gets true for the right (confirm) button, false for the left. */
class MessageXPopup(context: Context) : CenterPopupView(context) {

    private var title: String? = null
    private var content: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var listener: ((Boolean) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_message

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.popup_title).text = title
        popupImplView.findViewById<TextView>(R.id.message_content).text = content
        popupImplView.findViewById<TextView>(R.id.popup_left).apply {
            text = cancelText
            // dismissWith runs the block once the popup has closed, so the listener can open
            // another popup or screen without overlapping this one.
            setOnClickListener { dismissWith { listener?.invoke(false) } }
        }
        popupImplView.findViewById<TextView>(R.id.popup_right).apply {
            text = confirmText
            setOnClickListener { dismissWith { listener?.invoke(true) } }
        }
    }

    fun setContent(title: String?, content: String?, cancelText: String?, confirmText: String?) {
        this.title = title
        this.content = content
        this.cancelText = cancelText
        this.confirmText = confirmText
    }

    /**
     * Passing null removes the listener; the buttons then only close the popup.
     */
    fun setOnMessageClickListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }
}
