package me.charity.core.frame

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The app's NestedScrollView. */
class XNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
