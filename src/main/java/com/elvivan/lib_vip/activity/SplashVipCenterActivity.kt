/*
 * Shows a full-screen membership purchase page. The page plays a looping video and shows an image
 * and text passed in as route extras, and it drives purchase through the presenter. initView asks
 * the presenter for goods. onGoodsChanged stores them, picks the WeChat or Alipay channel and
 * reports it, and onSubscribeRule stores the agreement rule. Both callbacks then call
 * refreshPriceView, which builds the agreement text and sets the checkbox and pop-up modes. The
 * pay button goes through those modes to createOrder. Alipay signing returns through
 * startAliPayAppSign, and either success callback ends the page with RESULT_OK, after a mobile
 * login step for some visitors.
 */
package com.elvivan.lib_vip.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean
import com.elvivan.lib_vip.databinding.VipActivitySplashVipPageBinding
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementDescXPopup
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementXPopup
import com.lxj.xpopup.XPopup
import pay.PayResultHelper
import app.config.SwitchConfigManager
import app.vip.VipCallbacks
import dagger.hilt.android.AndroidEntryPoint
import resources.ColorResolver
import imageloader.loadImage
import player.VodPlayerWrapper
import app.vip.presenter.SubscribeRulePresenter
import app.navigation.RouteNavigator
import app.servicecenter.ServiceCenterHelper
import app.toast.ToastUtils2
import app.user.UserInfoManager

@AndroidEntryPoint
@Route(path = "/vip/SplashVipCenterActivity")
class SplashVipCenterActivity : Hilt_SplashVipCenterActivity<VipActivitySplashVipPageBinding, VipCallbacks.VipListener, SubscribeRulePresenter>(),
    VipCallbacks.VipListener {

    /**
     * Set only by onSubscribeRule. While it is null, refreshPriceView hides the agreement views
     * and treats the checkbox as selected.
     */
    private var subscribeRule: SubscribeRuleBean? = null

    /**
     * Set only by onGoodsChanged. The desc click, both pop-ups and the agreement link dereference
     * it with !!, so they need the goods to have loaded first.
     */
    private var goodsBean: GoodsListBean? = null

    /**
     * A null id is sent to the presenter as "0".
     */
    @JvmField
    @Autowired(name = "goods_id")
    var mGoodId: String? = null

    private var pendingSubscribeRule: SubscribeRuleBean? = null

    @JvmField
    @Autowired(name = "video_url")
    var mVideoUrl: String = ""

    @JvmField
    @Autowired(name = "video_cover")
    var mVideoCover: String = ""

    @JvmField
    @Autowired(name = "vip_image")
    var mDesImage: String = ""

    @JvmField
    @Autowired(name = "vip_content")
    var mContent: String = ""

    /**
     * Defaults to true, so the close button stays hidden for 3 seconds unless the caller passes
     * false.
     */
    @JvmField
    @Autowired(name = "isStartFromGuide")
    var mIsStartFromGuide: Boolean = true

    /**
     * Keeps the default of 3 until refreshPriceView copies rule.renewPop in. A value of 2 makes
     * onStartPayClick show the agreement pop-up even when the box is selected.
     */
    private var renewPopType: Int = 3 //续费弹窗 2-弹框模式 3-无

    private var subPopType: Int = 3 //订阅弹窗 2-弹框模式 3-无

    private var payChannel: Int = 2 //1-微信   2-支付宝

    /**
     * Created on first show and reused afterwards. Its next-step action repeats the selected-box
     * branch of onStartPayClick: when subPopType is 2 it asks the presenter for rule info,
     * otherwise it orders at once.
     */
    private val paymentAgreementPopup: PaymentAgreementXPopup by lazy {
        PaymentAgreementXPopup(this).apply {
            onStartNextStepClickListener = {
                if (subPopType == 2) getPresenter().onVipInfoLoaded(goodsBean!!.id, goodsBean!!.gType)
                else createOrder(goodsBean!!)
            }
        }
    }

    /**
     * Confirming this rule-description pop-up always goes straight to createOrder.
     */
    private val paymentAgreementDescPopup: PaymentAgreementDescXPopup by lazy {
        PaymentAgreementDescXPopup(this).apply {
            setOnStartNextStepClickListener {
                createOrder(goodsBean!!)
            }
        }
    }

    /**
     * The doctrine text is split on the literal two characters backslash and n, not on a newline.
     * For example, "A\nB" written with a real backslash gives "A" at 16sp, a line break, and then
     * "B" at 12sp. A null or empty doctrine shows a fixed button label instead.
     */
    private fun showDoctrine() {
        val doctrine = goodsBean?.doctrine
        if (doctrine.isNullOrEmpty()) mBinding.startPay.text = "立即开通"
        else {
            val list = doctrine.split("\\n").toMutableList()
            // Only an exactly two-part split gets a leading newline on its second part.
            if (list.isNotEmpty() && list.size == 2) list[1] = "\n${list[1]}"
            val spanUtils = SpanUtils.with(mBinding.startPay)
            list.forEachIndexed { index, s ->
                spanUtils.append(s).setFontSize(if (index == 0) 16 else 12, true)
                if (index == 0) spanUtils.appendLine()
            }
            spanUtils.create()
        }
    }

    /**
     * Inverts whatever the base class returns.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Requests goods with the flag false. The retry in onStartPayClick makes the same request with
     * true.
     */
    fun initView() {
        mBinding.apply {
            addOnClickListener(startPay, paymentAgreementCheckbox, paymentAgreementDesc, pageFinish)
            //从引导页进入时，关闭按钮3秒后才显示并可点击
            if (mIsStartFromGuide) {
                pageFinish.visibility = View.INVISIBLE
                pageFinish.isEnabled = false
                // Restores the close button after 3 seconds. Until then onBackPressed also ignores
                // the back key, because it checks the INVISIBLE state.
                Handler(Looper.getMainLooper()).postDelayed({
                    pageFinish.visibility = View.VISIBLE
                    pageFinish.isEnabled = true
                }, 3000)
            }
            videoView.setTXVodPlayer(VodPlayerWrapper(this@SplashVipCenterActivity))
            videoView.setLoop(true)
            videoView.setRenderMode(true)
            videoView.setThumb(mVideoCover)
            videoView.startPlay(mVideoUrl)
            image.loadImage(mDesImage)
            content.text = mContent
            getPresenter().onVipChanged(mGoodId ?: "0", "1", false)
        }
    }

    /**
     * Reapplies the status bar with light fonts and resumes the video each time the page returns.
     * The open event is also logged on every resume, not only on first entry.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        mBinding.videoView.resume()
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "splash_vip_center.open")
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    /**
     * Releases the video player and destroys the presenter after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoView.release()
        getPresenter().destroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> finishWithResult(false)

            R.id.start_pay -> onStartPayClick()

            // The checkbox's selected state, not a checked state, is the flag that onStartPayClick
            // and refreshPriceView read and write.
            R.id.payment_agreement_checkbox -> mBinding.paymentAgreementCheckbox.isSelected = !mBinding.paymentAgreementCheckbox.isSelected

            // Asks the presenter for rule info, which can come back through onRulePopup.
            R.id.payment_agreement_desc -> getPresenter().onVipInfoLoaded(goodsBean!!.id, goodsBean!!.gType)
        }
    }

    /**
     * Missing goods show a toast and trigger a retry request. When exchange is 2, an unselected
     * box, or a selected box with renewPopType 2, shows the agreement pop-up. A selected box
     * otherwise asks for rule info when subPopType is 2, or orders at once. For any other exchange
     * value, the box must be selected to order, or a toast asks the user to agree first.
     */
    private fun onStartPayClick() {
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "splash_vip_center.order.button_click")
        val goodsBean = this.goodsBean
        if (goodsBean == null) {
            ToastUtils2.show("套餐数据异常，请稍后重试")
            getPresenter().onVipChanged(mGoodId ?: "0", "1", true)
            return
        }
        if (goodsBean.exchange == 2) {
            if (mBinding.paymentAgreementCheckbox.isSelected) {
                if (renewPopType == 2) showPaymentAgreementPopup()
                else {
                    if (subPopType == 2) getPresenter().onVipInfoLoaded(goodsBean.id, goodsBean.gType)
                    else createOrder(goodsBean)
                }
            } else showPaymentAgreementPopup()
        } else {
            if (mBinding.paymentAgreementCheckbox.isSelected) createOrder(goodsBean)
            else ToastUtils2.show("请先勾选同意协议")
        }
    }

    private fun showPaymentAgreementPopup() {
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "splash_vip_center.order.pop-up.1")
        XPopup.Builder(this).asCustom(paymentAgreementPopup).show()
    }

    /**
     * Needs both goodsBean and subscribeRule to be non-null. The rule's subCount is passed to the
     * pop-up together with the goods.
     */
    private fun showRulePopup(rulePopWindowInfoBean: RulePopWindowInfoBean?) {
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "splash_vip_center.order.pop-up.2")
        paymentAgreementDescPopup.setData(goodsBean!!, rulePopWindowInfoBean, subscribeRule!!.subCount)
        XPopup.Builder(this).asCustom(paymentAgreementDescPopup).show()
    }

    override fun onSubscribeRule(rule: SubscribeRuleBean?) {
        this.subscribeRule = rule
        refreshPriceView()
    }

    override fun onRulePopup(info: RulePopWindowInfoBean?) {
        showRulePopup(info)
    }

    /**
     * WeChat is chosen only when payType is non-empty and does not contain "ali". For example,
     * "wechat" gives channel 1, while "wechat,ali", an empty value or null gives channel 2.
     */
    override fun onGoodsChanged(goods: GoodsListBean?, isFailed: Boolean) {
        goodsBean = goods
        val payType = if (goods != null && goods.payType.isNullOrEmpty().not() && goods.payType!!.contains("ali").not()) {
            payChannel = 1
            "wechat"
        } else {
            payChannel = 2
            "ali"
        }
        showDoctrine()
        // Reports the chosen pay type and the goods type to the presenter before the price views
        // are redrawn.
        getPresenter().onVipFailed(payType, mGoodId ?: "0", goodsBean!!.gType)
        refreshPriceView()
    }

    /**
     * Apart from its message, this matches paySuccess. A visitor whose tourist login method is 1
     * goes through the mobile login check first, and its callback finishes the page with
     * RESULT_OK.
     */
    override fun signedSuccess() {
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "splash_vip_center.pay")
        PayResultHelper.onPaySuccess(this)
        UserInfoManager.setVipStatusChanged(true)
        showSuccess("签约成功")
        if (UserInfoManager.isVisitor() && SwitchConfigManager.getTouristLoginMethod() == 1) startUserLogin()
        else finishWithResult(true)
    }

    fun startUserLogin() {
        ServiceCenterHelper.getUserOperateService(this)?.checkMobileLoginOrNot(this, false) {
            finishWithResult(true)
        }
    }

    override fun paySuccess() {
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "splash_vip_center.pay")
        PayResultHelper.onPaySuccess(this)
        UserInfoManager.setVipStatusChanged(true)
        showSuccess("开通成功")
        if (UserInfoManager.isVisitor() && SwitchConfigManager.getTouristLoginMethod() == 1) startUserLogin()
        else finishWithResult(true)
    }

    /**
     * The result code tells the caller whether a purchase or signing succeeded.
     */
    @Suppress("SameParameterValue")
    private fun finishWithResult(result: Boolean) {
        setResult(if (result) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    /**
     * The back key is ignored while the close button is still hidden. Otherwise the page finishes
     * without setting a result.
     */
    override fun onBackPressed() {
        if (mBinding.pageFinish.visibility == View.INVISIBLE) return
        finish()
    }

    /**
     * Every way of closing the page, finishWithResult included, passes through here and logs the
     * close event.
     */
    override fun finish() {
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "splash_vip_center.close")
        super.finish()
    }

    /**
     * The WeChat order always sends isSubscibe false, while the Alipay order passes the goods' own
     * isSubscribe. Everything else sent is the same for both.
     */
    private fun createOrder(goodsBean: GoodsListBean) {
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "splash_vip_center.order")
        if (payChannel == 1)
            getPresenter().requestWechatPayOrder(
                amount = goodsBean.realPrice,
                goodsId = goodsBean.id,
                discountAmount = goodsBean.discountAmount,
                type = "member",
                subType = goodsBean.gType,
                isSubscibe = false,
                couponIds = goodsBean.couponIds
            )

        else getPresenter().requestAliPayOrder(
            amount = goodsBean.realPrice, goodsId = goodsBean.id,
            discountAmount = goodsBean.discountAmount,
            type = "member", subType = goodsBean.gType,
            isSubscibe = goodsBean.isSubscribe, couponIds = goodsBean.couponIds
        )
    }

    /**
     * The order string is opened as a URI with ACTION_VIEW. It stops early if the Alipay package
     * is not installed or the string is empty.
     */
    override fun startAliPayAppSign(orderSign: String?, out_trade_no: String?) {
        if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone").not()) {
            ToastUtils2.show("请先安装支付宝")
            return
        }
        if (orderSign.isNullOrEmpty()) {
            ToastUtils2.show("订单信息异常，请稍后再试")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(orderSign))
            // Whatever result comes back from the launched app, a loading dialog is shown and the
            // presenter polls the order by out_trade_no.
            mStartActivityLauncher.launch(intent) { _, _ ->
                showLoading("正在校验订单，请稍后", false)
                getPresenter().resetAndPollOrder(out_trade_no, false, true, true)
            }
        } catch (e: Exception) {
            getPresenter().uploadPayAlarm("ali")
            ToastUtils2.show("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }
    }

    /**
     * Called from both onGoodsChanged and onSubscribeRule, in whatever order they arrive. The
     * agreement text is built only once both goods and a rule exist.
     */
    private fun refreshPriceView() {
        val goodsBean = goodsBean
        if (goodsBean == null) {
            mBinding.apply {
                paymentAgreementCheckbox.visibility = View.GONE
                paymentAgreementText.visibility = View.GONE
                paymentAgreementDesc.visibility = View.GONE
            }
            return
        }
        // Needs price to be non-null. Trailing zeros are stripped, so for example a price of 30.00
        // with a duration of 12 renders "30元/12" followed by showTimeUnit.
        val price = goodsBean.price!!.stripTrailingZeros().toPlainString()
        val duration = goodsBean.duration.toString()
        val priceStr = "${price}元/${duration}${goodsBean.showTimeUnit}"
        mBinding.goodsTag.text = goodsBean.tagsSub
        val rule = subscribeRule
        if (rule == null) {
            mBinding.apply {
                paymentAgreementCheckbox.visibility = View.GONE
                paymentAgreementCheckbox.isSelected = true
                paymentAgreementText.visibility = View.GONE
                paymentAgreementDesc.visibility = View.GONE
            }
            return
        } else mBinding.paymentAgreementText.visibility = View.VISIBLE
        // Only the exact placeholder "{{price}}/{{period}}" is replaced. A null afterText later
        // appends nothing.
        val afterText = rule.afterText?.replace("{{price}}/{{period}}", priceStr)
        //拆分协议名称
        val mLeftName: String
        val mRightName: String
        //查找《的下标
        val index = rule.type.indexOf('《')
        mLeftName = if (index == -1) rule.type
        else rule.type.substring(0, index)
        mRightName = if (index == -1) ""
        else rule.type.substring(index, rule.type.length)
        //拼接协议String
        SpanUtils.with(mBinding.paymentAgreementText).apply {
            append(mLeftName).apply {
                setFontSize(11, true)
                setForegroundColor(ColorResolver.getColor(this@SplashVipCenterActivity, com.elvivan.lib_vip_res.R.color.payment_agreement_normal_color))
            }
            append(mRightName).apply {
                setFontSize(11, true)
            }
            // The click span applies to the span appended just before it, the right-hand name. It
            // opens the agreement with type 3 for subscription goods and 1 otherwise.
            setClickSpan(ColorResolver.getColor(this@SplashVipCenterActivity, com.elvivan.lib_vip_res.R.color.payment_agreement_color), true) {
                val bean = this@SplashVipCenterActivity.goodsBean!!
                RouteNavigator.navigate(this@SplashVipCenterActivity, "/servicecenter/entrance/AgreementActivity", bundleOf(
                    "type" to if (bean.isSubscribe) 3 else 1,
                    "businessId" to bean.id.toString()
                ), false)
            }
            append("${afterText ?: ""}")
            setForegroundColor(ColorResolver.getColor(this@SplashVipCenterActivity, com.elvivan.lib_vip_res.R.color.payment_agreement_normal_color))
            setFontSize(11, true)
        }.create()
        renewPopType = rule.renewPop
        subPopType = rule.subPop
        // In mode 1 the checkbox is hidden and deselected. onStartPayClick then always shows the
        // pop-up when exchange is 2, and otherwise shows the agree-first toast.
        if (rule.mode == 1) {
            mBinding.apply {
                paymentAgreementCheckbox.visibility = View.GONE
                paymentAgreementCheckbox.isSelected = false
                paymentAgreementDesc.visibility = View.GONE
            }
        } else {
            val checkAgree = mBinding.paymentAgreementCheckbox
            // Modes 1 and 2 show the checkbox and mode 3 hides it. In each of these, preselection
            // follows renewSelect == 1, and any other value leaves the checkbox as it was.
            when (renewPopType) {
                1 -> {
                    checkAgree.visibility = View.VISIBLE
                    checkAgree.isSelected = rule.renewSelect == 1
                }

                2 -> {
                    checkAgree.visibility = View.VISIBLE
                    checkAgree.isSelected = rule.renewSelect == 1
                }

                3 -> {
                    checkAgree.visibility = View.GONE
                    checkAgree.isSelected = rule.renewSelect == 1
                }
            }
            // The rule-description link is hidden only for subPopType 3.
            when (subPopType) {
                3 -> mBinding.paymentAgreementDesc.visibility = View.GONE
                else -> mBinding.paymentAgreementDesc.visibility = View.VISIBLE
            }
        }
    }

}
