/*
 * Used by Dagger's members injection: injectAdapter assigns the given FilingInfoAdapter straight
 * to FilingInfoActivity.mFilingInfoAdapter, which must therefore be accessible from this package;
 * the annotation records that field's full name.
 */
package mineactivity;

import com.elvivan.implement_module_servicecenter.mine.activity.FilingInfoActivity;
import com.elvivan.implement_module_servicecenter.mine.adapter.FilingInfoAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for FilingInfoActivity: writes the injected member into the FilingInfoActivity.
 */
public final class FilingInfoAdapterInjector {
  private FilingInfoAdapterInjector() {
  }

  @InjectedFieldSignature("com.elvivan.implement_module_servicecenter.mine.activity.FilingInfoActivity.mFilingInfoAdapter")
  public static void injectAdapter(FilingInfoActivity instance, FilingInfoAdapter mFilingInfoAdapter) {
    instance.mFilingInfoAdapter = mFilingInfoAdapter;
  }
}
