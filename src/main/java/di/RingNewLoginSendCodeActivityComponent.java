/*
 * Gives the code-sending step of the ring login to the activity-scoped Hilt component, which fills
 * its injected fields.
 */
package di;

import com.elvivan.lib_login.activity.RingNewLoginSendCodeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RingNewLoginSendCodeActivity.class)
@InstallIn(ActivityComponent.class)
public interface RingNewLoginSendCodeActivityComponent {
  /**
   * Each call fills the given activity's fields.
   */
  void injectRingNewLoginSendCodeActivityComponent(RingNewLoginSendCodeActivity ringNewLoginSendCodeActivity);
}
