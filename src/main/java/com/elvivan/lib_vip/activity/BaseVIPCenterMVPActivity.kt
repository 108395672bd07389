/*
 * Runs the purchase screen for VIP packages: it loads goods from the presenter, filters them by
 * the chosen pay type, and shows a renewal rule and agreement text for the selected package. It
 * then places a pay order through the pay-button flow, the short-cut popup or the retain window.
 * Presenter callbacks such as onGoodsListLoaded, onSubscribeRule and onGoodsSelected feed shared
 * state: mGoodsList, mSelectedGoods, mSubscribeRules and mPayType. A main-thread Handler drives an
 * endless carousel of opening records by alternating showRecordAnimation and hideRecordAnimation.
 * onCreate must run initView before initData, because initData starts the carousel and fetches
 * scheme goods. Subclasses only supply the views through the abstract getters.
 */
package com.elvivan.lib_vip.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ResourceUtils
import com.elvivan.lib_common_new.bean.SchemeInfoBean
import com.elvivan.lib_vip.adapter.BasePackageAdapter
import com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter
import com.elvivan.lib_vip.bean.CarouselOpeningRecordBean
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementDescXPopup
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementXPopup
import com.elvivan.lib_vip.widget.dialog.VipShortCutXpopup
import com.lxj.xpopup.XPopup
import common.VipRecordData
import app.config.SwitchConfigManager.getTouristLoginMethod as getGuideMode
import common.getPackageStyle
import config.DataCache.getPayMethodType as getPayChannel
import app.config.SwitchConfigManager.isDebugMode
import app.config.SwitchConfigManager.isRecordScreenOn as isScreenshotEnabled
import common.refreshVipState
import app.vip.SubscriptionCallbacks
import resources.ColorResolver
import app.navigation.RouteNavigator
import imageloader.ImageBinder
import viewext.setGone
import me.charity.core.event.postEvent
import java.util.Random
import javax.inject.Inject
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.frame.decoration.SpacesItemDecoration
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePresenter
import app.vip.presenter.VipGoodsPresenter
import app.servicecenter.ServiceCenterHelper.getMobClickAgentService
import app.servicecenter.ServiceCenterHelper.getServiceCenter
import app.servicecenter.ServiceCenterHelper.getUserOperateService
import app.user.UserInfoManager.isVisitor as isGuest
import app.user.UserInfoManager.setVipStatusChanged as setVipStateChanged
import app.toast.ToastUtils2

/**
 * 定义VIP中心的Activity基类
 */
abstract class BaseVIPCenterMVPActivity<VB : ViewBinding, V : BaseListener,
        P : BasePresenter<V>> : BaseMvpActivity<VB, SubscriptionCallbacks.SubscriptionListener,
        VipGoodsPresenter>(), SubscriptionCallbacks.SubscriptionListener {

    //常量
    companion object {
        /**
         * VALUE_ONE to VALUE_THREE are the codes that rules use for renewPop and subPop;
         * VALUE_THREE is the starting value of both, and in the non-mode-1 branch it hides the
         * checkbox or rule-info view.
         */
        const val VALUE_ONE: Int = 1
        const val VALUE_TWO: Int = 2
        const val VALUE_THREE: Int = 3
        /**
         * These pay type strings are matched as substrings of each goods' payType and compared for
         * equality with a rule's payType, so they must match what the server sends.
         */
        const val ALI_PAY_TYPE: String = "ali"
        const val WECHAT_PAY_TYPE: String = "wechat"
        /**
         * Tags passed back in onGoodsSelected to tell a short-cut popup request from a
         * retain-window request.
         */
        const val SHORT_CUT_TYPE: String = "shortCut"
        const val RETAIN_WINDOW_TYPE: String = "retainWindown"
    }

    /**
     * 特惠商品信息
     * */
    private var mShortCutGoods: GoodsListBean? = null

    //轮播会员开通记录
    lateinit var mMemberOpeningRecordList: List<CarouselOpeningRecordBean>

    /**
     * 是否选中协议
     * */
    private var mAgreementConfirmed: Boolean = false

    /**
     * 已选商品信息
     * */
    private var mSelectedGoods: GoodsListBean? = null

    /**
     * 已选续费规则
     * */
    private var mSubscribeRuleBean: SubscribeRuleBean? = null

    /**
     * Read from the "schemeInfoBean" intent extra in initData; showShortCutPopup dereferences it
     * with !!, so a short-cut popup needs a launch that carried this extra.
     */
    private var mSchemeInfoBean: SchemeInfoBean? = null

    /**
     * Used as the package adapter whenever getCustomPackageAdapter returns null; getPackageAdapter
     * picks between the two.
     */
    @Inject
    lateinit var mMemberPackageHorizontalAdapter: MemberPackageHorizontalAdapter

    //是否需要自定义动画
    @JvmField
    @Autowired(name = "isCustomAnim")
    var mIsCustomAnim: Boolean = false

    //是否从引导页开通会员的标记
    @JvmField
    @Autowired(name = "isStartFromGuide")
    var mIsStartFromGuide: Boolean = false

    //页面来源
    @JvmField
    @Autowired(name = "orderFrom")
    var mOrderFrom: String? = null

    /**
     * Attached with this activity as V in onCreate and detached in onDestroy; orders and rules go
     * through getPresenter() instead.
     */
    @Inject
    lateinit var mVipCenterPresenter: P

    //当前轮播的会员开通记录位置
    private var mRecordIndex: Int = 0

    /**
     * 续费弹窗类型
     * */
    private var mRenewPop: Int = VALUE_THREE

    /**
     * 协议类型
     * */
    private var mSubPop: Int = VALUE_THREE

    /**
     * 已获取的续费规则
     * */
    private var mSubscribeRules: MutableSet<SubscribeRuleBean> = mutableSetOf()

    /**
     * Carries the 500 ms carousel delays; onDestroy clears all its callbacks so the show/hide loop
     * stops.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 会员数据
     * */
    private var mGoodsList: MutableList<GoodsListBean> = mutableListOf()

    /**
     * 支付方式
     * */
    var mPayType: String = ALI_PAY_TYPE
        /**
         * Changed only inside this class: by the pay-type clicks, setPayType, initPayChannel and
         * requestRetainGoods.
         */
        private set

    /**
     * 特惠快捷支付弹窗
     * */
    val mShortCutXpopup: VipShortCutXpopup by lazy {
        // Confirming the popup orders mShortCutGoods: payType 1 gives a wechat order, and any
        // other value gives an ali order that also passes isSubscribe. Nothing happens when isPay
        // is false or no short-cut goods were received.
        VipShortCutXpopup(this).apply {
            onStartPayClickListener = { isPay, payType ->
                if (isPay) {
                    mShortCutGoods?.let {
                        if (payType == 1) {
                            getPresenter().requestWechatPayOrder(
                                it.realPrice, it.id, it.discountAmount,
                                "member", it.gType
                            )
                        } else {
                            getPresenter().requestAliPayOrder(
                                it.realPrice, it.id, it.discountAmount,
                                "member", it.gType, it.isSubscribe
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 续费弹窗
     * */
    val mPaymentAgreementXPopup: PaymentAgreementXPopup by lazy {
        // Confirming here counts as accepting the agreement for the rest of the session (see
        // mAgreementConfirmed in updateSubscribeRule). It then asks for rule info when subPop is
        // VALUE_TWO, or orders at once; both paths need mSelectedGoods to be non-null.
        PaymentAgreementXPopup(this).apply {
            onStartNextStepClickListener = {
                mAgreementConfirmed = true
                getAgreementCheckView()?.isSelected = true
                if (mSubPop == VALUE_TWO) {
                    getPresenter().onGoodsInfoLoaded(
                        mSelectedGoods!!.id,
                        mSelectedGoods!!.gType
                    )
                } else {
                    placeOrder()
                }
            }
        }
    }

    //支付协议弹框
    val mPaymentAgreementDescXPopup: PaymentAgreementDescXPopup by lazy {
        // The description popup's next step goes straight to placeOrder with the current selection
        // and pay type.
        PaymentAgreementDescXPopup(this).apply {
            setOnStartNextStepClickListener {
                placeOrder()
            }
        }
    }

    /**
     * Logs the pop-up event before showing the lazily built agreement popup; the same instance is
     * reused on every call.
     */
    fun showPaymentAgreementPopup() {
        getMobClickAgentService(this)?.onEvent(this, "vipcenter.order.pop-up.1")
        XPopup.Builder(this).asCustom(mPaymentAgreementXPopup).show()
    }

    /**
     * 设置点击事件
     * */
    fun initListener() {
        //微信
        getWechatPayView()?.setOnClickListener {
            // Only a real change of pay type does anything, so repeated taps do not re-filter the
            // list or reset scrolling.
            if (mPayType != WECHAT_PAY_TYPE) {
                mPayType = WECHAT_PAY_TYPE
                updatePayType()
                //刷新套餐
                refreshGoodsList()
            }
        }
        //支付宝
        getAliPayView()?.setOnClickListener {
            if (mPayType != ALI_PAY_TYPE) {
                mPayType = ALI_PAY_TYPE
                updatePayType()
                //刷新套餐
                refreshGoodsList()
            }
        }
        //关闭
        getBackView()?.setOnClickListener {
            // Routed through onBackPressed so that the guide-mode lock (back view INVISIBLE) also
            // applies to this button.
            onBackPressed()
        }
        //去支付
        getPayButton()?.setOnClickListener {
            // The decision depends on exchange, the checkbox and the rule codes. For exchange 2
            // with the box checked: renewPop 2 shows the agreement popup, otherwise subPop 2
            // requests rule info, otherwise it orders. With the box unchecked the popup appears.
            // For other exchange values an unchecked box only gives a toast.
            getMobClickAgentService(this)?.onEvent(this, "vipcenter.order.button_click")
            if (mSelectedGoods == null) {
                ToastUtils.showShort("请选择套餐")
                return@setOnClickListener
            }
            // Checked after the null guard above, so the !! here cannot meet a null selection.
            if (mSelectedGoods!!.exchange == 2) {
                if (getAgreementCheckView()?.isSelected == true) {
                    if (mRenewPop == VALUE_TWO) {
                        showPaymentAgreementPopup()
                    } else if (mSubPop == VALUE_TWO) {
                        getPresenter().onGoodsInfoLoaded(
                            mSelectedGoods!!.id,
                            mSelectedGoods!!.gType
                        )
                    } else {
                        placeOrder()
                    }
                } else {
                    showPaymentAgreementPopup()
                }
            } else {
                if (getAgreementCheckView()?.isSelected == true) {
                    placeOrder()
                } else {
                    ToastUtils2.showToast("请先勾选同意协议")
                }
            }
        }
        //协议
        getAgreementCheckView()?.setOnClickListener {
            // The checkbox keeps its state in View.isSelected; the pay-button logic reads the same
            // flag.
            it.isSelected = !it.isSelected
        }
        // The !! assumes a selection exists; updateSubscribeRule hides this view whenever nothing
        // is selected or no rule matches.
        getRuleInfoView()?.setOnClickListener {
            getPresenter().onGoodsInfoLoaded(
                mSelectedGoods!!.id,
                mSelectedGoods!!.gType
            )
        }
    }

    fun dismissShortCutPopup() {
        if (mShortCutXpopup.isShow) {
            mShortCutXpopup.dismiss()
        }
    }

    /**
     * 生成轮播会员开通记录
     * */
    fun createMemberOpeningRecords(): List<CarouselOpeningRecordBean> {
        // Builds 30 carousel records on the device from VipRecordData's mobile list, which must
        // hold at least 30 entries because it is indexed by i from 0 to 29.
        val recordList = ArrayList<CarouselOpeningRecordBean>()
        //手机号
        val mobileList = VipRecordData.getMobileList()
        //随机的头像序号
        var imageIndex = Random().nextInt(36)
        for (i in 0 until 30) {
            // Wraps to 0 only on reaching 37; for example, a start of 35 gives 35, 36, then 0, 1,
            // and so on.
            if (imageIndex >= 37) {
                imageIndex = 0
            }
            // The tiers split 18/6/6: records 0-17, 18-23 and 24-29.
            val memberName = when (i) {
                in 0..17 -> "终身会员"
                in 18..23 -> "季卡会员"
                else -> "年卡会员"
            }
            // The time label is i / 3 + 1 minutes, so it rises from 1 to 10; for example, i = 7
            // gives 7 / 3 + 1 = 3, "3分钟前".
            recordList.add(
                CarouselOpeningRecordBean(
                    ResourceUtils.getDrawableIdByName("vip_header_image_$imageIndex"),
                    mobileList[i],
                    memberName,
                    "${i / 3 + 1}分钟前"
                )
            )
            imageIndex++
        }
        return recordList
    }

    /**
     * Returns early while the popup is already visible, so a repeated short-cut callback does not
     * stack another popup.
     */
    fun showShortCutPopup() {
        if (mShortCutXpopup.isShow) {
            return
        }
        // Back press and outside touches cannot dismiss this popup; it closes through its own
        // controls, dismissShortCutPopup, or the success callbacks.
        mShortCutXpopup.xPopupImage = mSchemeInfoBean!!.imageUrl
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(mShortCutXpopup).show()
    }

    //会员开通记录隐藏动画
    private fun hideRecordAnimation() {
        // Moves the record up by dp_30 while fading it out over 1000 ms, then after 500 ms shows
        // the next record. Together with showRecordAnimation this gives one record every 3000 ms.
        getRecordLayout()?.let { view ->
            val translationAnimator = ObjectAnimator.ofFloat(
                view, "translationY", 0f, -ColorResolver.getDimension(view, me.charity.core.R.dimen.dp_30)
            )
            val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            AnimatorSet().apply {
                play(translationAnimator).with(alphaAnimator)
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Stops the loop once the activity is going away, so no new delayed call
                        // is posted to mHandler.
                        if (isFinishing || isDestroyed) {
                            return
                        }
                        mHandler.postDelayed({ showRecordAnimation() }, 500)
                    }
                })
                start()
            }
        }
    }

    /**
     * 支付按钮文案
     * */
    fun updatePayButtonText() {
        // Without a doctrine the button reads "立即开通"; otherwise the doctrine is split into styled
        // lines.
        val view = getPayButton() ?: return
        if (mSelectedGoods?.doctrine.isNullOrEmpty()) {
            view.text = "立即开通"
        } else {
            // Splits on a literal backslash followed by n, not on a newline. For example, the text
            // 立即开通\n省20元 becomes two parts, and the second gets a real newline in front.
            val lines = mSelectedGoods?.doctrine?.split("\\n")!!.toMutableList()
            // A newline is added only when there are exactly two parts; split always returns at
            // least one element.
            if (lines.isNotEmpty() && lines.size == 2) {
                lines[1] = "\n" + lines[1]
            }
            // The first part is 16 sp bold and every later part is 12 sp; create() writes the
            // spans into the button.
            val spanUtils = SpanUtils.with(view)
            lines.forEachIndexed { index, line ->
                spanUtils.append(line).setFontSize(if (index == 0) 16 else 12, true)
                if (index == 0) {
                    spanUtils.setBold()
                }
            }
            spanUtils.create()
        }
    }

    /**
     * 选中规则
     * */
    fun updateSubscribeRule() {
        // With no selection, all agreement views are hidden and the pay-button handler stops at
        // its null check.
        if (mSelectedGoods == null) {
            getAgreementCheckView()?.visibility = View.GONE
            getAgreementTextView()?.visibility = View.GONE
            getRuleInfoView()?.visibility = View.GONE
            return
        }
        //找出规则
        val ruleBean = mSubscribeRules.firstOrNull {
            it.goodsId == mSelectedGoods!!.id
                    && mPayType == it.payType
                    && it.gType == mSelectedGoods!!.gType
        }
        // With no matching rule, the hidden checkbox is still marked selected, so the pay button
        // treats the agreement as accepted and can order.
        if (ruleBean == null) {
            getAgreementCheckView()?.visibility = View.GONE
            getAgreementCheckView()?.isSelected = true
            getAgreementTextView()?.visibility = View.GONE
            getRuleInfoView()?.visibility = View.GONE
            return
        }
        //设置规则
        mSubscribeRuleBean = ruleBean
        //布局-开通规则
        getAgreementTextView()?.let { view ->
            view.visibility = View.VISIBLE
            // Fills the placeholder from the goods. For example, price 30.00, duration 1 and
            // showTimeUnit 月 give "30元/1月", because stripTrailingZeros plus toPlainString turns
            // 30.00 into "30". The price is dereferenced with !!.
            val priceStr = ruleBean.afterText?.replace(
                "{{price}}/{{period}}",
                mSelectedGoods!!.price!!.stripTrailingZeros().toPlainString() +
                        "元/" + mSelectedGoods!!.duration + mSelectedGoods!!.showTimeUnit
            )
            // Splits the rule type at the first '《'. For example, 开通即同意《会员服务协议》 gives plain text
            // 开通即同意, and the clickable link becomes 《会员服务协议》. Without '《' the whole text stays
            // plain and the link is empty.
            val phraseIndex = ruleBean.type.indexOfFirst { it == '《' }
            val startStr = if (phraseIndex != -1) ruleBean.type.substring(0, phraseIndex) else ruleBean.type
            val endStr = if (phraseIndex == -1) "" else ruleBean.type.substring(phraseIndex, ruleBean.type.length)
            //规则
            SpanUtils.with(view)
                .append(startStr)
                .setFontSize(11, true)
                .setForegroundColor(getAgreementNormalColor())
                .append(endStr)
                .setFontSize(11, true)
                .setClickSpan(getAgreementLinkColor(), true) {
                    //跳转协议页
                    RouteNavigator.navigate(
                        view, "/servicecenter/entrance/AgreementActivity",
                        bundleOf(
                            "type" to (if (mSelectedGoods!!.isSubscribe) 3 else 1),
                            "businessId" to mSelectedGoods!!.id.toString()
                        )
                    )
                }
                .append(priceStr ?: "")
                .setForegroundColor(getAgreementNormalColor())
                .setFontSize(11, true)
                .create()
        }
        //弹窗类型
        mRenewPop = ruleBean.renewPop
        //协议类型
        mSubPop = ruleBean.subPop

        // In mode 1 the checkbox always shows with its default taken from renewSelect, and rule
        // info stays hidden. In other modes renewPop decides visibility and subPop decides rule
        // info.
        if (ruleBean.mode == 1) {
            getAgreementCheckView()?.visibility = View.VISIBLE
            getAgreementCheckView()?.isSelected = ruleBean.renewSelect == 1
            getRuleInfoView()?.visibility = View.GONE
        } else {
            //弹窗类型
            getAgreementCheckView()?.run {
                when (mRenewPop) {
                    VALUE_ONE -> {
                        visibility = View.VISIBLE
                        isSelected = ruleBean.renewSelect == 1
                    }

                    VALUE_TWO -> {
                        visibility = View.VISIBLE
                        isSelected = ruleBean.renewSelect == 1
                    }

                    // VALUE_THREE hides the checkbox but still sets its selected state, which the
                    // pay button reads.
                    VALUE_THREE -> {
                        visibility = View.GONE
                        isSelected = ruleBean.renewSelect == 1
                    }
                }
            }
            getRuleInfoView()?.visibility = if (mSubPop != VALUE_THREE) View.VISIBLE else View.GONE
        }
        // Once the user has confirmed the agreement popup, every later package change keeps the
        // box checked.
        if (mAgreementConfirmed) {
            getAgreementCheckView()?.isSelected = true
        }
    }

    /**
     * 续费规则返回
     * */
    override fun onSubscribeRule(ruleBean: SubscribeRuleBean?) {
        // A null rule is not cached, but the UI is still refreshed, so the agreement views end up
        // hidden.
        if (ruleBean != null) {
            mSubscribeRules.add(ruleBean)
        }
        updateSubscribeRule()
    }

    /**
     * Needs a selected package; it uses the current mPayType.
     */
    private fun placeOrder() {
        createOrder(mSelectedGoods!!)
    }

    /**
     * Unlike the pay-type click handlers, this only updates the selected states and does not
     * re-filter the package list.
     */
    fun setPayType(payType: String) {
        mPayType = payType
        updatePayType()
    }

    /**
     * An empty result is ignored, so the previous list and selection stay in place.
     */
    override fun onGoodsListLoaded(vipCenterBean: List<GoodsListBean>) {
        if (vipCenterBean.isEmpty()) {
            return
        }
        for (goods in vipCenterBean) {
            // Each goods item is stamped with the current package style before it reaches the
            // adapter.
            goods.dataType = getPackageStyle()
        }
        if (mGoodsList.isNotEmpty()) {
            mGoodsList.clear()
        }
        mGoodsList.addAll(vipCenterBean)
        // initPayChannel runs before the refresh because it may force mPayType, which decides the
        // filter.
        initPayChannel()
        refreshGoodsList()
    }

    open fun closePage() {
        finish()
    }

    override fun onRulePopup(info: RulePopWindowInfoBean?) {
        showPaymentAgreementDescPopup(info)
    }

    /**
     * 会员开通数据轮播
     * */
    @SuppressLint("SetTextI18n")
    fun showNextRecord() {
        // Skipped once finishing, since this can run from a delayed Handler callback.
        if (isFinishing || isDestroyed) {
            return
        }
        // Wraps the index so the carousel repeats the records endlessly.
        if (mRecordIndex >= mMemberOpeningRecordList.size) {
            mRecordIndex = 0
        }
        val record = mMemberOpeningRecordList[mRecordIndex]
        //加载头像
        getRecordAvatarView()?.let { ImageBinder.loadImage(it, record.userAvatar) }
        //提示语
        getRecordContentView()?.text = record.userMobile + " 开通了 " + record.memberName
        //开通时间
        getRecordTimeView()?.text = record.recordTime
        getRecordLayout()?.let {
            it.visibility = View.VISIBLE
            // Left at alpha 0 so that showRecordAnimation fades it in from invisible.
            it.alpha = 0f
        }
        mRecordIndex++
    }

    open fun initData() {
        // API 33 and higher use the typed getSerializableExtra overload; older APIs use the
        // untyped one with a safe cast, giving null on a missing or mismatched extra.
        mSchemeInfoBean = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("schemeInfoBean", SchemeInfoBean::class.java)
        } else {
            intent.getSerializableExtra("schemeInfoBean") as? SchemeInfoBean
        }
        // The carousel records must be built before showRecordAnimation, because
        // mMemberOpeningRecordList is lateinit and showNextRecord reads it.
        requestSchemeGoods()
        //添加轮播会员开通记录
        mMemberOpeningRecordList = createMemberOpeningRecords()
        //启动轮播会员开通动画效果
        showRecordAnimation()
        // Calls onGoodsCleared last, after the scheme goods request and the carousel start.
        getPresenter().onGoodsCleared()
    }

    /**
     * 支付渠道配置
     * */
    fun initPayChannel() {
        // Channel 2 forces wechat and shows only the wechat-only view; channel 3 forces ali. Any
        // other value shows both selectable views and leaves mPayType unchanged.
        when (getPayChannel()) {
            2 -> {
                mPayType = WECHAT_PAY_TYPE
                getWechatOnlyView()?.let { it.setGone(false) }
                getAliOnlyView()?.let { it.setGone(true) }
                getWechatPayView()?.let { it.setGone(true) }
                getAliPayView()?.let { it.setGone(true) }
            }

            3 -> {
                mPayType = ALI_PAY_TYPE
                getWechatOnlyView()?.let { it.setGone(true) }
                getAliOnlyView()?.let { it.setGone(false) }
                getWechatPayView()?.let { it.setGone(true) }
                getAliPayView()?.let { it.setGone(true) }
            }

            else -> {
                getWechatOnlyView()?.let { it.setGone(true) }
                getAliOnlyView()?.let { it.setGone(true) }
                getWechatPayView()?.let { it.setGone(false) }
                getAliPayView()?.let { it.setGone(false) }
            }
        }
    }

    /**
     * Starts from the resource color; a non-empty hex string from the subclass overrides it. An
     * unparsable string is caught and the resource color is kept.
     */
    fun getAgreementNormalColor(): Int {
        val color = getAgreementNormalColorValue()
        var colorValue: Int = ColorResolver.getColor(
            this, com.elvivan.lib_vip_res.R.color.payment_agreement_normal_color
        )
        try {
            if (!color.isNullOrEmpty()) {
                colorValue = Color.parseColor(color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return colorValue
    }

    /**
     * Uses the same fallback rule as getAgreementNormalColor, but for the clickable agreement
     * link.
     */
    fun getAgreementLinkColor(): Int {
        val color = getAgreementLinkColorValue()
        var colorValue: Int = ColorResolver.getColor(
            this, com.elvivan.lib_vip_res.R.color.payment_agreement_color
        )
        try {
            if (!color.isNullOrEmpty()) {
                colorValue = Color.parseColor(color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return colorValue
    }

    override fun finish() {
        getMobClickAgentService(this)?.onEvent(this, "vipcenter.close")
        super.finish()
        // The transition override is applied after super.finish() so it replaces the default exit
        // animation.
        if (mIsCustomAnim) {
            overridePendingTransition(
                com.elvivan.lib_vip.R.anim.cs_activity_anim_silent,
                com.elvivan.lib_vip.R.anim.cs_activity_anim_down_out
            )
        }
    }

    /**
     * Logs the open event with orderFrom as the source, or "未知" when it is absent. It then wires
     * the listeners and sets up the package list.
     */
    open fun initView() {
        getMobClickAgentService(this)?.onEventObject(
            this, "vipcenter.open", mutableMapOf(
                "source" to (mOrderFrom ?: "未知")
            )
        )
        initListener()
        // When started from the guide, back is hidden and disabled for 3000 ms; onBackPressed also
        // ignores presses while the view is INVISIBLE.
        if (mIsStartFromGuide) {
            getBackView()?.run {
                visibility = View.INVISIBLE
                isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({
                    visibility = View.VISIBLE
                    isEnabled = true
                }, 3000L)
            }
        }
        // Posted so that the RecyclerView and its layout params exist before the adapter and
        // layout are set.
        getPackageRecyclerView()?.post {
            getPackageRecyclerView()?.let { recyclerView ->
                val adapter = getPackageAdapter()
                // Tapping a package updates the selection, scrolls to it, refreshes the button
                // text and rule views, and requests a rule if none is cached.
                adapter.setOnItemChildClickListener { _, _, position ->
                    getPackageAdapter().setSelectedPosition(position)
                    mSelectedGoods = getPackageAdapter().getSelectedItem()
                    getPackageRecyclerView()?.smoothScrollToPosition(position)
                    updatePayButtonText()
                    updateSubscribeRule()
                    requestSubscribeRule()
                }
                recyclerView.adapter = adapter
                // Only the default horizontal adapter gets the fixed dp_135 height, the horizontal
                // layout manager and the spacing; a custom adapter keeps the subclass layout.
                if (getCustomPackageAdapter() == null) {
                    val layoutParams = recyclerView.layoutParams
                    layoutParams.height = ColorResolver.getDimensionPixel(recyclerView, me.charity.core.R.dimen.dp_135)
                    recyclerView.layoutParams = layoutParams
                    recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    // Package style 1 uses dp_17 for the start and item spacing; other styles use
                    // dp_23 for the start and dp_20 between items.
                    val startSpace = if (getPackageStyle() == 1) me.charity.core.R.dimen.dp_17 else me.charity.core.R.dimen.dp_23
                    val space = if (getPackageStyle() == 1) me.charity.core.R.dimen.dp_17 else me.charity.core.R.dimen.dp_20
                    val decoration = SpacesItemDecoration(this, 0)
                    decoration.setParam(me.charity.core.R.color.transparent, startSpace, space, space)
                    recyclerView.addItemDecoration(decoration)
                }
            }
        }
    }

    /**
     * Inverts the base class default for the title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun memberUpgradeSuccess() {
        // A guest in guide mode 1 must go through the login check before the result is sent;
        // everyone else finishes with success at once.
        if (isGuest() && getGuideMode() == 1) {
            startLoginAfterPay()
        } else {
            finishWithResult(true)
        }
    }

    override fun onBackPressed() {
        //引导页进入时返回按钮暂不可用
        if (getBackView()?.visibility == View.INVISIBLE) {
            return
        }
        closePage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked, so a subclass whose V is not implemented by the activity fails
        // later, when the presenter uses the view.
        mVipCenterPresenter.attachView(this as V)
        // FLAG_SECURE blocks screenshots and screen recording unless debug mode or the
        // record-screen switch is on.
        if (!isDebugMode() && !isScreenshotEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Guests in guide mode 3 must log in first; a RESULT_OK return runs initView and initData,
        // and any other result finishes with a cancel. The return skips the normal init.
        if (isGuest() && getGuideMode() == 3) {
            val serviceCenter = getServiceCenter(this)!!
            RouteNavigator.navigateForResult(
                this,
                serviceCenter.getLoginActivity(),
                mStartActivityLauncher,
                { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        initView()
                        initData()
                    } else {
                        finishWithResult(false)
                    }
                },
                bundleOf("type" to 2)
            )
            return
        }
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter, releases the adapter, and clears every pending carousel callback
        // before the base presenter is destroyed.
        mVipCenterPresenter.detachView()
        getPackageAdapter().release()
        mHandler.removeCallbacksAndMessages(null)
        getPresenter().destroy()
    }

    /**
     * On success, it closes the short-cut popup, refreshes the VIP state and flags the change
     * before finishing. The post-payment login rule is the same as in memberUpgradeSuccess.
     */
    override fun paySuccess() {
        getMobClickAgentService(this)?.onEvent(this, "vipcenter.pay")
        dismissShortCutPopup()
        refreshVipState(this)
        setVipStateChanged(true)
        showSuccess("开通成功")
        if (isGuest() && getGuideMode() == 1) {
            startLoginAfterPay()
        } else {
            finishWithResult(true)
        }
    }

    /**
     * 发送结果并关闭页面
     * */
    private fun finishWithResult(success: Boolean) {
        // Both an EventBus message (CS_1 on success, CS_2 otherwise) and the activity result carry
        // the outcome before finish.
        postEvent(EventBusMessageEvent(if (success) "CS_1" else "CS_2"))
        setResult(
            if (success) Activity.RESULT_OK
            else Activity.RESULT_CANCELED
        )
        finish()
    }

    /**
     * 下单
     * */
    fun createOrder(goodsInfo: GoodsListBean) {
        getMobClickAgentService(this)?.onEvent(this, "vipcenter.order")
        // The wechat order passes false in the argument slot where the ali order passes
        // isSubscribe; both orders send couponIds.
        if (mPayType == WECHAT_PAY_TYPE) {
            getPresenter().requestWechatPayOrder(
                goodsInfo.realPrice,
                goodsInfo.id,
                goodsInfo.discountAmount,
                "member",
                goodsInfo.gType,
                false,
                goodsInfo.couponIds
            )
        } else {
            getPresenter().requestAliPayOrder(
                goodsInfo.realPrice,
                goodsInfo.id,
                goodsInfo.discountAmount,
                "member",
                goodsInfo.gType,
                goodsInfo.isSubscribe,
                goodsInfo.couponIds
            )
        }
    }

    /**
     * 按支付方式刷新套餐列表
     * */
    fun refreshGoodsList() {
        // Filters by substring: for example, a payType of "ali,wechat" matches both types, and
        // goods with an empty payType are never shown. An empty list calls onGoodsCleared instead.
        updatePayType()
        if (mGoodsList.isEmpty()) {
            getPresenter().onGoodsCleared()
            return
        }
        val selectList = mGoodsList.filter {
            if (it.payType.isNullOrEmpty()) {
                false
            } else {
                it.payType!!.contains(mPayType)
            }
        }
        getPackageAdapter().setList(selectList)
        // Posted so the adapter has applied the new list before the selection is read.
        getPackageRecyclerView()?.post {
            mSelectedGoods = getPackageAdapter().getSelectedItem()
            // An existing selection is kept, and any other item still flagged is_check 1 is
            // cleared and redrawn with payload 101. With no selection, the adapter's default is
            // chosen.
            if (mSelectedGoods == null) {
                //没有选中任何项时选中默认项
                getPackageAdapter().selectDefault()
                mSelectedGoods = getPackageAdapter().getSelectedItem()
            } else {
                getPackageAdapter().data.forEachIndexed { index, goods ->
                    if (mSelectedGoods!!.id != goods.id && goods.is_check == 1) {
                        goods.is_check = 0
                        getPackageAdapter().notifyItemChanged(index, 101)
                    }
                }
            }
            //滚动到选中的位置
            if (getPackageAdapter().getSelectedPosition() != -1) {
                getPackageRecyclerView()?.smoothScrollToPosition(getPackageAdapter().getSelectedPosition())
            }
            // A rule is requested first, and the views are then drawn from whatever rule is
            // already cached; a later onSubscribeRule redraws them.
            requestSubscribeRule()
            updatePayButtonText()
            updateSubscribeRule()
        }
    }

    /**
     * 请求续费规则
     * */
    fun requestSubscribeRule() {
        // Does nothing without a selection; it asks the presenter only when mSubscribeRules has no
        // rule for this goods id, pay type and gType.
        if (mSelectedGoods == null) {
            return
        }
        //规则集合里面是否匹配了相同的商品
        val result = mSubscribeRules.firstOrNull {
            it.goodsId == mSelectedGoods!!.id
                    && mPayType == it.payType
                    && it.gType == mSelectedGoods!!.gType
        }
        //请求规则
        if (result == null) {
            getPresenter().onGoodsFailed(
                mPayType,
                mSelectedGoods!!.id,
                mSelectedGoods!!.gType
            )
        }
    }

    //会员开通记录显示动画
    private fun showRecordAnimation() {
        // Binds the next record, then moves it up from dp_30 below while fading it in over 1000
        // ms; after 500 ms the hide animation starts.
        showNextRecord()
        getRecordLayout()?.let { view ->
            val translationAnimator = ObjectAnimator.ofFloat(
                view, "translationY", ColorResolver.getDimension(view, me.charity.core.R.dimen.dp_30), 0f
            )
            val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            AnimatorSet().apply {
                play(translationAnimator).with(alphaAnimator)
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (isFinishing || isDestroyed) {
                            return
                        }
                        mHandler.postDelayed({ hideRecordAnimation() }, 500)
                    }
                })
                start()
            }
        }
    }

    /**
     * Same steps as paySuccess, with a different success message.
     */
    override fun signedSuccess() {
        getMobClickAgentService(this)?.onEvent(this, "vipcenter.pay")
        dismissShortCutPopup()
        refreshVipState(this)
        setVipStateChanged(true)
        showSuccess("签约成功")
        if (isGuest() && getGuideMode() == 1) {
            startLoginAfterPay()
        } else {
            finishWithResult(true)
        }
    }

    override fun startAliPayAppSign(success: String?, orderNo: String?) {
        // Checks that the pay app is installed, then that the sign string is non-empty, before
        // launching it as an ACTION_VIEW URI.
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            ToastUtils2.showToast("请先安装支付宝")
            return
        }
        if (success.isNullOrEmpty()) {
            ToastUtils2.showToast("订单信息异常，请稍后再试")
            return
        }
        try {
            mStartActivityLauncher.launch(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(success)
                )
            ) { _, _ ->
                showLoading("正在校验订单，请稍后", false)
                getPresenter().resetAndPollOrder(orderNo, false, true, true)
            }
        } catch (e: Exception) {
            getPresenter().uploadPayAlarm(ALI_PAY_TYPE)
            ToastUtils2.showToast("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }
    }

    /**
     * Only the two selectable views reflect mPayType; the single-channel views are left alone.
     */
    fun updatePayType() {
        getWechatPayView()?.isSelected = mPayType == WECHAT_PAY_TYPE
        getAliPayView()?.isSelected = mPayType == ALI_PAY_TYPE
    }

    fun startLoginAfterPay() {
        // Finishes with success when the login check's callback runs.
        getUserOperateService(this)?.checkMobileLoginOrNot(this, false) {
            finishWithResult(true)
        }
    }

    override fun onGoodsSelected(goods: GoodsListBean?, type: String) {
        // A short-cut result opens the popup when goods are present. A retain-window result orders
        // at once, or finishes the page when goods are missing. Any other type is ignored.
        if (type == SHORT_CUT_TYPE) {
            if (goods != null) {
                mShortCutGoods = goods
                showShortCutPopup()
            }
        } else if (type == RETAIN_WINDOW_TYPE) {
            if (goods == null) {
                ToastUtils2.showToast("套餐信息获取失败")
                finish()
                return
            }
            createOrder(goods)
        }
    }

    fun getPackageAdapter(): BasePackageAdapter<*> {
        // The subclass adapter wins whenever it is provided.
        return getCustomPackageAdapter() ?: mMemberPackageHorizontalAdapter
    }

    fun showPaymentAgreementDescPopup(info: RulePopWindowInfoBean?) {
        getMobClickAgentService(this)?.onEvent(this, "vipcenter.order.pop-up.2")
        // Needs a selected package and a matched rule, because both are dereferenced with !!.
        mPaymentAgreementDescXPopup.setData(mSelectedGoods!!, info, mSubscribeRuleBean!!.subCount)
        XPopup.Builder(this).asCustom(mPaymentAgreementDescXPopup).show()
    }

    /**
     * 跳转携带的商品信息
     * */
    fun requestSchemeGoods() {
        // Fetches only when the scheme carried a non-empty goodsId.
        val schemeInfo = mSchemeInfoBean ?: return
        if (!schemeInfo.goodsId.isNullOrEmpty()) {
            getPresenter().fetchGoods(schemeInfo.goodsId!!)
        }
    }

    fun requestRetainGoods(goodsId: String, payType: String) {
        // Sets the pay type without refreshing the views; the RETAIN_WINDOW_TYPE tag is the one
        // onGoodsSelected checks.
        mPayType = payType
        getPresenter().fetchGoods(goodsId, RETAIN_WINDOW_TYPE, true)
    }

    /**
     * Every getter may return null, and each caller uses safe calls, so a subclass can leave out
     * any of these views.
     */
    abstract fun getRecordLayout(): View?
    abstract fun getRuleInfoView(): View?
    open fun getAliOnlyView(): View? {
        return null
    }
    abstract fun getWechatPayView(): View?
    abstract fun getPayButton(): TextView?
    abstract fun getAgreementCheckView(): View?
    abstract fun getAliPayView(): View?
    abstract fun getRecordTimeView(): TextView?
    abstract fun getAgreementTextView(): TextView?
    abstract fun getRecordAvatarView(): AppCompatImageView?
    abstract fun getRecordContentView(): TextView?
    abstract fun getBackView(): View?
    abstract fun getWechatOnlyView(): View?
    abstract fun getPackageRecyclerView(): RecyclerView?
    open fun getCustomPackageAdapter(): BasePackageAdapter<*>? = null
    /**
     * Return a hex color string to override the agreement text colors; null keeps the resource
     * colors.
     */
    open fun getAgreementNormalColorValue(): String? = null
    open fun getAgreementLinkColorValue(): String? = null
}
