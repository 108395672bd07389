/*
 * Entry point installed in the activity component, so that component implements it;
 * Hilt_AiChatVipCenterActivity casts to it to inject an AiChatVipCenterActivity's fields.
 */
package com.ai.chat.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiChatVipCenterActivity.class)
@InstallIn(ActivityComponent.class)
public interface AiChatVipCenterActivity_GeneratedInjector {
  void injectAiChatVipCenterActivityComponent(AiChatVipCenterActivity aiChatVipCenterActivity);
}
