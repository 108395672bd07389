package videofragment;

import com.ai.chat.video.AiVideoListFragment;
import com.ai.chat.video.adapter.AiVideoAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for AiVideoListFragment: writes the injected member into the AiVideoListFragment.
 */
public final class AiVideoAdapterInjector {
  private AiVideoAdapterInjector() {
  }

  @InjectedFieldSignature("com.ai.chat.video.AiVideoListFragment.mAiVideoAdapter")
  public static void injectAdapter(AiVideoListFragment instance, AiVideoAdapter mAiVideoAdapter) {
    instance.mAiVideoAdapter = mAiVideoAdapter;
  }
}
