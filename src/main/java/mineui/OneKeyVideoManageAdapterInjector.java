/*
 * Used by Dagger's members injection: injectAdapter assigns the given OneKeyVideoManageAdapter
 * straight to OneKeyVideoManageActivity.mOneKeyVideoManageAdapter, which must be accessible from
 * this package; the annotation records that field's full name.
 */
package mineui;

import com.ai.chat.mine.activity.OneKeyVideoManageActivity;
import com.ai.chat.mine.adapter.OneKeyVideoManageAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for OneKeyVideoManageActivity: writes the injected member into the OneKeyVideoManageActivity.
 */
public final class OneKeyVideoManageAdapterInjector {
  private OneKeyVideoManageAdapterInjector() {
  }

  @InjectedFieldSignature("com.ai.chat.mine.activity.OneKeyVideoManageActivity.mOneKeyVideoManageAdapter")
  public static void injectAdapter(OneKeyVideoManageActivity instance, OneKeyVideoManageAdapter mOneKeyVideoManageAdapter) {
    instance.mOneKeyVideoManageAdapter = mOneKeyVideoManageAdapter;
  }
}
