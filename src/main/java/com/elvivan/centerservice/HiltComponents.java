/*
 * Declares the Hilt component classes and links them into a chain. The singleton component hands
 * out the activity-retained and service builders. The retained component hands out the activity
 * builder, the activity component hands out the fragment and view builders, and the fragment
 * component hands out the view-with-fragment builder. Each parent exposes a child builder twice:
 * as an abstract getXxxBuilder() that DaggerHiltComponents fills in, and as a final entry-point
 * method that only forwards to it. The injector interfaces each component implements decide which
 * app, activity and fragment classes it can inject, and Hilt_app and
 * Hilt_CustomUserCommentActivity cast their component to such an interface before injecting.
 */
package com.elvivan.centerservice;

import app.comment.inject.CommentActivityInjector;
import app.creation.launch.AiCreationTemplateCallback;
import app.creation.launch.MyOneKeyVideoPlayCallback;
import app.creation.launch.OneKeyVideoCallback;
import app.creation.launch.OneKeyVideoCustomCallback;
import app.creation.launch.OneKeyVideoProCallback;
import app.reloading.di.ReloadingSpecialDetailsInjector;
import app.reloading.di.ReloadingSpecialListInjector;
import app.servicecenter.tasks.ListFragmentInjector;
import app.servicecenter.tasks.TabFragment1Injector;
import app.servicecenter.tasks.TabFragment2Injector;
import app.servicecenter.tasks.TabSubFragmentInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types of the app's Hilt graph (what Hilt generates as app_HiltComponents), written
 * by hand because no annotation processor runs. DaggerHiltComponents implements them. The
 * getXxxBuilder() methods it implements are the builders Hilt's component managers ask for under
 * their entry-point names; each component forwards one to the other.
 */
public final class HiltComponents {
  /**
   * Private so the class serves only as a namespace for the nested component types and is never
   * instantiated.
   */
  private HiltComponents() {
  }

  /**
   * Root of the graph and the component Hilt_app holds. It implements app_GeneratedInjector so
   * that Hilt_app's cast before inject(app) succeeds, and it implements the builder entry points
   * so that Hilt's retained-component and service managers can cast it and ask for child builders.
   */
  public abstract static class SingletonC implements SingletonComponent, GeneratedComponent,
      app_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Filled in by DaggerHiltComponents; every retained component that the activity managers
     * create starts from the builder returned here.
     */
    public abstract ActivityRetainedComponentBuilder getActivityRetainedComponentBuilder();

    /**
     * Filled in by DaggerHiltComponents and reached only through serviceComponentBuilder() below.
     */
    public abstract ServiceComponentBuilder getServiceComponentBuilder();

    /**
     * Final, so a subclass can change the builder only by implementing the abstract getter, and
     * the entry point and the getter cannot drift apart.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return getActivityRetainedComponentBuilder();
    }

    /**
     * Same forwarding as retainedComponentBuilder(), here for the service component manager's
     * entry point.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
      return getServiceComponentBuilder();
    }
  }

  /**
   * Middle link between the singleton and each activity component; it implements the activity
   * builder entry point, which the activity component manager reaches by casting this component.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Names the builder type of this component and adds nothing to
     * ActivityRetainedComponentBuilder.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
    }

    /**
     * Filled in by DaggerHiltComponents; each activity component is built from it.
     */
    public abstract ActivityComponentBuilder getActivityComponentBuilder();

    /**
     * Final forwarder, as in SingletonC, so the entry point always returns what the abstract
     * getter builds.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      return getActivityComponentBuilder();
    }
  }

  /**
   * Per-activity component, where each injector interface in the list lets one activity type be
   * injected. If an activity's Hilt base casts the component to an injector that is not listed
   * here, injection fails with a ClassCastException; CustomUserCommentActivity would fail this way
   * without CommentActivityInjector. It also carries the view-model factory entry points and the
   * fragment and view builder entry points.
   */
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      CommentActivityInjector,
      AiCreationTemplateCallback,
      MyOneKeyVideoPlayCallback,
      OneKeyVideoCallback,
      OneKeyVideoCustomCallback,
      OneKeyVideoProCallback,
      ReloadingSpecialDetailsInjector,
      ReloadingSpecialListInjector,
      com.ai.chat.main.activity.AiChatSplashActivity_GeneratedInjector,
      com.ai.chat.main.activity.MainActivity_GeneratedInjector,
      com.ai.chat.mine.activity.AiChatVipCenterActivity_GeneratedInjector,
      com.ai.chat.mine.activity.OneKeyVideoManageActivity_GeneratedInjector,
      com.ai.chat.painting.activity.AiPaintingActivity_GeneratedInjector,
      com.ai.chat.painting.activity.AiPaintingPreviewActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.entrance.SplashActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.entrance.activity.GuidePageActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.mine.activity.ContactServiceActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.mine.activity.FilingInfoActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.mine.activity.SetUpActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.mine.activity.SubscribeManagerActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.mine.activity.UserReportActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.preview.activity.PreviewActivity_GeneratedInjector,
      com.elvivan.lib_vip.activity.CSVipH5Activity_GeneratedInjector,
      com.elvivan.lib_vip.activity.ExperienceVipActivity_GeneratedInjector,
      com.elvivan.lib_vip.activity.SplashVipCenterActivity_GeneratedInjector,
      com.elvivan.lib_vip.activity.VIPCenterActivity_GeneratedInjector,
      com.elvivan.module.auth.activity.SetCallShowPayActivity_GeneratedInjector,
      com.elvivan.module.auth.activity.SetCallShowVIPRemindActivity_GeneratedInjector,
      com.elvivan.module.auth.activity.SetWallPagerPayActivity_GeneratedInjector,
      com.elvivan.module.auth.activity.SetWallPagerVIPRemindActivity_GeneratedInjector,
      com.elvivan.module.ringring.activity.MusicRingActivity_GeneratedInjector,
      com.elvivan.module.ringring.activity.RingBusinessActivity_GeneratedInjector,
      com.elvivan.module.ringring.activity.RingSubscribeActivity_GeneratedInjector,
      di.LoginActivityComponent,
      di.RingLoginActivityComponent,
      di.RingNewLoginActivityComponent,
      di.RingNewLoginSendCodeActivityComponent,
      di.YQBLoginActivityComponent {
    // Builder type of the activity component, adding nothing beyond ActivityComponentBuilder.
    public interface Builder extends ActivityComponentBuilder {
    }

    // Filled in by DaggerHiltComponents; fragments of this activity get their components from it.
    public abstract FragmentComponentBuilder getFragmentComponentBuilder();

    // Filled in by DaggerHiltComponents; views attached directly to the activity get their
    // components from it.
    public abstract ViewComponentBuilder getViewComponentBuilder();

    // Forwards so that the fragment component manager's cast-and-call reaches the abstract getter.
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      return getFragmentComponentBuilder();
    }

    // Same forwarding, here for the view component manager.
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
      return getViewComponentBuilder();
    }
  }

  /**
   * Per-fragment component whose injector interfaces list the fragment types it can inject, with
   * the same ClassCastException rule as ActivityC. The view-with-fragment entry point lets views
   * inside a fragment get a child component.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      ListFragmentInjector,
      TabFragment1Injector,
      TabFragment2Injector,
      TabSubFragmentInjector,
      com.ai.chat.creation.fragment.AiCreationFragment_GeneratedInjector,
      com.ai.chat.creation.fragment.AiCreationListFragment_GeneratedInjector,
      com.ai.chat.creation.fragment.ChoiceParamFragment_GeneratedInjector,
      com.ai.chat.creation.fragment.ContentStoryboardFragment_GeneratedInjector,
      com.ai.chat.dialogue.AiDialogueFragment_GeneratedInjector,
      com.ai.chat.mine.MineFragment_GeneratedInjector,
      com.ai.chat.painting.AiPaintingModelFragment_GeneratedInjector,
      com.ai.chat.video.AiVideoFragment_GeneratedInjector,
      com.ai.chat.video.AiVideoListFragment_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.entrance.fragment.GuidePageFragment_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.home.HomeFragment_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.preview.fragment.PreviewADFragment_GeneratedInjector {
    /**
     * Builder type of the fragment component, adding nothing beyond FragmentComponentBuilder.
     */
    public interface Builder extends FragmentComponentBuilder {
    }

    /**
     * Filled in by DaggerHiltComponents for views whose context is this fragment.
     */
    public abstract ViewWithFragmentComponentBuilder getViewWithFragmentComponentBuilder();

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return getViewWithFragmentComponentBuilder();
    }
  }

  /**
   * Leaf component with no injectors and no child builders; only its Builder type is declared, so
   * that the builder can be typed.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf component under FragmentC, just as ViewC sits under ActivityC.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements the entry point that HiltViewModelFactory casts this component to when it creates a
   * view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Leaf under SingletonC, built through serviceComponentBuilder(); it lists no service injectors.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
