/*
 * An entry point installed in the activity component with one method; Hilt_CSVipH5Activity casts
 * its component to this type and calls it to fill the activity's injected members.
 */
package com.elvivan.lib_vip.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = CSVipH5Activity.class)
@InstallIn(ActivityComponent.class)
public interface CSVipH5Activity_GeneratedInjector {
  void injectCSVipH5ActivityComponent(CSVipH5Activity cSVipH5Activity);
}
