/*
 * A Hilt entry point in the activity component. Its one method injects dependencies into a given
 * SetCallShowPayActivity, and OriginatingElement ties it to that class.
 */
package com.elvivan.module.auth.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SetCallShowPayActivity.class)
@InstallIn(ActivityComponent.class)
public interface SetCallShowPayActivity_GeneratedInjector {
  void injectSetCallShowPayActivity(SetCallShowPayActivity setCallShowPayActivity);
}
