package mvpactivity;

import com.elvivan.implement_module_servicecenter.tab.activity.BaseCollectionActivity;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for BaseCollectionActivity: writes the injected member into the presenter field of a collection (list) activity.
 */
public final class CollectionPresenterInjector {
  private CollectionPresenterInjector() {
  }

  @InjectedFieldSignature("com.elvivan.implement_module_servicecenter.tab.activity.BaseCollectionActivity.mPresenter")
  public static <P> void injectPresenter(BaseCollectionActivity<?, ?, P, ?> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
