package paintingactivity;

import com.ai.chat.painting.activity.AiPaintingActivity;
import com.ai.chat.painting.adapter.AiPaintingAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for AiPaintingActivity: writes the injected member into the AiPaintingActivity.
 */
public final class AiPaintingAdapterInjector {
  private AiPaintingAdapterInjector() {
  }

  @InjectedFieldSignature("com.ai.chat.painting.activity.AiPaintingActivity.mAiPaintingAdapter")
  public static void injectAdapter(AiPaintingActivity instance, AiPaintingAdapter mAiPaintingAdapter) {
    instance.mAiPaintingAdapter = mAiPaintingAdapter;
  }
}
