/*
 * A Hilt entry point installed in the activity component. Its single method injects dependencies
 * into a given SetCallShowVIPRemindActivity, and OriginatingElement ties it to that class.
 */
package com.elvivan.module.auth.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SetCallShowVIPRemindActivity.class)
@InstallIn(ActivityComponent.class)
public interface SetCallShowVIPRemindActivity_GeneratedInjector {
  void injectSetCallShowVIPRemindActivity(SetCallShowVIPRemindActivity setCallShowVIPRemindActivity);
}
