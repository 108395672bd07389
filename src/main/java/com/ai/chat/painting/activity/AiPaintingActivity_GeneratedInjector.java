/*
 * Entry point installed in the activity component; Hilt_AiPaintingActivity casts its component to
 * this interface to inject an AiPaintingActivity's fields.
 */
package com.ai.chat.painting.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiPaintingActivity.class)
@InstallIn(ActivityComponent.class)
public interface AiPaintingActivity_GeneratedInjector {
  void injectAiPaintingActivityComponent(AiPaintingActivity aiPaintingActivity);
}
