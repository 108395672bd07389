/*
 * Entry point installed in the activity component, which therefore implements it;
 * Hilt_OneKeyVideoManageActivity casts to it to inject a OneKeyVideoManageActivity's fields.
 */
package com.ai.chat.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = OneKeyVideoManageActivity.class)
@InstallIn(ActivityComponent.class)
public interface OneKeyVideoManageActivity_GeneratedInjector {
  void injectOneKeyVideoManageActivityComponent(OneKeyVideoManageActivity oneKeyVideoManageActivity);
}
