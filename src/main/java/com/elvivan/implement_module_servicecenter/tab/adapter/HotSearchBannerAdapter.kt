/*
 * Banner adapter that shows each HotSearchBean as one page, with the same layout for every page.
 */
package com.elvivan.implement_module_servicecenter.tab.adapter

import android.widget.TextView
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.HotSearchBean
import com.zhpan.bannerview.BaseBannerAdapter

/** Rolls the hot search words through the search bar, one per page. */
class HotSearchBannerAdapter : BaseBannerAdapter<HotSearchBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_hot_search_banner

    override fun bindData(holder: ViewHolder, data: HotSearchBean, position: Int, pageSize: Int) {
        // Each page puts the title of its HotSearchBean into the search_content text view.
        holder.findViewById<TextView>(R.id.search_content).text = data.title
    }
}
