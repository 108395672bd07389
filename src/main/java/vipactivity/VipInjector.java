/*
 * Static setters that write the VIP centre activity's injected presenter and package adapter into
 * its fields. Each InjectedFieldSignature names the field that its method assigns.
 */
package vipactivity;

import com.elvivan.lib_vip.activity.BaseVIPCenterMVPActivity;
import com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter;
import dagger.internal.InjectedFieldSignature;
import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;

/**
 * Dagger members-injection helper for BaseVIPCenterMVPActivity: writes the injected members into the VIP centre base activity.
 */
public final class VipInjector {
  /**
   * Holds only static methods and is never instantiated.
   */
  private VipInjector() {
  }

  /**
   * P is bound to the activity's own presenter type parameter. Only a presenter of that type can
   * be assigned.
   */
  @InjectedFieldSignature("com.elvivan.lib_vip.activity.BaseVIPCenterMVPActivity.mVipCenterPresenter")
  public static <V extends BaseListener, P extends BasePresenter<V>> void injectVipCenterPresenter(
      BaseVIPCenterMVPActivity<?, V, P> instance, P mVipCenterPresenter) {
    instance.mVipCenterPresenter = mVipCenterPresenter;
  }

  /**
   * The activity's type arguments are wildcards here because the adapter's type does not depend on
   * them.
   */
  @InjectedFieldSignature("com.elvivan.lib_vip.activity.BaseVIPCenterMVPActivity.mMemberPackageHorizontalAdapter")
  public static void injectMemberPackageAdapter(BaseVIPCenterMVPActivity<?, ?, ?> instance,
      MemberPackageHorizontalAdapter mMemberPackageHorizontalAdapter) {
    instance.mMemberPackageHorizontalAdapter = mMemberPackageHorizontalAdapter;
  }
}
