/*
 * Builds the singleton component lazily and injects the app's members into itself once, at the
 * start of onCreate, before any subclass code in onCreate runs.
 */
package com.elvivan.centerservice;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the Hilt application: holds the one singleton component, built through
 * DaggerHiltComponents the first time something asks for it.
 */
public abstract class Hilt_app extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so that a second call does not inject again.
   */
  private boolean injected = false;

  /**
   * ApplicationComponentManager calls this supplier only on its first generatedComponent() request
   * and keeps the result, so one component serves the whole process.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerHiltComponents.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_app.this))
              .build2();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when app.onCreate
    // continues after its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((app_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<app>unsafeCast(this));
    }
  }
}
