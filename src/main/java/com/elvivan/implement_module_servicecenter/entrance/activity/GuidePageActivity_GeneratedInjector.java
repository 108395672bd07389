/*
 * Entry point in the activity component through which Hilt_GuidePageActivity.inject, after casting
 * the component to this interface, injects GuidePageActivity's members.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = GuidePageActivity.class)
@InstallIn(ActivityComponent.class)
public interface GuidePageActivity_GeneratedInjector {
  void injectGuidePageActivityComponent(GuidePageActivity guidePageActivity);
}
