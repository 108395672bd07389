/*
 * Declares, for the fragment component, the method through which an AiCreationFragment receives
 * its members. Hilt_AiCreationFragment.inject casts the component to this type and calls it.
 */
package com.ai.chat.creation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiCreationFragment.class)
@InstallIn(FragmentComponent.class)
public interface AiCreationFragment_GeneratedInjector {
  void injectAiCreationFragmentComponent(AiCreationFragment aiCreationFragment);
}
