/*
 * Puts the bottom navigation adapter into the main activity by a direct field write, which needs
 * that field to be reachable from this class.
 */
package mainactivity;

import com.ai.chat.main.activity.MainActivity;
import com.ai.chat.main.adapter.MainBottomNavigationAdapter;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger members-injection helper for MainActivity: writes the injected member into the MainActivity.
 */
public final class MainBottomNavigationAdapterInjector {
  private MainBottomNavigationAdapterInjector() {
  }

  /**
   * The annotation's string must name that exact field.
   */
  @InjectedFieldSignature("com.ai.chat.main.activity.MainActivity.mMainBottomNavigationAdapter")
  public static void injectAdapter(MainActivity instance, MainBottomNavigationAdapter mMainBottomNavigationAdapter) {
    instance.mMainBottomNavigationAdapter = mMainBottomNavigationAdapter;
  }
}
