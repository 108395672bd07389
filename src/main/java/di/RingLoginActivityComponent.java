/*
 * Hands the ring login activity to the activity-scoped Hilt component, which fills that activity's
 * injected fields.
 */
package di;

import com.elvivan.lib_login.activity.RingLoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent, so activity-scoped bindings are available.
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RingLoginActivity.class)
@InstallIn(ActivityComponent.class)
public interface RingLoginActivityComponent {
  void injectRingLoginActivityComponent(RingLoginActivity ringLoginActivity);
}
