/*
 * Declares, for the fragment component, the method that injects an AiCreationListFragment's
 * members. Hilt_AiCreationListFragment.inject casts its component to this type to call it.
 */
package com.ai.chat.creation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AiCreationListFragment.class)
@InstallIn(FragmentComponent.class)
public interface AiCreationListFragment_GeneratedInjector {
  void injectAiCreationListFragmentComponent(AiCreationListFragment aiCreationListFragment);
}
