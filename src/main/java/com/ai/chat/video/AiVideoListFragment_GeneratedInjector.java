/*
 * Hilt entry point installed in the fragment component; its one method performs member injection
 * of an AiVideoListFragment and is called from Hilt_AiVideoListFragment.inject().
 */
package com.ai.chat.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiVideoListFragment.class)
@InstallIn(FragmentComponent.class)
public interface AiVideoListFragment_GeneratedInjector {
  void injectAiVideoListFragmentComponent(AiVideoListFragment aiVideoListFragment);
}
