/*
 * Entry point installed in the fragment component, through which that component can inject the
 * fields of an AiVideoFragment.
 */
package com.ai.chat.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiVideoFragment.class)
@InstallIn(FragmentComponent.class)
public interface AiVideoFragment_GeneratedInjector {
  void injectAiVideoFragmentComponent(AiVideoFragment aiVideoFragment);
}
