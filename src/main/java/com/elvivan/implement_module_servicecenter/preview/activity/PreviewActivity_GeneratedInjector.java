/*
 * Hilt entry point in the activity component; Hilt_PreviewActivity casts its component to this
 * interface and calls its one method to inject PreviewActivity.
 */
package com.elvivan.implement_module_servicecenter.preview.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = PreviewActivity.class)
@InstallIn(ActivityComponent.class)
public interface PreviewActivity_GeneratedInjector {
  void injectPreviewActivityComponent(PreviewActivity previewActivity);
}
