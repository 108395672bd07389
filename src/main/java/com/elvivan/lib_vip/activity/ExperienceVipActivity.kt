/*
 * Runs a zero-price experience-membership offer described by a SchemeInfoBean passed in the
 * intent. onCreate asks the presenter for the scheme's goods and shows a popup that can only be
 * closed through its own buttons; confirm starts the payment flow and cancel finishes the
 * activity. Goods arrive through onGoodsChanged, which stores them and may start payment, and
 * payment requests a zero order for them. zeroPaySuccess marks the VIP status as changed and calls
 * the presenter's onLogout. onUserInfoUpdated dismisses the popup and opens the market comment
 * flow, finishing the activity when that flow calls back.
 */
package com.elvivan.lib_vip.activity

import app.vip.UserCallbacks
import app.vip.presenter.UserInfoPresenter
import app.servicecenter.ServiceCenterHelper
import app.user.UserInfoManager
import app.toast.ToastUtils2
import pay.PayResultHelper
import dagger.hilt.android.AndroidEntryPoint
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_common_new.bean.SchemeInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.databinding.CsvipExperiencevipActivityBinding
import com.elvivan.lib_vip.widget.dialog.ExperienceXpopup
import com.lxj.xpopup.XPopup

@AndroidEntryPoint
@Route(path = "/vip/ExperienceVipActivity")
class ExperienceVipActivity :
    Hilt_ExperienceVipActivity<CsvipExperiencevipActivityBinding, UserCallbacks.UserListener, UserInfoPresenter>(),
    UserCallbacks.UserListener {

    private var selectedGoods: GoodsListBean? = null

    /**
     * Returns the opposite of the base class's choice about creating its title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean  = !super.isCreateBaseTitleBar()

    var schemeInfo: SchemeInfoBean? = null

    override fun paySuccess() {
    }

    override fun signedSuccess() {
        super.signedSuccess()

    }

    override fun payFailed() {
        super.payFailed()
    }

    override fun payCancel() {
        super.payCancel()
    }


    override fun memberUpgradeSuccess() {
        super.memberUpgradeSuccess()

    }

    override fun zeroPaySuccess() {
        UserInfoManager.setVipStatusChanged(true)
        PayResultHelper.onPaySuccess(this)
        getPresenter().onLogout()
    }

    override fun onUserInfoUpdated(bean: UserInfoBean?) {
        hideLoading()
        experiencePopup.dismiss()

        ServiceCenterHelper.getUserOperateService(this)?.gotoMarketComment(
            this
        ) {
            finish()
        }
    }

    override fun startAliPayAppSign(alipaySign: String?, signContract: String?) {
        super.startAliPayAppSign(alipaySign, signContract)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getSerializableExtra overload exists from API 33; older versions use the
        // untyped one with a safe cast, so a value of the wrong type gives null.
        schemeInfo = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("schemeInfoBean", SchemeInfoBean::class.java)
        } else {
            intent.getSerializableExtra("schemeInfoBean") as? SchemeInfoBean
        }
        // Without scheme info there is no goods id or image to show, so the activity closes. The
        // later non-null assertions on schemeInfo rely on this check.
        if (schemeInfo == null) {
            finish()
            return
        }

        // The false flag here loads goods without paying; startPaymentFlow passes true when it has
        // to reload them.
        getPresenter().onLoginChanged(schemeInfo!!.goodsId ?: "", false)
        showExperiencePopup()
    }

    private val experiencePopup: ExperienceXpopup by lazy {
        ExperienceXpopup(this).apply {
            startPayClickBolck = {
                if (it) {
                    startPaymentFlow(true)
                } else {
                    finish()
                }
            }
        }
    }

    private fun showExperiencePopup() {

        // Guards against showing the same popup instance twice.
        if (experiencePopup.isShow) return

        experiencePopup.setImageUrl(schemeInfo!!.imageUrl ?: "")

        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(experiencePopup)
            .show()

    }

    override fun onGoodsChanged(goods: GoodsListBean?,isTriggerPay: Boolean) {
        selectedGoods = goods
        if(isTriggerPay){
            startPaymentFlow(false)
        }
    }

    /**
     * loadPageSelectedGoods is true only when called from the popup's confirm button. When no
     * goods are stored yet, that path reloads them with the flag true, while a call from
     * onGoodsChanged shows a failure toast instead.
     */
    private fun startPaymentFlow(loadPageSelectedGoods:Boolean) {


        if (selectedGoods == null) {

            if(loadPageSelectedGoods){
                getPresenter().onLoginChanged(schemeInfo!!.goodsId ?: "",true)
            }else{
                ToastUtils2.show("获取套餐信息失败")
            }

            return
        }

        selectedGoods?.apply {
            // This loading view is hidden again in onUserInfoUpdated.
            showLoadingView("")
            getPresenter().requestZeroOrder(realPrice, id, discountAmount, "member", gType)
            return
        }
    }
}
