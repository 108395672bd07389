/*
 * Puts the indicator adapter into the guide page activity by a direct field write, so that field
 * has to be reachable from this class.
 */
package entrance;

import com.elvivan.implement_module_servicecenter.entrance.activity.GuidePageActivity;
import com.elvivan.implement_module_servicecenter.entrance.adapter.GuideIndicatorAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for GuidePageActivity: writes the injected member into the GuidePageActivity.
 */
public final class GuideIndicatorAdapterInjector {
  /**
   * Private, so the class is only a holder of its static method.
   */
  private GuideIndicatorAdapterInjector() {
  }

  @InjectedFieldSignature("com.elvivan.implement_module_servicecenter.entrance.activity.GuidePageActivity.mGuideIndicatorAdapter")
  public static void injectAdapter(GuidePageActivity instance, GuideIndicatorAdapter mGuideIndicatorAdapter) {
    instance.mGuideIndicatorAdapter = mGuideIndicatorAdapter;
  }
}
