/*
 * Puts the multi-item function adapter into the home fragment by a direct field write, so the
 * field has to be reachable from this class.
 */
package homefragment;

import com.elvivan.implement_module_servicecenter.home.HomeFragment;
import com.elvivan.implement_module_servicecenter.home.adapter.HomeFunctionMultiItemAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for HomeFragment: writes the injected member into the HomeFragment.
 */
public final class HomeFunctionAdapterInjector {
  private HomeFunctionAdapterInjector() {
  }

  @InjectedFieldSignature("com.elvivan.implement_module_servicecenter.home.HomeFragment.mHomeFunctionMultiItemAdapter")
  public static void injectAdapter(HomeFragment instance, HomeFunctionMultiItemAdapter mHomeFunctionMultiItemAdapter) {
    // Overwrites any adapter already there, null included, with no check.
    instance.mHomeFunctionMultiItemAdapter = mHomeFunctionMultiItemAdapter;
  }
}
