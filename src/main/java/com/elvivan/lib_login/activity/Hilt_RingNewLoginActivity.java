/*
 * Connects RingNewLoginActivity to Hilt. A listener added in the constructor calls inject() when
 * the context becomes available. inject() resolves the activity component through a lazily created
 * ActivityComponentManager, casts it to RingNewLoginActivityComponent and injects this activity.
 * The VB, V and P parameters are forwarded unchanged to BaseMvpActivity, and the default
 * view-model factory is wrapped for Hilt.
 */
package com.elvivan.lib_login.activity;

import di.RingNewLoginActivityComponent;

import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseMvpActivity;

public abstract class Hilt_RingNewLoginActivity<VB extends ViewBinding, V extends BaseListener, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  /**
   * Private monitor for the lazy creation of componentManager, so the lock is not shared with
   * unrelated synchronization on the activity itself.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_RingNewLoginActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Injection cannot run in the constructor because the activity has no context yet. Waiting for
   * this callback places it inside onCreate.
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
    // Every call goes through componentManager(), so the manager is created on first use and then
    // reused.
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
      injected = true;
      ((RingNewLoginActivityComponent) generatedComponent()).injectRingNewLoginActivityComponent(UnsafeCasts.<RingNewLoginActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // A null check outside the lock skips synchronization once the manager exists. The recheck
    // inside the lock covers a race between two first callers.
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
