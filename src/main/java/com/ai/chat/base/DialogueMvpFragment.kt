/*
 * Supplies a base fragment that gets an injected presenter, attaches itself as the presenter's
 * view once its view exists and detaches when the view is destroyed. It answers the view callbacks
 * with toasts, loading dialogs and the fragment's context. It also keeps list paging state in
 * pageNum. bindPagingCallback raises pageNum on each load-more pull and asks the callback to load
 * that page. The result is passed back through bindPagingData, which fills or extends the adapter
 * and turns load-more on or off.
 */
package com.ai.chat.base

import app.toast.ToastUtils2
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePresenter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import javax.inject.Inject
import me.charity.core.base.fragment.BaseBindingFragment
import me.charity.core.base.mvp.BasePagingBean

/**
 * 描述:对话模块基类Fragment: MVP+Binding
 **/
abstract class DialogueMvpFragment <VB : ViewBinding, V : BaseListener, P : BasePresenter<V>> : BaseBindingFragment<VB>(),
    BaseListener {


    @Inject
    lateinit var mPresenter: P

    //当前页
    var pageNum = 1


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // V is erased, so this cast is unchecked here; a subclass must itself implement V. The
        // presenter is attached only after super has set up the view.
        mPresenter.attachView(this as V)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach in onViewCreated, so the presenter holds the view only while the
        // fragment's view exists.
        mPresenter.detachView()
    }

    override fun bindLifecycleOwner(): LifecycleOwner {
        // The view lifecycle ends at onDestroyView, not when the fragment itself is destroyed.
        return viewLifecycleOwner
    }

    override fun showSuccess(message: String) {
        ToastUtils2.show(message)
    }

    override fun showFailed(message: String) {
        ToastUtils2.show(message)
    }

    override fun showLoading(msg: String) {
        showLoadingDialog(msg)
    }

    override fun showLoading(msg: String, cancelable: Boolean) {
        showLoadingDialog(msg, cancelable)
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun getMyContext(): Context {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return requireContext()
    }


    /**
     * 处理分页数据
     */
    fun <T> bindPagingData(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        bean: BasePagingBean<T>?
    ){
        if (bean ==null){
            // A null result is treated as an empty page.
            handleEmptyPage(mSmartRefreshLayout, baseQuickAdapter)
        }else{
            handlePagingData(mSmartRefreshLayout, baseQuickAdapter, bean)
        }
    }

    //处理空页面
    private fun <T> handleEmptyPage(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>
    ) {
        // 如果请求的是第一页，则清空列表数据并显示空白界面
        if (pageNum == 1) {
            // Only a first-page request clears the list; later empty pages leave the loaded rows
            // in place.
            baseQuickAdapter.setList(null)
        }
        // 设置刷新状态为成功，并启用上拉加载功能
         mSmartRefreshLayout.finishLoadMore()
         // Load-more stays enabled and pageNum steps back one, so a null result for page 3 leaves
         // 2 and the next pull asks for 3 again; page 1 stays 1.
         mSmartRefreshLayout.setEnableLoadMore(true)
        // 更新下一页的值
        pageNum = if (pageNum > 1) pageNum - 1 else 1
    }

    private fun <T> handlePagingData(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        bean: BasePagingBean<T>?
    ) {
        if (bean == null){
            return
        }
        //如果是第一页，显示全部，如果不是第一页刷新加载后面的数据
        if (pageNum == 1) {
            // Page 1 replaces the whole list, which also covers a refresh.
            baseQuickAdapter.setList(bean.list)
        } else {
            if (!bean.list.isNullOrEmpty()){
                // Later pages append, and an empty page appends nothing without rolling pageNum
                // back.
                baseQuickAdapter.addData(bean.list!!)
            }
        }
        //是否有下一页 有-设置刷新完毕-继续保持可加载更多
        if (bean.hasNextPage()) {
            mSmartRefreshLayout.finishLoadMore()
            // Only hasNextPage decides whether further pulls are allowed.
            mSmartRefreshLayout.setEnableLoadMore(true)
        } else {
            mSmartRefreshLayout.finishLoadMore()
            mSmartRefreshLayout.setEnableLoadMore(false)
        }
    }


    /**
     * Implemented by the caller to fetch the given page number.
     */
    interface PagingCallback {
        fun loadPage(pager: Int)
    }
    fun bindPagingCallback(mSmartRefreshLayout: SmartRefreshLayout,  mPagingCallback: PagingCallback){
        mSmartRefreshLayout.setOnLoadMoreListener {
            // Increments before loading, so after page 1 the first pull requests page 2.
            pageNum++
            mPagingCallback.loadPage(pageNum)
        }
    }
}
