package mvpactivity;

import dagger.internal.InjectedFieldSignature;
import me.charity.core.base.activity.BaseMvpActivity;
import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;

/**
 * Dagger members-injection helper for BaseMvpActivity: writes the injected member into the presenter field of an MVP activity.
 */
public final class ActivityPresenterInjector {
  private ActivityPresenterInjector() {
  }

  @InjectedFieldSignature("me.charity.core.base.activity.BaseMvpActivity.mPresenter")
  public static <V extends BaseListener, P extends BasePresenter<V>> void injectPresenter(
      BaseMvpActivity<?, V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /** A splash screen's own presenter, held besides the main one (BaseSplashMvpActivity.mSplashPresenter). */
  public static <P> void injectPresenter(SplashPresenterHolder<P> instance, P mSplashPresenter) {
    instance.setMSplashPresenter(mSplashPresenter);
  }
}
