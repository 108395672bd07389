/*
 * Sets the four adapters of the parameter-choice fragment, one per static method: dubbing,
 * background music, painting model and frame. Each method assigns only its own field, so the calls
 * can run in any order, and none of them checks for null.
 */
package creationfragment;

import com.ai.chat.creation.fragment.ChoiceParamFragment;
import com.ai.chat.popup.adapter.OneKeyVideoBGMAdapter;
import com.ai.chat.popup.adapter.OneKeyVideoDubbingAdapter;
import com.ai.chat.popup.adapter.OneKeyVideoFrameAdapter;
import com.ai.chat.popup.adapter.OneKeyVideoPaintingModelAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for ChoiceParamFragment: writes the injected members into the ChoiceParamFragment.
 */
public final class ChoiceParamAdapterInjector {
  /**
   * No instances: the class only holds static setters.
   */
  private ChoiceParamAdapterInjector() {
  }

  /**
   * The annotation's string names the exact field this method fills, so it has to match the field
   * in ChoiceParamFragment.
   */
  @InjectedFieldSignature("com.ai.chat.creation.fragment.ChoiceParamFragment.mOneKeyVideoDubbingAdapter")
  public static void injectDubbingAdapter(ChoiceParamFragment instance, OneKeyVideoDubbingAdapter mOneKeyVideoDubbingAdapter) {
    instance.mOneKeyVideoDubbingAdapter = mOneKeyVideoDubbingAdapter;
  }

  @InjectedFieldSignature("com.ai.chat.creation.fragment.ChoiceParamFragment.mOneKeyVideoBGMAdapter")
  public static void injectBgmAdapter(ChoiceParamFragment instance, OneKeyVideoBGMAdapter mOneKeyVideoBGMAdapter) {
    instance.mOneKeyVideoBGMAdapter = mOneKeyVideoBGMAdapter;
  }

  @InjectedFieldSignature("com.ai.chat.creation.fragment.ChoiceParamFragment.mOneKeyVideoPaintingModelAdapter")
  public static void injectPaintingModelAdapter(ChoiceParamFragment instance, OneKeyVideoPaintingModelAdapter mOneKeyVideoPaintingModelAdapter) {
    instance.mOneKeyVideoPaintingModelAdapter = mOneKeyVideoPaintingModelAdapter;
  }

  @InjectedFieldSignature("com.ai.chat.creation.fragment.ChoiceParamFragment.mOneKeyVideoFrameAdapter")
  public static void injectFrameAdapter(ChoiceParamFragment instance, OneKeyVideoFrameAdapter mOneKeyVideoFrameAdapter) {
    // A second call simply overwrites the field with the new adapter.
    instance.mOneKeyVideoFrameAdapter = mOneKeyVideoFrameAdapter;
  }
}
