/*
 * Used by Dagger's members injection: injectAdapter assigns the given AiPaintingModelAdapter
 * straight to AiPaintingModelFragment.mAiPaintingModelAdapter, which must be accessible from this
 * package; the annotation records that field's full name.
 */
package paintingfragment;

import com.ai.chat.painting.AiPaintingModelFragment;
import com.ai.chat.painting.adapter.AiPaintingModelAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for AiPaintingModelFragment: writes the injected member into the AiPaintingModelFragment.
 */
public final class AiPaintingModelAdapterInjector {
  private AiPaintingModelAdapterInjector() {
  }

  @InjectedFieldSignature("com.ai.chat.painting.AiPaintingModelFragment.mAiPaintingModelAdapter")
  public static void injectAdapter(AiPaintingModelFragment instance, AiPaintingModelAdapter mAiPaintingModelAdapter) {
    instance.mAiPaintingModelAdapter = mAiPaintingModelAdapter;
  }
}
