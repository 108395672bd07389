/*
 * Gives the ring login-by-number activity to the activity-scoped Hilt component so that its
 * injected fields are set.
 */
package di;

import com.elvivan.lib_login.activity.RingNewLoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RingNewLoginActivity.class)
@InstallIn(ActivityComponent.class)
public interface RingNewLoginActivityComponent {
  /**
   * The component implements this method by filling the argument's injected members.
   */
  void injectRingNewLoginActivityComponent(RingNewLoginActivity ringNewLoginActivity);
}
