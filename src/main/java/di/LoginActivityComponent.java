/*
 * Hands the login activity to the activity-scoped Hilt component so that its injected fields get
 * filled.
 */
package di;

import com.elvivan.lib_login.activity.LoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * InstallIn ties this entry point to ActivityComponent, whose bindings are the ones used.
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = LoginActivity.class)
@InstallIn(ActivityComponent.class)
public interface LoginActivityComponent {
  void injectLoginActivityComponent(LoginActivity loginActivity);
}
