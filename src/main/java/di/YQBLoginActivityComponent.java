/*
 * Gives YQBLoginActivity to the activity-scoped Hilt component so that its injected fields are
 * filled.
 */
package di;

import com.elvivan.lib_login.activity.YQBLoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = YQBLoginActivity.class)
@InstallIn(ActivityComponent.class)
public interface YQBLoginActivityComponent {
  /**
   * The argument is the instance whose members are set.
   */
  void injectYQBLoginActivityComponent(YQBLoginActivity yQBLoginActivity);
}
