/*
 * Shows the integral-pay popup over this activity. It uses the popup from the sub-module init
 * service, cast to CSVIPBaseIntegeralPayXpopup, when one is returned, and a new
 * CSVIPIntegralPayXpopup otherwise. onResult becomes the popup's pay block.
 */
package app.vip.integralpay

import android.app.Activity
import com.elvivan.lib_vip.widget.dialog.CSVIPBaseIntegeralPayXpopup
import com.elvivan.lib_vip.widget.dialog.CSVIPIntegralPayXpopup
import com.lxj.xpopup.XPopup
import app.servicecenter.ServiceCenterHelper

fun Activity.showIntegralPayDialog(onResult: ((Boolean) -> Unit)?) {

    val popup = ServiceCenterHelper.getSubModuleInitService(this)?.createPrivacyPopup(this)
            ?.let { it as CSVIPBaseIntegeralPayXpopup }
            ?: CSVIPIntegralPayXpopup(this)
    popup.setPayBlock(onResult)

    XPopup.Builder(this)
            .asCustom(popup)
            .show()
}
