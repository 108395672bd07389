/*
 * Extension functions that either navigate to the service center or show a mobile-login popup.
 * Navigation gets the service center's channel from ServiceCenterHelper and may pass a type in a
 * bundle. The popup helpers prefer a popup made by the sub-module init service and fall back to
 * MobileLoginXPopup.
 */
package app.login.launcher

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.elvivan.lib_login.widget.dialog.BaseMobileLoginXPopup
import com.elvivan.lib_login.widget.dialog.MobileLoginXPopup
import com.lxj.xpopup.XPopup
import app.navigation.RouteNavigator
import app.servicecenter.ServiceCenterHelper
import com.elvivan.export_module_servicecenter.interfaces.channel

fun Fragment.openServiceCenterFromFragment() {
    // The !! throws NullPointerException when no service center is found; the bundle sends type 2.
    RouteNavigator.navigate(this, ServiceCenterHelper.getServiceCenter(this)!!.getChannel(), bundleOf("type" to 2))
}

fun Context.openServiceCenterWithType(type: Int) {
    RouteNavigator.navigate(this, ServiceCenterHelper.getServiceCenter(this)!!.getChannel(), bundleOf("type" to type))
}

fun Activity.showMobileLoginPopup(callback: ((Boolean) -> Unit)?) {
    // The receiver must also be a LifecycleOwner, or this cast throws ClassCastException.
    var popup = ServiceCenterHelper.getSubModuleInitService(this)?.createPopupWithOwner(this, this as LifecycleOwner) as BaseMobileLoginXPopup?
    if (popup == null) popup = MobileLoginXPopup(this, this as LifecycleOwner)
    popup.setBindCallback(callback)
    // Unlike showLoginPopup, neither back press nor an outside touch dismisses this popup.
    XPopup.Builder(this).xqYx9(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show()
}

fun Activity.openServiceCenterFromActivity() {
    RouteNavigator.navigate(this, ServiceCenterHelper.getServiceCenter(this)!!.getChannel(), bundleOf("type" to 2))
}

fun Activity.showLoginPopup(callback: ((Boolean) -> Unit)?) {
    var popup = ServiceCenterHelper.getSubModuleInitService(this)?.createPopupWithOwner(this, this as LifecycleOwner) as BaseMobileLoginXPopup?
    if (popup == null) popup = MobileLoginXPopup(this, this as LifecycleOwner)
    popup.setBindCallback(callback)
    XPopup.Builder(this).asCustom(popup).show()
}

fun Activity.openServiceCenterDefault() {
    // No bundle is passed here, unlike the other service center helpers.
    RouteNavigator.navigate(this, ServiceCenterHelper.getServiceCenter(this)!!.getChannel())
}
