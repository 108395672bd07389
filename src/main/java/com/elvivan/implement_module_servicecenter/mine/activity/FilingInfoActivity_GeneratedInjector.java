/*
 * Hilt entry point in the activity component; Hilt_FilingInfoActivity casts its component to this
 * interface and calls its one method to fill FilingInfoActivity's injected members.
 */
package com.elvivan.implement_module_servicecenter.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = FilingInfoActivity.class)
@InstallIn(ActivityComponent.class)
public interface FilingInfoActivity_GeneratedInjector {
  void injectFilingInfoActivityComponent(FilingInfoActivity filingInfoActivity);
}
