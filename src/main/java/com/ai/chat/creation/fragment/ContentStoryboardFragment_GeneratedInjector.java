/*
 * Declares, for the fragment component, the method that injects a ContentStoryboardFragment's
 * members. Hilt_ContentStoryboardFragment.inject reaches it by casting the fragment's component to
 * this interface.
 */
package com.ai.chat.creation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ContentStoryboardFragment.class)
@InstallIn(FragmentComponent.class)
public interface ContentStoryboardFragment_GeneratedInjector {
  void injectContentStoryboardFragmentComponent(ContentStoryboardFragment contentStoryboardFragment);
}
