/*
 * Declares, for the fragment component, the method that fills in a ChoiceParamFragment's members.
 * Hilt_ChoiceParamFragment.inject casts its component to this interface and calls it.
 */
package com.ai.chat.creation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ChoiceParamFragment.class)
@InstallIn(FragmentComponent.class)
public interface ChoiceParamFragment_GeneratedInjector {
  void injectChoiceParamFragmentComponent(ChoiceParamFragment choiceParamFragment);
}
