/*
 * Shows a category's tab titles in a four-column grid attached to an anchor view. setTabData wraps
 * each title with its index in a LabelFaceBean. A tap marks that cell selected, passes its index
 * to the listener from setOnTabSelectedChangedListener, then closes the popup. setSelectedTab lets
 * the caller mark the current tab before showing.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.LabelFaceBean
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.widget.dialog.adapter.MoreTabSelectAdapter
import com.lxj.xpopup.core.AttachPopupView

/** All tabs of a category at once, under the tab bar; picking one selects it and closes the popup. */
class MoreTabSelectXPopup(context: Context) : AttachPopupView(context) {

    private val adapter = MoreTabSelectAdapter()
    private var listener: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_face_more_tab

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition(position)
            // The listener gets the index before dismiss() is called, so the caller can switch
            // tabs while the popup is still closing.
            listener?.invoke(position)
            dismiss()
        }
    }

    fun setTabData(titles: List<String>) {
        adapter.setList(titles.mapIndexed { i, title -> LabelFaceBean(title, i) })
    }

    fun setOnTabSelectedChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setSelectedTab(position: Int) {
        // An index outside the loaded list is ignored rather than passed to the adapter, for
        // example 5 when only 3 titles are set, or any index before setTabData.
        if (position in adapter.data.indices) adapter.selectPosition(position)
    }
}
