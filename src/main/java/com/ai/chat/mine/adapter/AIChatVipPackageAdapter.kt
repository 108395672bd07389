/*
 * Binds VIP package rows: each GoodsListBean shows its tag, name, styled price, discount figure
 * and sub-description, and the row looks selected when is_check equals 1. The full bind fills
 * every field. The payload bind only refreshes the selected state, so a selection change is
 * redrawn without rebinding the text. The price arrives as a JSON string of text segments, which
 * bindShowPrice parses and renders as one spanned text in a single color.
 */
package com.ai.chat.mine.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ai.chat.R
import com.ai.chat.databinding.ItemAiChatVipPackageBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.lib_vip.adapter.BasePackageAdapter
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.ShowPriceTextBean
import resources.ColorResolver
import viewext.setGone
import javax.inject.Inject
import reflect.TypeHolder
import viewbinding.getBinding

class AIChatVipPackageAdapter @Inject constructor() :
    BasePackageAdapter<BaseViewHolder>() {

    /**
     * Rows use item type 1, and package_layout is registered so that taps on it reach the child
     * click listener.
     */
    init {
        addChildClickViewIds(R.id.package_layout)
        addItemType(1, R.layout.item_ai_chat_vip_package)
    }

    /**
     * This partial-refresh bind updates only the three selected flags, so a change of is_check
     * from 0 to 1 redraws the highlight without touching the text or the price.
     */
    public override fun convert(holder: BaseViewHolder, item: GoodsListBean, payloads: List<Any>) {
        val viewBinding = holder.getBinding(ItemAiChatVipPackageBinding::bind)
        val isSelect = item.is_check == 1
        viewBinding.packageLayout.isSelected = isSelect
        viewBinding.packageInfoLayout.isSelected = isSelect
        viewBinding.packageDesc.isSelected = isSelect
    }

    public override fun convert(holder: BaseViewHolder, item: GoodsListBean) {
        val viewBinding = holder.getBinding(ItemAiChatVipPackageBinding::bind)
        // INVISIBLE rather than GONE keeps the label's space, so rows with and without tags share
        // the same layout.
        viewBinding.packageLabel.visibility = if (item.tags.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        val isSelect = item.is_check == 1
        viewBinding.packageLabel.text = item.tags
        viewBinding.packageTime.text = item.name
        bindShowPrice(viewBinding.packageDiscountPrice, item.showPrice)
        // A discountPrice of 0 hides the discount text; any other value is shown as its plain
        // number.
        viewBinding.discountInfo.setGone(item.discountPrice == 0)
        viewBinding.discountInfo.text = "${item.discountPrice}"
        viewBinding.packageDesc.text = item.tagsSub
        viewBinding.packageLayout.isSelected = isSelect
        viewBinding.packageInfoLayout.isSelected = isSelect
        viewBinding.packageDesc.isSelected = isSelect
    }

    // Builds the price text from JSON segments, each sized by its "sp_<size>" dimen
    @SuppressLint("DiscouragedApi")
    fun bindShowPrice(view: AppCompatTextView, price: String?) {
        // With no price the method returns at once and leaves the view's current text as it is.
        if (price.isNullOrEmpty()) return
        try {
            val spanUtils = SpanUtils.with(view)
            val arrayTextData: List<ShowPriceTextBean> = GsonUtils.fromJson(
                price,
                object : TypeHolder<List<ShowPriceTextBean>?>() {}.type)
            for (item in arrayTextData) {
                // For size 14 this looks up R.dimen.sp_14. An unknown size yields 0, and
                // getDimensionPixelSize then throws, which lands in the catch and skips create().
                val unit = context.resources
                    .getIdentifier("sp_${item.size}", "dimen", context.packageName)
                spanUtils
                    .append(item.text ?: "")
                    .setForegroundColor(ColorResolver.getColor(context, R.color.c_1a2144))
                    .setFontSize(context.resources.getDimensionPixelSize(unit))
            }
            // create() applies the built spans to the view that was passed to SpanUtils.with.
            spanUtils.create()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
