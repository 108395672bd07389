/*
 * A Hilt entry point in the activity component. Its single method injects dependencies into a
 * given SetWallPagerPayActivity, and OriginatingElement ties it to that class.
 */
package com.elvivan.module.auth.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SetWallPagerPayActivity.class)
@InstallIn(ActivityComponent.class)
public interface SetWallPagerPayActivity_GeneratedInjector {
  void injectSetWallPagerPayActivity(SetWallPagerPayActivity setWallPagerPayActivity);
}
