/*
 * Hilt entry point installed in the fragment component: casting that component to this interface
 * and calling its one method injects a HomeFragment's members.
 */
package com.elvivan.implement_module_servicecenter.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = HomeFragment.class)
@InstallIn(FragmentComponent.class)
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragmentComponent(HomeFragment homeFragment);
}
