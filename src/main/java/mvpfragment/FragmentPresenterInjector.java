package mvpfragment;

import dagger.internal.InjectedFieldSignature;
import me.charity.core.base.fragment.BaseMvpFragment;
import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;

/**
 * Dagger members-injection helper for BaseMvpFragment: writes the injected member into the presenter field of an MVP fragment.
 */
public final class FragmentPresenterInjector {
  private FragmentPresenterInjector() {
  }

  @InjectedFieldSignature("me.charity.core.base.fragment.BaseMvpFragment.mPresenter")
  public static <V extends BaseListener, P extends BasePresenter<V>> void injectPresenter(
      BaseMvpFragment<?, V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
