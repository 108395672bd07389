/*
 * Entry point installed in the fragment component; its single method injects a GuidePageFragment's
 * members once the component is cast to this interface.
 */
package com.elvivan.implement_module_servicecenter.entrance.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = GuidePageFragment.class)
@InstallIn(FragmentComponent.class)
public interface GuidePageFragment_GeneratedInjector {
  void injectGuidePageFragment(GuidePageFragment guidePageFragment);
}
