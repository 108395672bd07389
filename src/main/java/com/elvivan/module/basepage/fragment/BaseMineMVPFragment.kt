/*
 * Runs an account page fragment. It shows or hides fixed views and integer-typed list items
 * according to login state, subscription status and config switches, and sends clicks to
 * service-center pages, routes, dialogs or presenter calls. loadData asks the SubscribePresenter
 * for user info and subscribe info. Each answer comes back as a MineContract.View callback that
 * parses a JSON string with Gson and toggles views, and onUserInfoLoaded then requests the
 * subscribe status. updateItemVisibility and onItemListClick share the same item type numbers. A
 * second injected presenter, mMinePresenter, is attached and detached with the view, and
 * subclasses supply the views through getters where null means the control is absent.
 */
package com.elvivan.module.basepage.fragment

import contract.MineContract
import app.toast.ToastUtils2
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePresenter
import app.home.SubscribePresenter
import com.lxj.xpopup.XPopup
import app.servicecenter.ServiceCenterHelper
import app.user.UserInfoManager
import com.alibaba.android.arouter.launcher.ARouter
import app.config.SwitchConfigManager
import briteLor.LocalFlagStore
import aspect.ClickGuard
import app.navigation.RouteNavigator
import viewext.setVisible
import javax.inject.Inject

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup
import com.elvivan.lib_common_new.widget.dialog.MessageXPopup
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.module.basepage.bean.BaseMineListBean
import com.elvivan.module.basepage.bean.NormalSubscribeStatusBean

import java.util.ArrayList

import me.charity.core.base.fragment.BaseMvpFragment

abstract class BaseMineMVPFragment<VB : ViewBinding, V : BaseListener, P : BasePresenter<V>> :
    BaseMvpFragment<VB, MineContract.View, SubscribePresenter>(),
    MineContract.View {
    /**
     * 解绑地址
     */
    var ringUnsubscribeUrl: String? = null

    /**
     * 商品类型
     */
    var goodsType = 0

    /**
     * Kept apart from the base class's SubscribePresenter (reached as presenter), so this class
     * attaches and detaches it itself.
     */
    @Inject
    lateinit var mMinePresenter: P

    /**
     * 统一绑定点击事件
     */
    fun bindClickListeners(listener: View.OnClickListener, vararg views: View?) {
        // Null entries are skipped, so callers can pass optional views straight from the nullable
        // getters.
        for (view in views) {
            view?.setOnClickListener(listener)
        }
    }

    /**
     * 简化版 - 直接传入所有需要绑定的View
     */
    fun bindClickListenersArray(vararg views: View?) {
        // Passes the fragment itself as the listener, so every bound view's clicks land in the
        // fragment's onClick.
        bindClickListeners(this, *views)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the presenter drops its view only once the view is torn down.
        mMinePresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to V is unchecked, so a concrete subclass must implement V itself for calls
        // through mMinePresenter to reach it.
        mMinePresenter.attachView(this as V)
    }

    /**
     * The default null means there is no list, so updateItemVisibility returns at once and no item
     * click listener is set.
     */
    open fun getListAdapter(): BaseQuickAdapter<BaseMineListBean, *>? {
        return null
    }

    override fun onUserInfoLoaded(bodyString: String?) {
        val data = Gson().fromJson(
            bodyString,
            UserInfoBean::class.java
        )
        // Stored before the null check, so a null parse result also reaches UserInfoManager.
        UserInfoManager.setUserInfo(data)
        if (data != null) {
            // Type 1 stays only when neither the local ring flag nor lifelongFlag is set; e.g.
            // both false keeps it, and either true removes it while the order view below becomes
            // visible.
            updateItemVisibility(
                1,
                !LocalFlagStore.isSubscribeRing2() && !data.lifelongFlag
            )
            // Type 4 shows only when logged out, and types 5 and 6 only when logged in, matching
            // the fixed vip, logout and exit-login views below.
            updateItemVisibility(4, !UserInfoManager.isLoggedIn())
            updateItemVisibility(5, UserInfoManager.isLoggedIn())
            updateItemVisibility(6, UserInfoManager.isLoggedIn())
            getOrderView()?.setVisible(
                LocalFlagStore.isSubscribeRing2() || data.lifelongFlag
            )
            getVipView()?.setVisible(!UserInfoManager.isLoggedIn())
            getExitLoginView()?.setVisible(UserInfoManager.isLoggedIn())
            getLogoutView()?.setVisible(UserInfoManager.isLoggedIn())
        }
        // Called outside the null check, so the status request always follows the user info
        // callback.
        presenter.loadSubscribeStatus()
    }


    override fun onSubscribeInfoLoaded(result: String) {
        val data = Gson().fromJson(
            result,
            SubscribeInfo::class.java
        )
        LocalFlagStore.setSubscribeRing(data.userRingStatus)
        // Hidden only when the ring is subscribed and the subscribe switch is on; e.g. status true
        // with switch on hides it, and status false shows it. Item type 2 below is the exact
        // inverse.
        getUnsubscribeView()?.setVisible(!data.userRingStatus || !SwitchConfigManager.isSubscribeSwitchOn())
        getOrderView()?.setVisible(data.userRingStatus || UserInfoManager.isVip())
        ringUnsubscribeUrl = data.ringUnsubscribeUrl
        goodsType = data.goodsType
        updateItemVisibility(
            2,
            data.userRingStatus && SwitchConfigManager.isSubscribeSwitchOn()
        )
        // Recomputes type 1 from the server status and VIP state, so whichever of the two
        // callbacks runs last decides it.
        updateItemVisibility(
            1,
            !data.userRingStatus && !UserInfoManager.isVip()
        )
    }

    override fun onRechargeRequested() {
        ServiceCenterHelper.getUserOperateService(this)?.startToOnlyLogin(requireActivity())
    }

    override fun showVersionUpdate(result: String) {
        val appVersionBean = Gson().fromJson(result, AppVersionBean::class.java)
        // isNewVersion true means no update is needed and only a toast appears. Otherwise an
        // update popup opens that back press and outside touches cannot dismiss.
        if (appVersionBean.isNewVersion) {
            // 当前版本为最新版本
            ToastUtils2.showShort("已经是最新版本")
        } else {
            XPopup.Builder(requireActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    AppUpdateXPopup(requireActivity()).apply {
                        setUpdateInfo(appVersionBean)
                    }
                )
                .show()
        }
    }

    override fun onSubscribeStatusLoaded(bodyString: String?) {
        val data = Gson().fromJson(
            bodyString,
            NormalSubscribeStatusBean::class.java
        )
        getServiceView()?.apply {
            // Shown when parsing gave null or show is false, and item type 3 is the opposite, so
            // exactly one of the two is present.
            setVisible(data== null || !data.show)
        }
        updateItemVisibility(3, data != null && data.show)
    }

    /**
     * Looks for the first item with this type in a snapshot of the adapter data. A found item is
     * removed from the live list when it must hide and left alone when it must show. A missing
     * item that must show is handed to addItemByType. E.g. types [1,4,7] with (4,false) remove
     * index 1, notify removal at 1 and leave [1,7].
     */
    fun updateItemVisibility(type: Int, shouldShow: Boolean) {
        if (getListAdapter() == null) return
        var isExist = false
        // Indexing a snapshot means removing from the adapter's own list cannot shift the list
        // being scanned; the loop breaks right after any match anyway.
        val data = ArrayList<BaseMineListBean>()
        data.addAll(getListAdapter()!!.data)
        for (index in data.indices) {
            if (data[index].type == type) {
                isExist = true
                if (!shouldShow) {
                    getListAdapter()!!.data.apply {
                        removeAt(index)
                        getListAdapter()!!.notifyItemRemoved(index)
                    }
                }
                break
            }
        }
        if (shouldShow && !isExist) {
            // The base addItemByType does nothing, so the item appears only if a subclass inserts
            // it.
            addItemByType(type)
        }
    }

    /**
     * 展示注销账户弹窗
     */
    fun showLogoutDialog() {
        // Confirmation popup; only the confirm button acts, by calling
        // presenter.refreshAfterLogin, and cancel just closes it.
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true)
            .asCustom(
                MessageXPopup(requireActivity()).apply {
                    setContent(
                        "提示",
                        "确定注销账户吗？",
                        "取消",
                        "注销账户"
                    )
                    setOnMessageClickListener { isOk ->
                        if (isOk) {
                            presenter.refreshAfterLogin()
                        }
                    }
                }
            ).show()
    }

    /**
     * 展示退出登录弹窗
     */
    fun showExitLoginDialog() {
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true)
            .asCustom(
                MessageXPopup(requireActivity()).apply {
                    setContent(
                        "提示",
                        "确定退出登录吗？",
                        "取消",
                        "退出登录"
                    )
                    setOnMessageClickListener { isOk ->
                        if (isOk) {
                            // The service is looked up with the popup as argument, and logout runs
                            // before the login-only flow starts.
                            ServiceCenterHelper.getUserOperateService(this@apply)?.apply {
                                logout()
                                startToOnlyLogin(requireActivity())
                            }
                        }
                    }
                }
            ).show()
    }

    override fun loadData() {
        super.loadData()
        // Two requests start here, and the user info answer triggers a third (subscribe status),
        // so three callbacks follow each load.
        presenter.bindUserInfo()
        presenter.loadNormalSubscribeInfo()
    }

    override fun initListener() {
        super.initListener()

        // 绑定所有Fragment通用的点击事件
        // 通用功能点击事件
        getOrderView()?.setOnClickListener {
            // 跳转到工单列表界面
            ServiceCenterHelper.getUserOperateService(this)?.startToVipPage(
                requireActivity(),
                bundleOf("orderFrom" to "mine")
            )
        }
        // Same action as list item type 4.
        getVipView()?.setOnClickListener {
            ServiceCenterHelper.getUserOperateService(this)?.startToAutoLogin(requireActivity())
        }
        getLogoutView()?.setOnClickListener {
            showLogoutDialog()
        }
        getRefreshView()?.setOnClickListener {
            // 刷新升级状态
            presenter.checkUpgrade()
        }
        getCommonProblemView()?.setOnClickListener {
            // 跳转到常见问题界面
            RouteNavigator.navigate(this, "/servicecenter/mine/CommonProblemActivity")
        }
        getUnsubscribeView()?.setOnClickListener {
            // 跳转到解绑界面
            ServiceCenterHelper.getUserOperateService(this)?.startToUnsubscribePage(
                requireActivity(),
                bundleOf(
                    "unSubscribe_Url" to ringUnsubscribeUrl,
                    "goodsType" to goodsType
                )
            )
        }
        getServiceView()?.setOnClickListener {
            // 跳转到个人中心
            ServiceCenterHelper.getUserOperateService(this)?.startToUserCenter(requireActivity())
        }
        getExitLoginView()?.setOnClickListener {
            showExitLoginDialog()
        }
        getContactServiceView()?.setOnClickListener {
            toContactServicePage()
        }
        getContactServiceView()?.apply {
            // Shown only while the contact switch is off, whereas item type 9 below exists only
            // while it is on.
            setVisible(!SwitchConfigManager.isContactSwitchOn())
        }
        getHelpView()?.setOnClickListener {
            // 帮助与服务
            RouteNavigator.navigate(
                this,
                "/servicecenter/mine/HelpAndServiceActivity",
                bundleOf("title" to getHelpTitle())
            )
        }
        // Opens web page 6 with a title bundle; item type 11 opens the same page without one.
        getFeedbackView()?.setOnClickListener {
            // 反馈与投诉
            ServiceCenterHelper.getUserOperateService(this)
                ?.startToWebViewPage(
                    requireActivity(),
                    6,
                    bundleOf("title" to getFeedbackTitle())
                )
        }
        // Forced visible at setup; onSubscribeStatusLoaded may hide it later.
        getServiceView()?.apply {
            setVisible(true)
        }
        getListAdapter()?.apply {
            // The clicked adapter position goes to onItemListClick, which reads the item's type.
            setOnItemClickListener { _, _, position ->
                onItemListClick(position)
            }
            updateItemVisibility(
                9,
                SwitchConfigManager.isContactSwitchOn()
            )
            // Type 3 starts removed and only returns through addItemByType when the subscribe
            // status reports show.
            updateItemVisibility(
                3,
                false
            )
        }
        getFilingInfoView()?.setOnClickListener {
            RouteNavigator.navigate("/servicecenter/mine/FilingInfoActivity")
        }
    }

    /**
     * 打开联系客服页面
     */
    @ClickGuard
    fun toContactServicePage() {
        // Shared by the contact view and list item type 9.
        ServiceCenterHelper.getUserOperateService(this)
            ?.startToHelpPage(requireActivity())
    }


    /**
     * 根据item类型添加item
     */
    open fun addItemByType(type: Int) {}

    /**
     * item点击事件
     */
    @ClickGuard
    fun onItemListClick(position: Int) {
        // Returns when there is no adapter or the item lookup yields null.
        val mineItem: BaseMineListBean = getListAdapter()?.getItem(position) ?: return
        // Types 1 to 11 and 13 mirror the fixed views' actions; 12 and any other value go to
        // onUnknownItemType.
        when (mineItem.type) {
            1 -> {
                // 工单列表
                ServiceCenterHelper.getUserOperateService(mineItem)?.startToVipPage(
                    requireActivity(),
                    bundleOf("orderFrom" to "mine")
                )
            }

            2 -> {
                // 解绑
                ServiceCenterHelper.getUserOperateService(mineItem)?.startToUnsubscribePage(
                    requireActivity(),
                    bundleOf(
                        "unSubscribe_Url" to ringUnsubscribeUrl,
                        "goodsType" to goodsType
                    )
                )
            }

            3 -> {
                // 个人中心
                ServiceCenterHelper.getUserOperateService(mineItem)?.startToUserCenter(requireActivity())
            }

            4 -> {
                ServiceCenterHelper.getUserOperateService(mineItem)?.startToAutoLogin(requireActivity())
            }

            5 -> {
                showLogoutDialog()
            }

            6 -> {
                showExitLoginDialog()
            }

            7 -> {
                // 常见问题
                RouteNavigator.navigate("/servicecenter/mine/CommonProblemActivity")
            }

            8 -> {
                // 刷新升级状态
                presenter.checkUpgrade()
            }

            9 -> {
                toContactServicePage()
            }

            10 -> {
                // 帮助与服务
                ARouter.getInstance().build("/servicecenter/mine/HelpAndServiceActivity").apply {
                    withString("title", getHelpTitle())
                    navigation()
                }
            }

            11 -> {
                // 反馈与投诉
                ServiceCenterHelper.getUserOperateService(mineItem)
                    ?.startToWebViewPage(requireActivity(), 6)
            }

            13 -> {
                // 备案信息
                RouteNavigator.navigate("/servicecenter/mine/FilingInfoActivity")
            }

            else -> {
                // Type 12 and all unlisted types end here; the base handler does nothing.
                onUnknownItemType(mineItem.type)
            }
        }
    }

    /**
     * 处理未知类型的item
     */
    open fun onUnknownItemType(type: Int) {

    }

    /**
     * 获取解绑按钮
     */
    abstract fun getUnsubscribeView(): View?

    /**
     * 升级状态刷新按钮
     */
    abstract fun getRefreshView(): View?

    /**
     * 退出登录按钮
     */
    abstract fun getExitLoginView(): View?

    /**
     * 注销账户按钮
     */
    abstract fun getLogoutView(): View?

    /**
     * 联系客服
     */
    abstract fun getContactServiceView(): View?

    /**
     * 帮助与服务页面标题
     */
    open fun getHelpTitle(): String? = null

    /**
     * 帮助与服务按钮
     */
    open fun getHelpView(): View? = null

    /**
     * 反馈与投诉页面标题
     */
    open fun getFeedbackTitle(): String? = null

    /**
     * 反馈与投诉按钮
     */
    open fun getFeedbackView(): View? = null

    /**
     * 个人中心按钮
     */
    abstract fun getServiceView(): View?

    /**
     * 工单列表按钮
     */
    abstract fun getOrderView(): View?

    /**
     * 更新为会员按钮
     */
    abstract fun getVipView(): View?

    /**
     * 常见问题按钮
     */
    abstract fun getCommonProblemView(): View?

    /**
     * 备案信息按钮
     */
    open fun getFilingInfoView(): View? = null
}
