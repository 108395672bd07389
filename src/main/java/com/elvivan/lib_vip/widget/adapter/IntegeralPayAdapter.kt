/*
 * Binds each points package to a csvip_item_integeral_pay row; rows re-bind through convert when
 * the base adapter's selectPosition flips their selected flag.
 */
package com.elvivan.lib_vip.widget.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.IntegeralListBean

/** Points packages: name, number of uses and price; the chosen one highlighted. */
class IntegeralPayAdapter : BaseIntegeralPayAdapter<IntegeralListBean, BaseViewHolder>(R.layout.csvip_item_integeral_pay) {

    override fun convert(holder: BaseViewHolder, item: IntegeralListBean) {
        holder.setText(R.id.integral_name, item.name)
        holder.setText(R.id.integral_num, "${item.num}次")
        // A price of 12.50 shows as ¥12.5, and 100 shows as ¥100 rather than 1E+2.
        holder.setText(R.id.integral_price, "¥" + item.realPrice.stripTrailingZeros().toPlainString())
        holder.getView<View>(R.id.integral_layout).isSelected = item.selected
    }
}
