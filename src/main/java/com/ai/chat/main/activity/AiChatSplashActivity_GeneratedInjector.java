/*
 * Entry point through which the activity component injects an AiChatSplashActivity;
 * Hilt_AiChatSplashActivity casts its component to this interface to reach the method.
 */
package com.ai.chat.main.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiChatSplashActivity.class)
@InstallIn(ActivityComponent.class)
public interface AiChatSplashActivity_GeneratedInjector {
  void injectAiChatSplashActivityComponent(AiChatSplashActivity aiChatSplashActivity);
}
