/*
 * Base for a "mine" page fragment that shows or hides account, subscription and service entries.
 * These entries exist both as standalone views supplied by subclasses and as typed rows in an
 * optional list adapter. Presenter callbacks parse JSON with Gson, update shared stores such as
 * the user info and the local subscribe flag, and then toggle views and rows through
 * updateMenuItem. The user-info callback itself requests the subscribe status, and the
 * subscribe-info callback saves the unsubscribe URL and goods type that later clicks pass on.
 * Clicks on views and rows open pages through the service helper or router, check for upgrades, or
 * show logout and cancel-account dialogs.
 */
package com.elvivan.module.basepage.fragment

import com.lxj.xpopup.XPopup
import contract.MineContract
import app.toast.ToastUtils2
import app.servicecenter.ServiceCenterHelper
import app.user.UserInfoManager
import app.config.SwitchConfigManager
import app.home.SubscribePresenter
import briteLor.LocalFlagStore
import aspect.ClickGuard
import app.navigation.RouteNavigator
import viewext.setVisible
import com.alibaba.android.arouter.launcher.ARouter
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
import android.view.View
import me.charity.core.base.fragment.BaseMvpFragment

/**
 * Subclasses supply the concrete views through the abstract and open getters, and return a
 * non-null adapter to enable list rows; any getter may return null, and each caller then skips
 * that view.
 */
abstract class BaseMineBindingFragment<VB : ViewBinding> : BaseMvpFragment<VB, MineContract.View, SubscribePresenter>(),
    MineContract.View {

    /**
     * Unsubscribe URL saved from the last subscribe info; it is null until that callback runs, and
     * row type 2 and the unsubscribe view both pass it on as it is.
     */
    var unsubscribeUrl: String? = null
    /**
     * Goods type from the last subscribe info, 0 before it arrives, sent along with the
     * unsubscribe URL.
     */
    var goodsType = 0

    /**
     * When json is null Gson returns null, so the user store receives null and no views change,
     * yet the subscribe status is still requested.
     */
    override fun onUserInfoLoaded(json: String?) {
        val userInfoBean: UserInfoBean? = Gson().fromJson(json, UserInfoBean::class.java)
        UserInfoManager.setUserInfo(userInfoBean)
        userInfoBean?.apply {
            // Row 1 shows only when neither the local subscribe flag nor the lifelong flag is set,
            // while the order view below uses the opposite condition, so the two are never shown
            // together.
            updateMenuItem(1, !LocalFlagStore.isSubscribeRing2() && !lifelongFlag)
            // Type 4 is shown only when not logged in, and types 5 and 6 only when logged in.
            updateMenuItem(4, !UserInfoManager.isLoggedIn())
            updateMenuItem(5, UserInfoManager.isLoggedIn())
            updateMenuItem(6, UserInfoManager.isLoggedIn())
            getOrderView()?.setVisible(LocalFlagStore.isSubscribeRing2() || lifelongFlag)
            // The renew view follows the not-logged-in rule, while the logout and cancel-account
            // views follow the logged-in one.
            getRenewView()?.setVisible(!UserInfoManager.isLoggedIn())
            getLogoutView()?.setVisible(UserInfoManager.isLoggedIn())
            getCancelAccountView()?.setVisible(UserInfoManager.isLoggedIn())
        }
        presenter.loadSubscribeStatus()
    }

    /**
     * Shows or hides the first row whose type matches, looping over a copy of the data while
     * changing the real list. Hiding removes only the first match and returns at once, and hiding
     * a missing type does nothing. Showing an existing type does nothing, and showing a missing
     * one calls addMenuItem. For types [1, 3, 9], updateMenuItem(3, false) removes index 1, and
     * updateMenuItem(2, true) calls addMenuItem(2).
     */
    fun updateMenuItem(type: Int, show: Boolean) {
        // With the default null adapter every row update is skipped.
        if (adapter == null) return
        val currentList = ArrayList<BaseMineListBean>()
        currentList.addAll(adapter!!.data)
        var isFound = false
        currentList.forEachIndexed { index, item ->
            if (item.type == type) {
                if (show) {
                    isFound = true
                } else {
                    adapter!!.data.removeAt(index)
                    adapter!!.notifyItemRemoved(index)
                    // forEachIndexed is inline, so this return leaves updateMenuItem, not just the
                    // lambda.
                    return
                }
            }
        }
        if (show && !isFound) addMenuItem(type)
    }

    /**
     * Called when a menu item of [type] should be shown but is not in the adapter's data.
     */
    open fun addMenuItem(type: Int) {

    }

    /**
     * Saves the ring status in the local flag store, which onUserInfoLoaded reads on its next
     * call.
     */
    override fun onSubscribeInfoLoaded(result: String) {
        val subscribeInfo = Gson().fromJson(result, SubscribeInfo::class.java)
        LocalFlagStore.setSubscribeRing(subscribeInfo.userRingStatus)
        // The unsubscribe view shows when the user has no ring subscription or the subscribe
        // switch is off, while row 2 below uses the inverse and shows only when subscribed with
        // the switch on.
        getUnsubscribeView()?.setVisible(
            !subscribeInfo.userRingStatus || !SwitchConfigManager.isSubscribeSwitchOn()
        )
        // Unlike onUserInfoLoaded, this check uses the VIP state instead of the lifelong flag.
        getOrderView()?.setVisible(subscribeInfo.userRingStatus || UserInfoManager.isVip())
        unsubscribeUrl = subscribeInfo.ringUnsubscribeUrl
        goodsType = subscribeInfo.goodsType
        updateMenuItem(
            2,
            subscribeInfo.userRingStatus && SwitchConfigManager.isSubscribeSwitchOn()
        )

        // Row 1 shows for users with neither a ring subscription nor VIP, and is removed
        // otherwise.
        updateMenuItem(
            1,
            !subscribeInfo.userRingStatus && !UserInfoManager.isVip()
        )

    }

    /**
     * A null bean, as from null input, shows the service view and hides row 3, and a bean with
     * show true does the reverse, so only one of the two entries appears.
     */
    override fun onSubscribeStatusLoaded(result: String?) {
        val normalSubscribeStatusBean: NormalSubscribeStatusBean? = Gson().fromJson(result, NormalSubscribeStatusBean::class.java)
        getServiceView()?.setVisible(normalSubscribeStatusBean == null || !normalSubscribeStatusBean.show)
        updateMenuItem(3, normalSubscribeStatusBean != null && normalSubscribeStatusBean.show)
    }

    /**
     * Calls super first, then asks the presenter to bind user info and then to load subscribe
     * info.
     */
    override fun loadData() {
        super.loadData()
        presenter.bindUserInfo()
        presenter.loadNormalSubscribeInfo()
    }

    /**
     * A recharge request sends the user to the login-only flow.
     */
    override fun onRechargeRequested() {
        ServiceCenterHelper.getUserOperateService(this)?.startToOnlyLogin(requireActivity())
    }

    /**
     * isNewVersion true means no update is needed, so a toast is shown and no dialog opens.
     */
    override fun showVersionUpdate(result: String) {
        val bean = Gson().fromJson(result, AppVersionBean::class.java)
        if (bean.isNewVersion) {
            ToastUtils2.show("已经是最新版本")
            return
        }
        // The update dialog cannot be dismissed by touching outside or pressing back, so the user
        // must act inside it.
        XPopup.Builder(requireActivity())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                AppUpdateXPopup(requireActivity()).apply {
                    setUpdateInfo(bean)
                }
            ).show()
    }

    /**
     * Null entries in views are skipped, so optional getters can be passed straight in.
     */
    fun bindClickListener(listener: View.OnClickListener, vararg views: View?) {
        views.forEach {
            it?.setOnClickListener(listener)
        }
    }

    @ClickGuard
    fun onItemListClick(position: Int) {
        // A null item does nothing.
        adapter?.getItem(position)?.let {
            // Types 1 to 11 and 13 have fixed actions, and any other type, such as 12, goes to
            // onUnknownItemType.
            when (it.type) {
                1 -> {
                    ServiceCenterHelper.getUserOperateService(it)?.startToVipPage(requireActivity(), bundleOf("orderFrom" to "mine"))
                }
                2 -> {
                    // Passes the URL and goods type saved by onSubscribeInfoLoaded; before that
                    // callback they are null and 0.
                    ServiceCenterHelper.getUserOperateService(it)?.startToUnsubscribePage(requireActivity(), bundleOf("unSubscribe_Url" to unsubscribeUrl, "goodsType" to goodsType))
                }
                3 -> {
                    ServiceCenterHelper.getUserOperateService(it)?.startToUserCenter(requireActivity())
                }
                4 -> {
                    ServiceCenterHelper.getUserOperateService(it)?.startToAutoLogin(requireActivity())
                }
                5 -> {
                    //注销
                    showCancelAccountDialog()
                }
                6 -> {
                    //登出
                    showLogoutDialog()
                }
                7 -> {
                    RouteNavigator.navigate(this, "/servicecenter/mine/CommonProblemActivity")
                }
                8 -> {
                    presenter.checkUpgrade()
                }
                9 -> {
                    toContactServicePage()
                }
                10 -> {
                    // This row builds the route directly with ARouter and adds helpTitle as a
                    // string extra, while the help view uses RouteNavigator with a bundle.
                    ARouter.getInstance().build("/servicecenter/mine/HelpAndServiceActivity").apply {
                        withString("title", helpTitle)
                    }.navigation()
                }
                11 -> {
                    // Opens web page 6 without the feedback title bundle that the feedback view
                    // adds.
                    ServiceCenterHelper.getUserOperateService(it)?.startToWebViewPage(requireActivity(), 6)
                }
                13 -> {
                    RouteNavigator.navigate(this, "/servicecenter/mine/FilingInfoActivity")
                }
                else -> {
                    onUnknownItemType(it.type)
                }
            }
        }
    }

    /**
     * Hook for row types with no fixed action; it does nothing by default.
     */
    open fun onUnknownItemType(type: Int) {

    }

    /**
     * Null by default, which turns off row clicks and every updateMenuItem call.
     */
    open val adapter: BaseQuickAdapter<BaseMineListBean, *>?
        get() = null

    /**
     * Title passed to the feedback web page; it stays null unless a subclass overrides it.
     */
    open val feedbackTitle: String?
        get() = null

    /**
     * Title passed to the help page from both the help view and row 10; it stays null unless
     * overridden.
     */
    open val helpTitle: String?
        get() = null


    /**
     * Each listener is attached only when the subclass provides that view, since every getter may
     * return null.
     */
    override fun initView() {
        super.initView()
        getOrderView()?.setOnClickListener {
            ServiceCenterHelper.getUserOperateService(this)?.startToVipPage(requireActivity(), bundleOf("orderFrom" to "mine"))
        }
        getRenewView()?.setOnClickListener {
            ServiceCenterHelper.getUserOperateService(this)?.startToAutoLogin(requireActivity())
        }
        getCancelAccountView()?.setOnClickListener {
            showCancelAccountDialog()
        }
        getRefreshView()?.setOnClickListener {
            presenter.checkUpgrade()
        }
        getCommonProblemView()?.setOnClickListener {
            RouteNavigator.navigate(this, "/servicecenter/mine/CommonProblemActivity")
        }
        getUnsubscribeView()?.setOnClickListener {
            ServiceCenterHelper.getUserOperateService(this)?.startToUnsubscribePage(requireActivity(), bundleOf("unSubscribe_Url" to unsubscribeUrl, "goodsType" to goodsType))
        }
        getServiceView()?.setOnClickListener {
            ServiceCenterHelper.getUserOperateService(this)?.startToUserCenter(requireActivity())
        }
        getLogoutView()?.setOnClickListener {
            //登出
            showLogoutDialog()
        }
        // Contact service appears as the standalone view when the contact switch is off and as row
        // 9 when it is on, so only one form shows.
        getContactServiceView()?.setVisible(!SwitchConfigManager.isContactSwitchOn())
        getContactServiceView()?.setOnClickListener {
            toContactServicePage()
        }
        getHelpView()?.setOnClickListener {
            RouteNavigator.navigate(this, "/servicecenter/mine/HelpAndServiceActivity", bundleOf("title" to helpTitle))
        }
        getFeedbackView()?.setOnClickListener {
            ServiceCenterHelper.getUserOperateService(this)?.startToWebViewPage(requireActivity(), 6, bundleOf("title" to feedbackTitle))
        }
        // The service view starts visible and row 3 starts hidden, and onSubscribeStatusLoaded may
        // later swap them.
        getServiceView()?.setVisible(true)

        adapter?.apply {
            setOnItemClickListener { adpter, _, position ->
                onItemListClick(position)
            }
            updateMenuItem(9, SwitchConfigManager.isContactSwitchOn())
            updateMenuItem(3, false)
        }

        getFilingInfoView()?.setOnClickListener {
            RouteNavigator.navigate(this, "/servicecenter/mine/FilingInfoActivity")
        }
    }

    @ClickGuard
    fun toContactServicePage() {
        ServiceCenterHelper.getUserOperateService(this)?.startToHelpPage(requireActivity())
    }

    /**
     * The service view is toggled against row 3 and opens the user center.
     */
    abstract fun getServiceView(): View?

    open fun getHelpView(): View? = null

    open fun getFeedbackView(): View?= null

    /**
     * Cancelling does nothing, and confirming sends the user to the login-only flow.
     */
    fun showLogoutDialog() {
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .asCustom(
                MessageXPopup(requireActivity()).apply {
                    setContent("提示", "确定退出登录吗？", "取消", "退出登录")
                    setOnMessageClickListener { isConfirm ->
                        if (isConfirm) {
                            ServiceCenterHelper.getUserOperateService(this)?.startToOnlyLogin(requireActivity())
                        }
                    }
                }
            ).show()
    }

    /**
     * Confirming asks the presenter to refresh after login, and cancelling does nothing.
     */
    fun showCancelAccountDialog() {
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .asCustom(
                MessageXPopup(requireActivity()).apply {
                    setContent("提示", "确定注销账户吗？", "取消", "注销账户")
                    setOnMessageClickListener { isConfirm ->
                        if (isConfirm) {
                            presenter.refreshAfterLogin()
                        }
                    }
                }
            ).show()
    }

    /**
     * Uses the fragment itself as the listener, so its onClick handles these views, and null views
     * are skipped.
     */
    fun setOnClickListeners(vararg views: View?){
        bindClickListener(this, *views)
    }

    /**
     * Each abstract getter may return null when a layout lacks that view, and callers then skip
     * it.
     */
    abstract fun getOrderView(): View?

    abstract fun getRenewView(): View?

    abstract fun getCancelAccountView(): View?

    abstract fun getRefreshView(): View?

    abstract fun getCommonProblemView(): View?

    abstract fun getUnsubscribeView(): View?

    abstract fun getLogoutView(): View?

    abstract fun getContactServiceView(): View?

    open fun getFilingInfoView(): View? = null
}
