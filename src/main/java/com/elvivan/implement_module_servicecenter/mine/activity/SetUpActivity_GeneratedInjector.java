/*
 * Hilt entry point in the activity component; Hilt_SetUpActivity casts its component to this
 * interface and calls its one method to inject SetUpActivity.
 */
package com.elvivan.implement_module_servicecenter.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SetUpActivity.class)
@InstallIn(ActivityComponent.class)
public interface SetUpActivity_GeneratedInjector {
  void injectSetUpActivityComponent(SetUpActivity setUpActivity);
}
