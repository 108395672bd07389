/*
 * Declares the one method Hilt's activity component uses to fill a RingSubscribeActivity's
 * members; Hilt_RingSubscribeActivity.inject calls it after casting the component.
 */
package com.elvivan.module.ringring.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RingSubscribeActivity.class)
@InstallIn(ActivityComponent.class)
public interface RingSubscribeActivity_GeneratedInjector {
  void injectRingSubscribeActivity(RingSubscribeActivity ringSubscribeActivity);
}
