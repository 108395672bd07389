/*
 * Declares the one method Hilt's activity component uses to fill a RingBusinessActivity's members;
 * Hilt_RingBusinessActivity.inject reaches it by casting the component.
 */
package com.elvivan.module.ringring.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RingBusinessActivity.class)
@InstallIn(ActivityComponent.class)
public interface RingBusinessActivity_GeneratedInjector {
  void injectRingBusinessActivity(RingBusinessActivity ringBusinessActivity);
}
