/*
 * Touch listener that keeps vertical drags inside a scrollable EditText. While its text can
 * scroll, it asks the parent not to intercept and clears that on ACTION_UP. It always returns
 * false, so the EditText still handles every event.
 */
package app.ui.scroll

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class EditTextScrollTouchListener(@JvmField val editText: EditText) : View.OnTouchListener {

    // Whether the text of the EditText can be scrolled vertically.
    fun canScroll(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        // The overflow is the laid-out text height minus the view's content height. For example, a
        // layout of 500, a view of 300 and paddings of 20 each give 240.
        val scrollHeight: Int =
            editText.layout.height - (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        if (scrollHeight == 0) {
            return false
        } else {
            return (scrollY > 0 || scrollY < scrollHeight - 1)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && v.id == editText.id && canScroll(editText)) {
            v.parent?.requestDisallowInterceptTouchEvent(true)
            if (event?.action == MotionEvent.ACTION_UP) {
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
