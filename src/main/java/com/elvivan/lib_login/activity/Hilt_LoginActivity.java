/*
 * Connects LoginActivity to Hilt injection. The constructor registers a listener, and when the
 * activity gets its context that listener calls inject() once. inject() takes the activity
 * component from an ActivityComponentManager that is built on first use, casts it to
 * LoginActivityComponent and injects into this LoginActivity. The view-model factory is also
 * wrapped so that Hilt view models resolve.
 */
package com.elvivan.lib_login.activity;

import di.LoginActivityComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_LoginActivity<VB extends ViewBinding> extends BaseLoginActivity<VB> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the double-checked locking in componentManager() never hands out a half-built
   * manager to another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_LoginActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Registered from the constructor because no context exists yet; the listener fires during
   * onCreate, so fields are injected before any subclass code that runs after super.onCreate.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wrap the default factory so that Hilt view models can be created.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        /* delegate */ super.getDefaultViewModelProviderFactory()
    );
  }

  public void inject() {
    if (!injected) {
      // Set before the component call, so a repeated context callback does nothing.
      injected = true;
      ((LoginActivityComponent) generatedComponent()).injectLoginActivityComponent(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked first check keeps later calls lock-free. The second check inside the lock stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
