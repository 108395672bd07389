/*
 * Adds one hook to BaseMvpActivity's lifecycle: once super.onCreate has returned, initView runs,
 * and its default reads only getCloseView. The base needs none of the getters, so a subclass
 * overrides only the ones its layout has.
 */
package com.elvivan.lib_vip.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePresenter

/**
 * 会员模块的 MVP 页面基类：一个 presenter，随页面 attach / detach；页面的各部分视图由子类给出（没有的给 null），
 * 建好后调用 [initView]。
 */
abstract class BaseMjActivity<VB : ViewBinding, V : BaseListener, P : BasePresenter<V>> : BaseMvpActivity<VB, V, P>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only after super.onCreate returns, so whatever the base set up there is in place
        // when initView starts.
        initView()
    }

    /** Wires the close view to back; subclasses add their own views after calling super. */
    open fun initView() {
        // With a null close view no listener is set. The click goes through onBackPressed, so any
        // back handling a subclass overrides also applies here.
        getCloseView()?.setOnClickListener { onBackPressed() }
    }

    /**
     * Every getter returns null unless overridden, and in this class only getCloseView is read.
     */
    open fun getHeaderView(): View? = null
    open fun getTitleTextView(): TextView? = null
    open fun getCloseView(): View? = null
    open fun getRestoreView(): View? = null
    open fun getEmptyView(): View? = null
    open fun getGoodsRecyclerView(): RecyclerView? = null
    open fun getPriceTextView(): TextView? = null
    open fun getOriginalPriceTextView(): TextView? = null
    open fun getAgreementLayout(): View? = null
    open fun getAgreementCheckView(): AppCompatImageView? = null
    open fun getAgreementTextView(): TextView? = null
    open fun getPayLayout(): View? = null
    open fun getPayButton(): View? = null
}
