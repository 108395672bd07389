/*
 * Entry point installed in the activity component, which implements it;
 * Hilt_AiPaintingPreviewActivity casts to it to inject an AiPaintingPreviewActivity's fields.
 */
package com.ai.chat.painting.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiPaintingPreviewActivity.class)
@InstallIn(ActivityComponent.class)
public interface AiPaintingPreviewActivity_GeneratedInjector {
  void injectAiPaintingPreviewActivityComponent(AiPaintingPreviewActivity aiPaintingPreviewActivity);
}
