/*
 * Base for SplashActivity that runs member injection once through the Hilt activity component,
 * then gives mPresenter a HomePresenter if injection left it null. The constructor registers a
 * listener so that inject runs when the activity first has a Context. The component manager is
 * created lazily under a lock and shared by generatedComponent and inject. The default ViewModel
 * factory is routed through Hilt as well.
 */
package com.elvivan.implement_module_servicecenter.entrance;

import app.home.HomePresenter;
import com.elvivan.module.basepage.activity.BaseSplashMvpActivity;
import me.charity.core.base.mvp.BaseListener;
import me.charity.core.base.mvp.BasePresenter;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SplashActivity: injects the activity's members once, through the activity component, as soon
 * as the activity has a Context. The component gives the screen its SplashPresenter; the base's main
 * HomePresenter, which the component does not name, is made here.
 */
public abstract class Hilt_SplashActivity<VB extends ViewBinding, V extends BaseListener, P extends BasePresenter<V>> extends BaseSplashMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  /**
   * volatile so a thread that sees it non-null also sees the fully built manager; written only
   * inside componentManager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the component injects this activity at most once, even if inject is called
   * again.
   */
  private boolean injected = false;

  public Hilt_SplashActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the unlocked test skips the lock once the manager exists, and the second
    // test under the lock keeps two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivityComponent(UnsafeCasts.<SplashActivity>unsafeCast(this));
      if (mPresenter == null) {
        mPresenter = new HomePresenter();
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
