package dialoguefragment;

import com.ai.chat.dialogue.AiDialogueFragment;
import com.ai.chat.dialogue.adapter.AiDialogueMessageAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for AiDialogueFragment: writes the injected member into the AiDialogueFragment.
 */
public final class AiDialogueAdapterInjector {
  private AiDialogueAdapterInjector() {
  }

  @InjectedFieldSignature("com.ai.chat.dialogue.AiDialogueFragment.messageAdapter")
  public static void injectAdapter(AiDialogueFragment instance, AiDialogueMessageAdapter messageAdapter) {
    instance.messageAdapter = messageAdapter;
  }
}
