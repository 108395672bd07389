/*
 * Used by Dagger's members injection: injectAdapter assigns the given AIChatVipPackageAdapter
 * straight to AiChatVipCenterActivity.mAIChatVipPackageAdapter, which must be accessible from this
 * package; the annotation records that field's full name.
 */
package mineui;

import com.ai.chat.mine.activity.AiChatVipCenterActivity;
import com.ai.chat.mine.adapter.AIChatVipPackageAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for AiChatVipCenterActivity: writes the injected member into the AiChatVipCenterActivity.
 */
public final class AiChatVipPackageAdapterInjector {
  private AiChatVipPackageAdapterInjector() {
  }

  @InjectedFieldSignature("com.ai.chat.mine.activity.AiChatVipCenterActivity.mAIChatVipPackageAdapter")
  public static void injectAdapter(AiChatVipCenterActivity instance, AIChatVipPackageAdapter mAIChatVipPackageAdapter) {
    instance.mAIChatVipPackageAdapter = mAIChatVipPackageAdapter;
  }
}
