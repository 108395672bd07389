/*
 * Binds a list of LabelFaceBean tabs to title views and tracks one selected index. The selected
 * tab gets the selected gradient and text color, and every other tab gets the unselected ones. A
 * full bind in convert decides this by comparing selectedPosition with the holder's layout
 * position. selectPosition posts two payload updates so that only the old and new tabs repaint,
 * and the payload overload applies just those style changes without rebinding the title. Both
 * gradient drawables are built lazily once and shared by all rows.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog.adapter

import bean.LabelFaceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ItemFaceMoreTabBinding
import com.noober.background.drawable.DrawableCreator
import resources.ColorResolver
import viewbinding.getBinding

/**
 * desc   : 更多界面选择适配器
 */
class MoreTabSelectAdapter :
    BaseQuickAdapter<LabelFaceBean, BaseViewHolder>(R.layout.item_face_more_tab) {
    /**
     * Payload markers passed to notifyItemChanged and matched by equality in the payload convert,
     * so the two values must stay distinct.
     */
    companion object {
        const val UNSELECT_PAYLOAD = 100
        const val SELECT_PAYLOAD = 101
    }

    ///当前选中索引
    var selectedPosition = 0

    ////选中状态背景drawable
    private val selectedDrawable by lazy {
        // Horizontal gradient (angle 0) with dp_22 corners, built on first use; this one instance
        // is set on every selected row.
        DrawableCreator.Builder()
            .setCornersRadius(ColorResolver.getDimension(this, me.charity.core.R.dimen.dp_22).toFloat())
            .setGradientColor(
                ColorResolver.getColor(
                    this,
                    com.elvivan.module.skin.R.color.c_tab_label_select_bg_start_color
                ),
                ColorResolver.getColor(
                    context,
                    com.elvivan.module.skin.R.color.c_tab_label_select_bg_end_color
                )
            )
            .setGradientAngle(0)
            .build()
    }


    ////非选中状态背景drawable
    private val unselectedDrawable by lazy {
        // Built the same way as the selected drawable, with the unselected start and end colors.
        DrawableCreator.Builder()
            .setCornersRadius(ColorResolver.getDimension(this, me.charity.core.R.dimen.dp_22).toFloat())
            .setGradientColor(
                ColorResolver.getColor(
                    this,
                    com.elvivan.module.skin.R.color.c_tab_label_unselect_bg_start_color
                ),
                ColorResolver.getColor(
                    context,
                    com.elvivan.module.skin.R.color.c_tab_label_unselect_bg_end_color
                )
            )
            .setGradientAngle(0)
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: LabelFaceBean) {
        // A row is judged by its current layout position; with selectedPosition 2, only the row at
        // position 2 gets the selected style.
        val isSelect = selectedPosition == holder.layoutPosition
        val view = holder.getBinding(ItemFaceMoreTabBinding::bind).tvTabTitle
        view.run {
            text = item.tabTitle
            setTextColor(
                ColorResolver.getColor(
                    context,
                    if (isSelect) com.elvivan.module.skin.R.color.c_tab_label_select_text_color else com.elvivan.module.skin.R.color.c_tab_label_unselect_text_color
                )
            )
            background = if (isSelect) selectedDrawable else unselectedDrawable
        }
    }

    fun selectPosition(position: Int) {
        // With no data there is nothing to repaint, and selectedPosition stays unchanged.
        if (data.isEmpty())
            return
        // The old index is read before it is overwritten below; moving from 0 to 3 sends
        // UNSELECT_PAYLOAD to row 0 and SELECT_PAYLOAD to row 3.
        notifyItemChanged(
            selectedPosition, UNSELECT_PAYLOAD
        )
        notifyItemChanged(
            position, SELECT_PAYLOAD
        )
        selectedPosition = position
    }

    /**
     * Each payload only restyles the background and text color and leaves the title text from the
     * last full bind; payloads other than the two markers are ignored.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: LabelFaceBean,
        payloads: List<Any>
    ) {
        payloads.forEach {
            when (it) {
                UNSELECT_PAYLOAD -> {
                    val view = holder.getBinding(ItemFaceMoreTabBinding::bind).tvTabTitle
                    view.run {
                        //未选中状态时的样式
                        background = unselectedDrawable
                        setTextColor(
                            ColorResolver.getColor(
                                context,
                                com.elvivan.module.skin.R.color.c_tab_label_unselect_text_color
                            )
                        )
                    }
                }

                SELECT_PAYLOAD -> {
                    val view = holder.getBinding(ItemFaceMoreTabBinding::bind).tvTabTitle
                    view.run {
                        //选中状态时的样式
                        background = selectedDrawable
                        setTextColor(
                            ColorResolver.getColor(
                                context,
                                com.elvivan.module.skin.R.color.c_tab_label_select_text_color
                            )
                        )
                    }
                }

            }
        }
    }


}
