/*
 * Entry point the activity component implements, so Hilt_MainActivity can cast its component to it
 * and inject a MainActivity's fields.
 */
package com.ai.chat.main.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MainActivity.class)
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  void injectMainActivityComponent(MainActivity mainActivity);
}
