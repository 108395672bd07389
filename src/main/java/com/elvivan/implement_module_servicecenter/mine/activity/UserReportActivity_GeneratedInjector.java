/*
 * Hilt entry point in the activity component; Hilt_UserReportActivity casts its component to this
 * interface and calls its one method to fill UserReportActivity's injected members.
 */
package com.elvivan.implement_module_servicecenter.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = UserReportActivity.class)
@InstallIn(ActivityComponent.class)
public interface UserReportActivity_GeneratedInjector {
  void injectUserReportActivityComponent(UserReportActivity userReportActivity);
}
