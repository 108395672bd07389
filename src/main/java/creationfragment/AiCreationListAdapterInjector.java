/*
 * Puts an adapter into the creation list fragment by writing its field directly, so that field has
 * to be reachable from this class.
 */
package creationfragment;

import com.ai.chat.creation.adapter.AiCreationAdapter;
import com.ai.chat.creation.fragment.AiCreationListFragment;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for AiCreationListFragment: writes the injected member into the AiCreationListFragment.
 */
public final class AiCreationListAdapterInjector {
  /**
   * A private constructor, so only the static method is meant to be used.
   */
  private AiCreationListAdapterInjector() {
  }

  @InjectedFieldSignature("com.ai.chat.creation.fragment.AiCreationListFragment.mAiCreationAdapter")
  public static void injectAdapter(AiCreationListFragment instance, AiCreationAdapter mAiCreationAdapter) {
    instance.mAiCreationAdapter = mAiCreationAdapter;
  }
}
