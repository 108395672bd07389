/*
 * Entry point that SingletonC implements; Hilt_app casts its singleton component to it and calls
 * inject once.
 */
package com.elvivan.centerservice;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = app.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface app_GeneratedInjector {
  void inject(app app);
}
