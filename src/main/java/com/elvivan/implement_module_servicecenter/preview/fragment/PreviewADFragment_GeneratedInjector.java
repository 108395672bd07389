/*
 * Hilt entry point installed in the fragment component: casting that component to this interface
 * and calling its one method injects a PreviewADFragment.
 */
package com.elvivan.implement_module_servicecenter.preview.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = PreviewADFragment.class)
@InstallIn(FragmentComponent.class)
public interface PreviewADFragment_GeneratedInjector {
  void injectPreviewADFragment(PreviewADFragment previewADFragment);
}
