package com.elvivan.lib_vip.activity

import androidx.viewbinding.ViewBinding
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePresenter

/**
 * 会员模块的 MVP 页面基类：一个 presenter，随页面 attach / detach。
 */
abstract class BaseMjActivity<VB : ViewBinding, V : BaseListener, P : BasePresenter<V>> : BaseMvpActivity<VB, V, P>()
