package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.charity.core.R

/**
 * The binding of this holder's item view, made with [bind] the first time and kept in the view's
 * tag, so each item view is bound once however often it is shown.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB =
    itemView.getTag(R.id.tag_view_binding) as? VB
        ?: bind(itemView).also { itemView.setTag(R.id.tag_view_binding, it) }
