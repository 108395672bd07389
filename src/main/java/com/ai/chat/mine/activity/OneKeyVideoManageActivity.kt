/*
 * Manages a paged, two-column list of one-key video tasks. Refresh and load-more pass page numbers
 * to the presenter, and the pages come back through showTaskPage. Tapping an item with status 2
 * opens the player, and that item is removed if the player returns RESULT_OK. Cancel success and
 * task-status updates act only on the adapter's first item, and only while that item has status 0
 * or 1. Both paths therefore assume any unfinished task sits at index 0.
 */
package com.ai.chat.mine.activity

import aspect.ClickGuard
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.creation.activity.MyOneKeyVideoPlayActivity
import com.ai.chat.databinding.ActivityOneKeyVideoManageBinding
import com.ai.chat.mine.adapter.OneKeyVideoManageAdapter
import com.ai.chat.service.OneKeyVideoTaskService
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ServiceUtils
import app.config.SwitchConfigManager
import contract.OneKeyVideoTaskContract
import me.charity.core.R
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.base.paging.setPagingData
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.video.task.VideoTaskPresenter
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/chat/mine/OneKeyVideoManageActivity")
class OneKeyVideoManageActivity : Hilt_OneKeyVideoManageActivity<ActivityOneKeyVideoManageBinding, OneKeyVideoTaskContract.TaskView, VideoTaskPresenter>(),
    OneKeyVideoTaskContract.TaskView {

    /**
     * Hilt injects this adapter. It holds the list state that every callback below reads and
     * changes.
     */
    @Inject
    lateinit var mOneKeyVideoManageAdapter: OneKeyVideoManageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window. The flag is skipped
        // if either debug mode or the record-screen switch is on. For example, with debug off and
        // the switch off, the flag is set.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setBaseTitleName("一键成片管理")
        initView()
    }

    fun initView() {
        mBinding.saveLimitTimeTitle.isSelected = true
        // Both refresh and load-more hand a page number to presenter.onItemClick. setPagingData
        // applies the resulting page in showTaskPage.
        setRefreshLoadMoreListener(mBinding.smartRefreshLayout) {
            presenter.onItemClick(it)
        }
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@OneKeyVideoManageActivity, 2)
            adapter = mOneKeyVideoManageAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    val item = mOneKeyVideoManageAdapter.getItem(position)
                    // Only items with status 2 open the player. Taps on items with any other
                    // status do nothing.
                    if (item.status == 2) {
                        startOneKeyVideoDetailsActivity(item)
                    }
                }

                // The child click passes the item's id to the presenter as is, even when it is
                // null.
                setOnItemChildClickListener { _, _, position ->
                    startCancelOneKeyVideoTask(mOneKeyVideoManageAdapter.getItem(position).id)
                }
            }

            addItemDecoration(GridSpaceItemDecoration(this@OneKeyVideoManageActivity, R.dimen.dp_8))
        }
        mOneKeyVideoManageAdapter.setEmptyView(com.ai.chat.R.layout.item_one_key_video_manage_empty)
        // Loads the first page right away, using the base class's pageNum.
        presenter.onItemClick(pageNum)
    }

    @ClickGuard
    fun startCancelOneKeyVideoTask(taskId: String?) {
        // Nothing is removed from the list here. The adapter changes only in onCancelTaskSuccess.
        presenter.showMessage(taskId)
    }

    @ClickGuard
    fun startOneKeyVideoDetailsActivity(bean: OneKeyVideoTaskBean) {
        // The bean is passed under the key "bean". Only a RESULT_OK return removes that exact bean
        // from the list, and any other result code leaves the list unchanged.
        mStartActivityLauncher.launch(
            MyOneKeyVideoPlayActivity::class.java,
            bundleOf("bean" to bean)
        ) { resultCode, _ ->
            if (resultCode == RESULT_OK) {
                mOneKeyVideoManageAdapter.remove(bean)
            }
        }
    }

    override fun onCancelTaskSuccess() {
        // The service is stopped before the list is checked, so it stops even when the list is
        // empty.
        ServiceUtils.stopService(OneKeyVideoTaskService::class.java)
        if (mOneKeyVideoManageAdapter.data.isEmpty()) {
            return
        }
        val item = mOneKeyVideoManageAdapter.getItem(0)
        // For example, if the first item has status 2, it stays in the list and nothing is
        // removed.
        if (item.status == 0 || item.status == 1) {
            mOneKeyVideoManageAdapter.removeAt(0)
        }
    }

    fun onTaskStatusChanged(taskBean: OneKeyVideoTaskBean) {
        // Statuses other than 2, 3 and 4 are ignored.
        when (taskBean.status) {
            2 -> {
                if (mOneKeyVideoManageAdapter.data.isEmpty()) {
                    return
                }
                // 用新结果更新列表首条任务
                val item = mOneKeyVideoManageAdapter.getItem(0)
                // The status check means a first item that already has status 2 or higher is never
                // overwritten. notifyItemChanged(0) redraws only that one cell.
                if (item.status == 0 || item.status == 1) {
                    item.image = taskBean.image
                    item.result = taskBean.result
                    item.status = 2
                    mOneKeyVideoManageAdapter.notifyItemChanged(0)
                }
            }

            3, 4 -> {
                if (mOneKeyVideoManageAdapter.data.isEmpty()) {
                    return
                }
                val item = mOneKeyVideoManageAdapter.getItem(0)
                // Status 3 or 4 removes the first item, under the same status 0 or 1 check as for
                // status 2.
                if (item.status == 0 || item.status == 1) {
                    mOneKeyVideoManageAdapter.removeAt(0)
                }
            }
        }
    }

    override fun showTaskPage(page: BasePagingBean<OneKeyVideoTaskBean>?) {
        // A null page is passed straight to setPagingData, which decides how the refresh layout
        // and adapter handle it.
        setPagingData(mBinding.smartRefreshLayout, mOneKeyVideoManageAdapter, page)
    }
}
