/*
 * A bottom popup that lists frames in a horizontal RecyclerView. setFrameData copies the given
 * list into frames and hands it to the adapter once that exists, while onCreate builds the adapter
 * from frames, so data given before showing still appears. Tapping an item runs setFrameSelected,
 * which marks that position selected, dismisses the popup and then passes the frame to the
 * listener. The close view dismisses without calling the listener, and onDestroy clears the
 * listener.
 */
package com.ai.chat.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.AiPaintingFrameBean
import com.ai.chat.databinding.PopupAiPaintingFrameBinding
import com.ai.chat.popup.adapter.AiPaintingFrameAdapter
import com.lxj.xpopup.core.BottomPopupView
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.toast.ToastUtils2

class AiPaintingFramePopup(context: Context) : BottomPopupView(context), View.OnClickListener {

    /**
     * The popup's own copy of the frame list. Later changes to the list passed to setFrameData do
     * not reach it.
     */
    private val frames: MutableList<AiPaintingFrameBean> = mutableListOf()
    private var binding: PopupAiPaintingFrameBinding? = null
    private var adapter: AiPaintingFrameAdapter? = null
    private var frameClickListener: ((AiPaintingFrameBean) -> Unit)? = null

    override fun getImplLayoutId(): Int =
        R.layout.popup_ai_painting_frame

    @ClickGuard
    override fun onClick(v: View?) {
        dismiss()
    }

    /**
     * 设置选中相框
     *
     * @param position 当前选中相框位置
     */
    @ClickGuard
    fun setFrameSelected(position: Int): Unit {
        // frame is null when the adapter has not been created yet or getItem gives no item. In
        // that case a toast is shown and the popup stays open.
        val frame = adapter?.getItem(position)
        if (frame == null) {
            ToastUtils2.show("数据异常，请稍有再试")
            return
        }
        // The item is marked selected before dismissal starts. The listener gets the frame only
        // after dismissWith finishes.
        adapter?.setFrameItemSelected(position)
        dismissWith {
            frameClickListener?.invoke(frame)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val viewBinding = PopupAiPaintingFrameBinding.bind(popupImplView)
        viewBinding.popupClose.setOnClickListener(this)
        viewBinding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@AiPaintingFramePopup.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = AiPaintingFrameAdapter().apply {
                setList(frames)
                setOnItemClickListener { _, _, position ->
                    setFrameSelected(position)
                }
                // Inside recyclerView.apply, a bare adapter means the RecyclerView's property, so
                // the popup field is assigned explicitly for setFrameSelected and setFrameData.
                this@AiPaintingFramePopup.adapter = this
            }
            addItemDecoration(
                SpacesItemDecoration(
                    this@AiPaintingFramePopup.context,
                    0
                ).apply {
                    setParam(
                        me.charity.core.R.color.transparent,
                        me.charity.core.R.dimen.dp_27,
                        me.charity.core.R.dimen.dp_16,
                        me.charity.core.R.dimen.dp_16
                    )
                })
        }
        binding = viewBinding
    }

    /**
     * 设置模板数据
     *
     * @param frameList 模板数据集合
     */
    fun setFrameData(frameList: List<AiPaintingFrameBean>) {
        frames.clear()
        frames.addAll(frameList)
        // Before onCreate the adapter is null. The copied frames are then picked up by setList in
        // onCreate.
        adapter?.setList(frames)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the frame listener so the caller's lambda is not kept after destruction.
        setOnFrameClickListener()
    }

    /**
     * 设置相框点击
     *
     * @param listener 回调参数
     */
    fun setOnFrameClickListener(listener: ((AiPaintingFrameBean) -> Unit)? = null) {
        this.frameClickListener = listener
    }
}
