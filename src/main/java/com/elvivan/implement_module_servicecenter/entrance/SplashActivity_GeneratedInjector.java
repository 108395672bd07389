/*
 * Entry point installed in the activity component; Hilt_SplashActivity.inject casts the component
 * to this type and calls its one method to inject SplashActivity.
 */
package com.elvivan.implement_module_servicecenter.entrance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SplashActivity.class)
@InstallIn(ActivityComponent.class)
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivityComponent(SplashActivity splashActivity);
}
