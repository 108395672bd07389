package mvpfragment;

import dagger.internal.InjectedFieldSignature;
import me.charity.core.base.fragment.BaseMvpFragment;
import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;

/**
 * Dagger members-injection helper for the scene list fragment (a BaseMvpFragment): writes the injected member into the presenter field.
 */
public final class ListFragmentPresenterInjector {
  private ListFragmentPresenterInjector() {
  }

  @InjectedFieldSignature("me.charity.core.base.fragment.BaseMvpFragment.mPresenter")
  public static <V extends BaseListener, P extends BasePresenter<V>> void injectPresenter(
      BaseMvpFragment<?, V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
