/*
 * Entry point the fragment component implements; Hilt_MineFragment casts its component to this
 * type to inject a MineFragment's fields.
 */
package com.ai.chat.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MineFragment.class)
@InstallIn(FragmentComponent.class)
public interface MineFragment_GeneratedInjector {
  void injectMineFragmentComponent(MineFragment mineFragment);
}
