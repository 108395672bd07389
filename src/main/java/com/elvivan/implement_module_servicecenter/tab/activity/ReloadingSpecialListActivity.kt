/*
 * Shows the collections passed in the "beanList" extra as a vertical list, and routes a tapped row
 * to the details screen with that collection.
 */
package com.elvivan.implement_module_servicecenter.tab.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.ActivityReloadingSpecialListBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingSpecialListAdapter
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Every collection ("beanList") of a scene; a tap opens the collection's details. */
@AndroidEntryPoint
@Route(path = "/servicecenter/tab/ReloadingSpecialListActivity")
class ReloadingSpecialListActivity : Hilt_ReloadingSpecialListActivity<ActivityReloadingSpecialListBinding>() {

    @Inject
    lateinit var mReloadingSpecialListAdapter: ReloadingSpecialListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before the injected adapter is touched, because injection happens inside
        // super.onCreate, and reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        setBaseTitleName("全部专题")
        // `as?` gives null when the extra is missing or is not a List, and element types go
        // unchecked at this point.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = intent.getSerializableExtra("beanList") as? List<SenceCategroyBean>
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The position comes from the adapter, so getItem returns the collection of the tapped
        // row, which is sent under "sp_data".
        mReloadingSpecialListAdapter.setOnItemClickListener { _, _, position ->
            RouteNavigator.navigate(this,
                "/servicecenter/tab/ReloadingSpecialDetailsActivity",
                bundleOf("sp_data" to mReloadingSpecialListAdapter.getItem(position))
            )
        }
        mBinding.recyclerView.adapter = mReloadingSpecialListAdapter
        mReloadingSpecialListAdapter.setList(list)
    }
}
