/*
 * An entry point installed in the activity component with one method; Hilt_ExperienceVipActivity
 * casts its component to this type and calls it to fill the activity's injected members.
 */
package com.elvivan.lib_vip.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ExperienceVipActivity.class)
@InstallIn(ActivityComponent.class)
public interface ExperienceVipActivity_GeneratedInjector {
  void injectExperienceVipActivityComponent(ExperienceVipActivity experienceVipActivity);
}
