/*
 * Puts the storyboard adapter into the content storyboard fragment by a direct field write, which
 * needs that field to be reachable from this class.
 */
package creationfragment;

import com.ai.chat.creation.adapter.ContentStoryboardAdapter;
import com.ai.chat.creation.fragment.ContentStoryboardFragment;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for ContentStoryboardFragment: writes the injected member into the ContentStoryboardFragment.
 */
public final class ContentStoryboardAdapterInjector {
  private ContentStoryboardAdapterInjector() {
  }

  @InjectedFieldSignature("com.ai.chat.creation.fragment.ContentStoryboardFragment.mContentStoryboardAdapter")
  public static void injectAdapter(ContentStoryboardFragment instance, ContentStoryboardAdapter mContentStoryboardAdapter) {
    // Overwrites any adapter already set, and a null argument is stored as it is.
    instance.mContentStoryboardAdapter = mContentStoryboardAdapter;
  }
}
