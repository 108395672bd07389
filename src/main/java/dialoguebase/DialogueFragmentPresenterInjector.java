package dialoguebase;

import com.ai.chat.base.DialogueMvpFragment;
import dagger.internal.InjectedFieldSignature;
import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;

/**
 * Dagger members-injection helper for DialogueMvpFragment: writes the injected member into the presenter field of a dialogue fragment.
 */
public final class DialogueFragmentPresenterInjector {
  private DialogueFragmentPresenterInjector() {
  }

  @InjectedFieldSignature("com.ai.chat.base.DialogueMvpFragment.mPresenter")
  public static <V extends BaseListener, P extends BasePresenter<V>> void injectPresenter(
      DialogueMvpFragment<?, V, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
