/*
 * Builds a tree of dependency-injection components for the app's activities, fragments, views,
 * view models and services, and gives each supported screen its presenters and adapters.
 * SingletonCImpl is the root. It creates ActivityRetainedCImpl and ServiceCImpl through their
 * builders; an ActivityRetainedCImpl creates ActivityCImpl, which creates fragment, view and
 * view-model components, and FragmentCImpl creates view-with-fragment components. Every child
 * keeps references to all of its ancestors. Each builder gets its parents in its constructor and
 * needs its one required argument set before build(). The only cached state is the retained
 * lifecycle provider held by ActivityRetainedCImpl.
 */
package com.elvivan.centerservice;

import app.home.HomePresenter;
import app.home.SubscribePresenter;

import app.video.task.VipCenterVideoPresenter;
import app.video.task.VideoTaskPresenter;
import app.video.task.VideoDownloadPresenter;

import presenter.CommentPresenter;

import app.chat.onekeyvideo.ContentReviewPresenter;
import app.chat.onekeyvideo.MaterialListPresenter;
import app.chat.onekeyvideo.MaterialPagePresenter;
import app.chat.onekeyvideo.OneKeyVideoPresenter;
import viewmodel.OneKeyVideoProViewModel;
import app.chat.onekeyvideo.SceneTabPresenter;
import app.chat.onekeyvideo.TemplateChatPresenter;

import creationfragment.AiCreationListAdapterInjector;
import creationfragment.ChoiceParamAdapterInjector;
import creationfragment.ContentStoryboardAdapterInjector;

import com.elvivan.module.common.room.data.ElviVanRoomModule;

import ai.chat.dialogue.AiDialoguePresenter;

import dialoguebase.DialogueFragmentPresenterInjector;

import dialoguefragment.AiDialogueAdapterInjector;

import entrance.GuideIndicatorAdapterInjector;

import app.servicecenter.home.ServiceCenterHomePresenter;

import homefragment.HomeFunctionAdapterInjector;

import app.login.LoginPresenter;

import mainactivity.MainBottomNavigationAdapterInjector;

import app.servicecenter.material.CollectionMaterialPagePresenter;
import app.servicecenter.material.SceneCategoryDataPresenter;
import app.servicecenter.material.SceneCategoryListPresenter;
import app.servicecenter.material.SceneMaterialPagePresenter;

import viewmodel.FilingInfoViewModel;
import presenter.SetUpPresenter;
import presenter.UserReportPresenter;

import mineactivity.FilingInfoAdapterInjector;

import mineui.AiChatVipPackageAdapterInjector;
import mineui.OneKeyVideoManageAdapterInjector;

import mvpactivity.ActivityPresenterInjector;
import mvpactivity.CollectionPresenterInjector;

import mvpfragment.FragmentPresenterInjector;
import mvpfragment.ListFragmentPresenterInjector;

import app.ai.painting.AiPaintingPresenter;
import app.ai.painting.PaintingModelPresenter;
import app.ai.painting.SuperResolutionPresenter;

import paintingactivity.AiPaintingAdapterInjector;

import paintingfragment.AiPaintingModelAdapterInjector;

import preview.PreviewPresenter;

import presenter.RingNewLoginPresenter;

import app.splash.SplashPresenter;

import app.reloading.di.ReloadingSpecialDetailsActivity_MembersInjector;
import app.reloading.di.ReloadingSpecialListActivity_MembersInjector;

import app.servicecenter.tasks.ListFragmentMembersInjector;
import app.servicecenter.tasks.TabSubFragmentMembersInjector;

import app.creation.TabListPresenter;
import app.creation.MaterialPagePresenter_Factory;

import videofragment.AiVideoAdapterInjector;

import app.vip.presenter.SubscribeRulePresenter;
import app.vip.presenter.UserInfoPresenter;
import app.vip.presenter.VipCenterPresenter;
import app.vip.presenter.VipGoodsPresenter;

import vipactivity.VipInjector;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.ai.chat.creation.activity.AiCreationTemplateActivity;
import com.ai.chat.creation.activity.MyOneKeyVideoPlayActivity;
import com.ai.chat.creation.activity.OneKeyVideoActivity;
import com.ai.chat.creation.activity.OneKeyVideoCustomActivity;
import com.ai.chat.creation.activity.OneKeyVideoProActivity;
import com.ai.chat.creation.adapter.AiCreationAdapter;
import com.ai.chat.creation.adapter.ContentStoryboardAdapter;
import com.ai.chat.creation.fragment.AiCreationFragment;
import com.ai.chat.creation.fragment.AiCreationListFragment;
import com.ai.chat.creation.fragment.ChoiceParamFragment;
import com.ai.chat.creation.fragment.ContentStoryboardFragment;
import com.ai.chat.dialogue.AiDialogueFragment;
import com.ai.chat.dialogue.adapter.AiDialogueMessageAdapter;
import com.ai.chat.main.activity.AiChatSplashActivity;
import com.ai.chat.main.activity.MainActivity;
import com.ai.chat.main.adapter.MainBottomNavigationAdapter;
import com.ai.chat.mine.MineFragment;
import com.ai.chat.mine.activity.AiChatVipCenterActivity;
import com.ai.chat.mine.activity.OneKeyVideoManageActivity;
import com.ai.chat.mine.adapter.AIChatVipPackageAdapter;
import com.ai.chat.mine.adapter.OneKeyVideoManageAdapter;
import com.ai.chat.painting.AiPaintingModelFragment;
import com.ai.chat.painting.activity.AiPaintingActivity;
import com.ai.chat.painting.activity.AiPaintingPreviewActivity;
import com.ai.chat.painting.adapter.AiPaintingAdapter;
import com.ai.chat.painting.adapter.AiPaintingModelAdapter;
import com.ai.chat.popup.adapter.OneKeyVideoBGMAdapter;
import com.ai.chat.popup.adapter.OneKeyVideoDubbingAdapter;
import com.ai.chat.popup.adapter.OneKeyVideoFrameAdapter;
import com.ai.chat.popup.adapter.OneKeyVideoPaintingModelAdapter;
import com.ai.chat.video.AiVideoFragment;
import com.ai.chat.video.AiVideoListFragment;
import com.ai.chat.video.adapter.AiVideoAdapter;
import com.elvivan.implement_module_servicecenter.comment.activity.CustomUserCommentActivity;
import com.elvivan.implement_module_servicecenter.entrance.SplashActivity;
import com.elvivan.implement_module_servicecenter.entrance.activity.GuidePageActivity;
import com.elvivan.implement_module_servicecenter.entrance.adapter.GuideIndicatorAdapter;
import com.elvivan.implement_module_servicecenter.entrance.fragment.GuidePageFragment;
import com.elvivan.implement_module_servicecenter.home.HomeFragment;
import com.elvivan.implement_module_servicecenter.home.adapter.HomeFunctionMultiItemAdapter;
import com.elvivan.implement_module_servicecenter.mine.activity.ContactServiceActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.FilingInfoActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.SetUpActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.SubscribeManagerActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.UserReportActivity;
import com.elvivan.implement_module_servicecenter.mine.adapter.FilingInfoAdapter;
import com.elvivan.implement_module_servicecenter.preview.activity.PreviewActivity;
import com.elvivan.implement_module_servicecenter.preview.fragment.PreviewADFragment;
import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialListActivity;
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter;
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingSpecialListAdapter;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabFragment1;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabFragment2;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment;
import com.elvivan.lib_login.activity.LoginActivity;
import com.elvivan.lib_login.activity.RingLoginActivity;
import com.elvivan.lib_login.activity.RingNewLoginActivity;
import com.elvivan.lib_login.activity.RingNewLoginSendCodeActivity;
import com.elvivan.lib_login.activity.YQBLoginActivity;
import com.elvivan.lib_vip.activity.CSVipH5Activity;
import com.elvivan.lib_vip.activity.ExperienceVipActivity;
import com.elvivan.lib_vip.activity.SplashVipCenterActivity;
import com.elvivan.lib_vip.activity.VIPCenterActivity;
import com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter;
import com.elvivan.module.auth.activity.SetCallShowPayActivity;
import com.elvivan.module.auth.activity.SetCallShowVIPRemindActivity;
import com.elvivan.module.auth.activity.SetWallPagerPayActivity;
import com.elvivan.module.auth.activity.SetWallPagerVIPRemindActivity;
import com.elvivan.module.ringring.activity.MusicRingActivity;
import com.elvivan.module.ringring.activity.RingBusinessActivity;
import com.elvivan.module.ringring.activity.RingSubscribeActivity;

import java.util.Map;
import java.util.Set;

@DaggerGenerated
public final class DaggerHiltComponents {
  /**
   * Returns a fresh Builder on each call. Its module setters only check for null, and the root
   * component itself comes from build2.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Skips the Builder's module setters and returns a brand-new root on every call. A second call
   * shares nothing with the first, so code that needs one app-wide graph must keep the first
   * result.
   */
  public static HiltComponents.SingletonC componentBuilder() {
    return (new Builder()).build2();
  }

  /**
   * Holds no fields. Nothing passed to its setters reaches the component it builds.
   */
  public static final class Builder {
    public Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module throws NullPointerException here even though the module is not kept, so
      // callers still fail fast on null.
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder roomModule(ElviVanRoomModule roomModule) {
      Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Ignores every setter call made before it. Each call yields a separate SingletonCImpl with
     * its own descendants.
     */
    public HiltComponents.SingletonC build2() {
      return new SingletonCImpl();
    }
  }

  /**
   * Collects the Activity for one activity component. The singleton and retained parents are fixed
   * by the constructor, so only activity() must be called before build().
   */
  public static final class ActivityCBuilder implements HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Dagger's checkNotNull throws NullPointerException at once on a null activity instead of
      // deferring the failure to build(). A second activity() call simply overwrites the first.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity if activity() was never called, so the
      // required order is activity(...) then build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build() makes a new ActivityCImpl. One builder can therefore produce several activity
      // components that share the same singleton and retained ancestors.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Injects activity screens. Each public entry point forwards to an inject helper named after the
   * screen, and that helper sets the screen's presenter and adapters through static injector
   * classes.
   */
  public static final class ActivityCImpl extends HiltComponents.ActivityC {
    /**
     * Self-reference kept as a field so child builders can be handed this component as their
     * activity parent in the same way as the other ancestors.
     */
    public final ActivityCImpl activityCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectLoginActivityComponent(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    @Override
    public void injectMainActivityComponent(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Despite its callback-style name, this entry point only forwards to
     * injectMyOneKeyVideoPlayActivity.
     */
    @Override
    public void onVideoPlayReady(MyOneKeyVideoPlayActivity arg0) {
      injectMyOneKeyVideoPlayActivity(arg0);
    }

    @Override
    public void injectOneKeyVideoManageActivityComponent(OneKeyVideoManageActivity arg0) {
      injectOneKeyVideoManageActivity(arg0);
    }

    @Override
    public void onOneKeyVideoReady(OneKeyVideoActivity arg0) {
      injectOneKeyVideoActivity(arg0);
    }

    @Override
    public void onCustomVideoReady(OneKeyVideoCustomActivity arg0) {
      injectOneKeyVideoCustomActivity(arg0);
    }

    @Override
    public void onVideoProReady(OneKeyVideoProActivity arg0) {
      injectOneKeyVideoProActivity(arg0);
    }

    @Override
    public void injectRingLoginActivityComponent(RingLoginActivity arg0) {
      injectRingLoginActivity(arg0);
    }

    @Override
    public void injectRingNewLoginActivityComponent(RingNewLoginActivity arg0) {
      injectRingNewLoginActivity(arg0);
    }

    @Override
    public void injectRingNewLoginSendCodeActivityComponent(RingNewLoginSendCodeActivity arg0) {
      injectRingNewLoginSendCodeActivity(arg0);
    }

    @Override
    public void injectYQBLoginActivityComponent(YQBLoginActivity arg0) {
      injectYQBLoginActivity(arg0);
    }

    @Override
    public void injectAiChatVipCenterActivityComponent(AiChatVipCenterActivity arg0) {
      injectAiChatVipCenterActivity(arg0);
    }

    @Override
    public void onTemplateReady(AiCreationTemplateActivity arg0) {
      injectAiCreationTemplateActivity(arg0);
    }

    @Override
    public void injectAiPaintingActivityComponent(AiPaintingActivity arg0) {
      injectAiPaintingActivity(arg0);
    }

    @Override
    public void injectAiPaintingPreviewActivityComponent(AiPaintingPreviewActivity arg0) {
      injectAiPaintingPreviewActivity(arg0);
    }

    @Override
    public void injectAiChatSplashActivityComponent(AiChatSplashActivity arg0) {
      injectAiChatSplashActivity(arg0);
    }

    @Override
    public void injectExperienceVipActivityComponent(ExperienceVipActivity arg0) {
      injectExperienceVipActivity(arg0);
    }

    @Override
    public void injectVIPCenterActivityComponent(VIPCenterActivity arg0) {
      injectVIPCenterActivity(arg0);
    }

    @Override
    public void injectSplashVipCenterActivityComponent(SplashVipCenterActivity arg0) {
      injectSplashVipCenterActivity(arg0);
    }

    @Override
    public void injectCSVipH5ActivityComponent(CSVipH5Activity arg0) {
      injectCSVipH5Activity(arg0);
    }

    @Override
    public void injectFilingInfoActivityComponent(FilingInfoActivity arg0) {
      injectFilingInfoActivity(arg0);
    }

    /**
     * The overloads injectMembers and inject are chosen by the argument's compile-time type.
     * Passing a CustomUserCommentActivity typed as a plain Activity would not reach this method.
     */
    @Override
    public void injectMembers(CustomUserCommentActivity arg0) {
      injectCustomUserCommentActivity(arg0);
    }

    @Override
    public void injectUserReportActivityComponent(UserReportActivity arg0) {
      injectUserReportActivity(arg0);
    }

    @Override
    public void injectSetUpActivityComponent(SetUpActivity arg0) {
      injectSetUpActivity(arg0);
    }

    /**
     * Overloaded with the next method. The parameter type decides whether the list or the details
     * screen is injected.
     */
    @Override
    public void inject(ReloadingSpecialListActivity arg0) {
      injectReloadingSpecialListActivity(arg0);
    }

    @Override
    public void inject(ReloadingSpecialDetailsActivity arg0) {
      injectReloadingSpecialDetailsActivity(arg0);
    }

    @Override
    public void injectGuidePageActivityComponent(GuidePageActivity arg0) {
      injectGuidePageActivity(arg0);
    }

    @Override
    public void injectMusicRingActivity(MusicRingActivity musicRingActivity) {
    }

    @Override
    public void injectContactServiceActivity(ContactServiceActivity contactServiceActivity) {
    }

    @Override
    public void injectSubscribeManagerActivity(
        SubscribeManagerActivity subscribeManagerActivity) {
    }

    @Override
    public void injectRingBusinessActivity(RingBusinessActivity ringBusinessActivity) {
    }

    @Override
    public void injectSplashActivityComponent(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    @Override
    public void injectPreviewActivityComponent(PreviewActivity arg0) {
      injectPreviewActivity(arg0);
    }

    @Override
    public void injectRingSubscribeActivity(RingSubscribeActivity ringSubscribeActivity) {
    }

    @Override
    public void injectSetCallShowPayActivity(SetCallShowPayActivity setCallShowPayActivity) {
    }

    @Override
    public void injectSetCallShowVIPRemindActivity(
        SetCallShowVIPRemindActivity setCallShowVIPRemindActivity) {
    }

    @Override
    public void injectSetWallPagerPayActivity(SetWallPagerPayActivity setWallPagerPayActivity) {
    }

    @Override
    public void injectSetWallPagerVIPRemindActivity(
        SetWallPagerVIPRemindActivity setWallPagerVIPRemindActivity) {
    }

    /**
     * Builds a new factory on every call. It receives an empty key set and a new
     * ViewModelCBuilder, so no view model class is registered with it from this component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Empty, matching the empty map returned by ViewModelCImpl.getHiltViewModelMap.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.of();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder, and the builder still needs a SavedStateHandle and a
      // ViewModelLifecycle before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder getFragmentComponentBuilder() {
      // Passes this activity component as the parent, so every fragment component made here sees
      // the same activity ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder getViewComponentBuilder() {
      // New builder per call, tied to this activity component as its parent.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This helper and the three other login helpers (LoginActivity, RingNewLoginSendCodeActivity,
     * RingLoginActivity) each construct their own LoginPresenter, so login screens never share
     * presenter state through this component.
     */
    @CanIgnoreReturnValue
    public final YQBLoginActivity injectYQBLoginActivity(YQBLoginActivity instance) {
      // The diamond lets Java infer LoginPresenter's type argument from the parameter type of
      // injectPresenter.
      ActivityPresenterInjector.injectPresenter(instance, new LoginPresenter<>());
      return instance;
    }

    @CanIgnoreReturnValue
    public final LoginActivity injectLoginActivity(LoginActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new LoginPresenter<>());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RingNewLoginSendCodeActivity injectRingNewLoginSendCodeActivity(
        RingNewLoginSendCodeActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new LoginPresenter<>());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiChatVipCenterActivity injectAiChatVipCenterActivity(AiChatVipCenterActivity instance) {
      // This screen gets four objects, each constructed here: a VipGoodsPresenter in the common
      // presenter slot, then two VIP-specific members through VipInjector, then the chat VIP
      // package adapter.
      ActivityPresenterInjector.injectPresenter(instance, new VipGoodsPresenter());
      // This is a separate injection point from the one above, and it receives the screen's
      // VipCenterVideoPresenter.
      VipInjector.injectVipCenterPresenter(instance, new VipCenterVideoPresenter());
      // The same two VipInjector members are filled in injectVIPCenterActivity, so both VIP
      // screens get their own MemberPackageHorizontalAdapter.
      VipInjector.injectMemberPackageAdapter(instance, new MemberPackageHorizontalAdapter());
      AiChatVipPackageAdapterInjector.injectAdapter(instance, new AIChatVipPackageAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final OneKeyVideoActivity injectOneKeyVideoActivity(OneKeyVideoActivity instance) {
      // The fully qualified presenter.OneKeyVideoPresenter is a different class from the imported
      // app.chat.onekeyvideo.OneKeyVideoPresenter used for OneKeyVideoCustomActivity. Shortening
      // this name to the simple form would switch the class this screen receives.
      ActivityPresenterInjector.injectPresenter(instance, new presenter.OneKeyVideoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final OneKeyVideoManageActivity injectOneKeyVideoManageActivity(
        OneKeyVideoManageActivity instance) {
      // The task presenter and the management adapter are independent new objects. Any link
      // between them is made by the activity, not here.
      ActivityPresenterInjector.injectPresenter(instance, new VideoTaskPresenter());
      OneKeyVideoManageAdapterInjector.injectAdapter(instance, new OneKeyVideoManageAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PreviewActivity injectPreviewActivity(PreviewActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new PreviewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RingNewLoginActivity injectRingNewLoginActivity(RingNewLoginActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new RingNewLoginPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MyOneKeyVideoPlayActivity injectMyOneKeyVideoPlayActivity(
        MyOneKeyVideoPlayActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new VideoDownloadPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiCreationTemplateActivity injectAiCreationTemplateActivity(
        AiCreationTemplateActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new TemplateChatPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final OneKeyVideoProActivity injectOneKeyVideoProActivity(OneKeyVideoProActivity instance) {
      // OneKeyVideoProViewModel is built directly with new and passed through the presenter
      // injector. It is not obtained from the view-model component, whose map is empty.
      ActivityPresenterInjector.injectPresenter(instance, new OneKeyVideoProViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    public final OneKeyVideoCustomActivity injectOneKeyVideoCustomActivity(
        OneKeyVideoCustomActivity instance) {
      // Uses the imported app.chat.onekeyvideo.OneKeyVideoPresenter, unlike
      // injectOneKeyVideoActivity above.
      ActivityPresenterInjector.injectPresenter(instance, new OneKeyVideoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RingLoginActivity injectRingLoginActivity(RingLoginActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new LoginPresenter<>());
      return instance;
    }

    @CanIgnoreReturnValue
    public final GuidePageActivity injectGuidePageActivity(GuidePageActivity instance) {
      // GuidePageActivity receives only its indicator adapter and no presenter.
      GuideIndicatorAdapterInjector.injectAdapter(instance, new GuideIndicatorAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SplashActivity injectSplashActivity(SplashActivity instance) {
      // SplashActivity gets a SplashPresenter, while AiChatSplashActivity below gets a
      // HomePresenter.
      ActivityPresenterInjector.injectPresenter(instance, new SplashPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiChatSplashActivity injectAiChatSplashActivity(AiChatSplashActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new HomePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiPaintingActivity injectAiPaintingActivity(AiPaintingActivity instance) {
      // Presenter and adapter are set by two separate injector classes. Each injection creates
      // fresh instances of both.
      ActivityPresenterInjector.injectPresenter(instance, new AiPaintingPresenter());
      AiPaintingAdapterInjector.injectAdapter(instance, new AiPaintingAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiPaintingPreviewActivity injectAiPaintingPreviewActivity(
        AiPaintingPreviewActivity instance) {
      // The preview screen is handed a SuperResolutionPresenter, not the AiPaintingPresenter used
      // by AiPaintingActivity.
      ActivityPresenterInjector.injectPresenter(instance, new SuperResolutionPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ExperienceVipActivity injectExperienceVipActivity(ExperienceVipActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new UserInfoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final VIPCenterActivity injectVIPCenterActivity(VIPCenterActivity instance) {
      // The primary presenter slot holds a VipCenterPresenter and VipInjector's presenter slot
      // holds a VipGoodsPresenter. This pairing differs from AiChatVipCenterActivity, where the
      // primary slot holds a VipGoodsPresenter.
      ActivityPresenterInjector.injectPresenter(instance, new VipCenterPresenter());
      VipInjector.injectVipCenterPresenter(instance, new VipGoodsPresenter());
      VipInjector.injectMemberPackageAdapter(instance, new MemberPackageHorizontalAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SplashVipCenterActivity injectSplashVipCenterActivity(SplashVipCenterActivity instance) {
      // SplashVipCenterActivity receives only a SubscribeRulePresenter, with no adapters.
      ActivityPresenterInjector.injectPresenter(instance, new SubscribeRulePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final CSVipH5Activity injectCSVipH5Activity(CSVipH5Activity instance) {
      // Same presenter type as the primary slot of AiChatVipCenterActivity, but a separate
      // instance.
      ActivityPresenterInjector.injectPresenter(instance, new VipGoodsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final FilingInfoActivity injectFilingInfoActivity(FilingInfoActivity instance) {
      // As with OneKeyVideoProActivity, a view model class is constructed with new and passed
      // through the presenter injector. It is not resolved from the view-model component.
      ActivityPresenterInjector.injectPresenter(instance, new FilingInfoViewModel());
      FilingInfoAdapterInjector.injectAdapter(instance, new FilingInfoAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final CustomUserCommentActivity injectCustomUserCommentActivity(
        CustomUserCommentActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new CommentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final UserReportActivity injectUserReportActivity(UserReportActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new UserReportPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SetUpActivity injectSetUpActivity(SetUpActivity instance) {
      ActivityPresenterInjector.injectPresenter(instance, new SetUpPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ReloadingSpecialListActivity injectReloadingSpecialListActivity(
        ReloadingSpecialListActivity instance) {
      // Only the list adapter is injected. This screen gets no presenter from this component.
      ReloadingSpecialListActivity_MembersInjector.injectMReloadingSpecialListAdapter(instance, new ReloadingSpecialListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ReloadingSpecialDetailsActivity injectReloadingSpecialDetailsActivity(
        ReloadingSpecialDetailsActivity instance) {
      // Uses CollectionPresenterInjector rather than ActivityPresenterInjector. Changing the
      // presenter here means changing this call, not the common activity path.
      CollectionPresenterInjector.injectPresenter(instance, new CollectionMaterialPagePresenter());
      // A ReloadingAdapter is also built for SenceListFragment. Each screen gets its own instance.
      ReloadingSpecialDetailsActivity_MembersInjector.injectMReloadingAdapter(instance, new ReloadingAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity receives only its bottom navigation adapter.
      MainBottomNavigationAdapterInjector.injectAdapter(instance, new MainBottomNavigationAdapter());
      return instance;
    }
  }

  /**
   * Collects the View for a view component attached to an activity, with ancestors fixed by the
   * constructor.
   */
  public static final class ViewCBuilder implements HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view throws NullPointerException immediately.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was never called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Holds only its ancestors and exposes no injection methods of its own.
   */
  public static final class ViewCImpl extends HiltComponents.ViewC {
    public final ViewCImpl viewCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle before build(). The activity component
   * hands out a new instance of this builder each time.
   */
  public static final class ViewModelCBuilder implements HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null throws NullPointerException here. Calling the setter again replaces the earlier
      // handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public HiltComponents.ViewModelC build() {
      // The handle is checked first, so if both values are missing the failure names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Holds its ancestors and answers view-model lookups. Its map has no entries.
   */
  public static final class ViewModelCImpl extends HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Every key lookup in this immutable map finds nothing, and it cannot be added to at
      // runtime.
      return ImmutableMap.<String, Provider<ViewModel>>of();
    }
  }

  /**
   * Collects the Fragment for a fragment component whose parents are the given activity and its
   * ancestors.
   */
  public static final class FragmentCBuilder implements HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws NullPointerException immediately.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Injects fragment screens. Its public entry points forward to per-screen helpers that set
   * presenters and adapters through static injector classes, as ActivityCImpl does for activities.
   */
  public static final class FragmentCImpl extends HiltComponents.FragmentC {
    /**
     * Self-reference passed to ViewWithFragmentCBuilder so child view components know their
     * fragment parent.
     */
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * One of four injectMembers overloads here. The argument's compile-time type picks which
     * fragment helper runs.
     */
    @Override
    public void injectMembers(SenceTabSubFragment arg0) {
      injectSenceTabSubFragment(arg0);
    }

    @Override
    public void injectContentStoryboardFragmentComponent(ContentStoryboardFragment arg0) {
      injectContentStoryboardFragment(arg0);
    }

    @Override
    public void injectGuidePageFragment(GuidePageFragment guidePageFragment) {
    }

    @Override
    public void injectHomeFragmentComponent(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }

    @Override
    public void injectAiPaintingModelFragmentComponent(AiPaintingModelFragment arg0) {
      injectAiPaintingModelFragment(arg0);
    }

    @Override
    public void injectAiCreationFragmentComponent(AiCreationFragment arg0) {
      injectAiCreationFragment(arg0);
    }

    @Override
    public void injectAiCreationListFragmentComponent(AiCreationListFragment arg0) {
      injectAiCreationListFragment(arg0);
    }

    @Override
    public void injectAiVideoFragmentComponent(AiVideoFragment arg0) {
      injectAiVideoFragment(arg0);
    }

    @Override
    public void injectAiVideoListFragmentComponent(AiVideoListFragment arg0) {
      injectAiVideoListFragment(arg0);
    }

    @Override
    public void injectMineFragmentComponent(MineFragment arg0) {
      injectMineFragment(arg0);
    }

    @Override
    public void injectChoiceParamFragmentComponent(ChoiceParamFragment arg0) {
      injectChoiceParamFragment(arg0);
    }

    @Override
    public void injectMembers(SenceListFragment arg0) {
      injectSenceListFragment(arg0);
    }

    @Override
    public void injectMembers(SenceTabFragment1 arg0) {
      injectSenceTabFragment1(arg0);
    }

    @Override
    public void injectMembers(SenceTabFragment2 arg0) {
      injectSenceTabFragment2(arg0);
    }

    @Override
    public void injectPreviewADFragment(PreviewADFragment previewADFragment) {
    }

    @Override
    public void injectAiDialogueFragmentComponent(AiDialogueFragment arg0) {
      injectAiDialogueFragment(arg0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity component, so a fragment gets a new factory per call with
      // the same empty key set as its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder getViewWithFragmentComponentBuilder() {
      // Each call returns a new builder carrying this fragment component and all of its ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @CanIgnoreReturnValue
    public final ContentStoryboardFragment injectContentStoryboardFragment(
        ContentStoryboardFragment instance) {
      // The storyboard fragment gets a ContentReviewPresenter and a ContentStoryboardAdapter
      // through two separate injector classes.
      FragmentPresenterInjector.injectPresenter(instance, new ContentReviewPresenter());
      ContentStoryboardAdapterInjector.injectAdapter(instance, new ContentStoryboardAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SenceListFragment injectSenceListFragment(SenceListFragment instance) {
      // List fragments go through ListFragmentPresenterInjector instead of
      // FragmentPresenterInjector, and they also receive a ReloadingAdapter.
      ListFragmentPresenterInjector.injectPresenter(instance, new SceneMaterialPagePresenter());
      ListFragmentMembersInjector.injectReloadingAdapter(instance, new ReloadingAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiPaintingModelFragment injectAiPaintingModelFragment(AiPaintingModelFragment instance) {
      FragmentPresenterInjector.injectPresenter(instance, new PaintingModelPresenter());
      AiPaintingModelAdapterInjector.injectAdapter(instance, new AiPaintingModelAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SenceTabFragment1 injectSenceTabFragment1(SenceTabFragment1 instance) {
      // SenceTabFragment2 below gets the same presenter type. Each tab fragment still has its own
      // instance.
      FragmentPresenterInjector.injectPresenter(instance, new SceneCategoryDataPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final HomeFragment injectHomeFragment(HomeFragment instance) {
      // The home fragment pairs a ServiceCenterHomePresenter with a multi-item function adapter.
      FragmentPresenterInjector.injectPresenter(instance, new ServiceCenterHomePresenter());
      HomeFunctionAdapterInjector.injectAdapter(instance, new HomeFunctionMultiItemAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ChoiceParamFragment injectChoiceParamFragment(ChoiceParamFragment instance) {
      // ChoiceParamFragment gets five objects: a presenter and four adapters, one each for
      // dubbing, BGM, painting model and frame. Each is set through its own
      // ChoiceParamAdapterInjector method.
      FragmentPresenterInjector.injectPresenter(instance, new MaterialListPresenter());
      ChoiceParamAdapterInjector.injectDubbingAdapter(instance, new OneKeyVideoDubbingAdapter());
      ChoiceParamAdapterInjector.injectBgmAdapter(instance, new OneKeyVideoBGMAdapter());
      ChoiceParamAdapterInjector.injectPaintingModelAdapter(instance, new OneKeyVideoPaintingModelAdapter());
      ChoiceParamAdapterInjector.injectFrameAdapter(instance, new OneKeyVideoFrameAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiCreationFragment injectAiCreationFragment(AiCreationFragment instance) {
      // AiCreationFragment receives a SceneTabPresenter and no adapter.
      FragmentPresenterInjector.injectPresenter(instance, new SceneTabPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SenceTabFragment2 injectSenceTabFragment2(SenceTabFragment2 instance) {
      FragmentPresenterInjector.injectPresenter(instance, new SceneCategoryDataPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiVideoListFragment injectAiVideoListFragment(AiVideoListFragment instance) {
      // The presenter comes from app.creation's factory method. It is a different
      // MaterialPagePresenter class from the app.chat.onekeyvideo one used for
      // AiCreationListFragment.
      FragmentPresenterInjector.injectPresenter(instance, MaterialPagePresenter_Factory.newInstance());
      AiVideoAdapterInjector.injectAdapter(instance, new AiVideoAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SenceTabSubFragment injectSenceTabSubFragment(SenceTabSubFragment instance) {
      // The sub-tab fragment gets a SceneCategoryListPresenter and a ReloadingSpecialAdapter. The
      // adapter is set through TabSubFragmentMembersInjector.
      FragmentPresenterInjector.injectPresenter(instance, new SceneCategoryListPresenter());
      TabSubFragmentMembersInjector.injectReloadingSpecialAdapter(instance, new ReloadingSpecialAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiVideoFragment injectAiVideoFragment(AiVideoFragment instance) {
      // AiVideoFragment receives a TabListPresenter and no adapter.
      FragmentPresenterInjector.injectPresenter(instance, new TabListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MineFragment injectMineFragment(MineFragment instance) {
      // MineFragment receives a SubscribePresenter.
      FragmentPresenterInjector.injectPresenter(instance, new SubscribePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiDialogueFragment injectAiDialogueFragment(AiDialogueFragment instance) {
      // Dialogue fragments use DialogueFragmentPresenterInjector rather than
      // FragmentPresenterInjector for their presenter.
      DialogueFragmentPresenterInjector.injectPresenter(instance, new AiDialoguePresenter());
      AiDialogueAdapterInjector.injectAdapter(instance, new AiDialogueMessageAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiCreationListFragment injectAiCreationListFragment(AiCreationListFragment instance) {
      // MaterialPagePresenter here is the imported app.chat.onekeyvideo class, constructed
      // directly with new.
      FragmentPresenterInjector.injectPresenter(instance, new MaterialPagePresenter());
      AiCreationListAdapterInjector.injectAdapter(instance, new AiCreationAdapter());
      return instance;
    }
  }

  /**
   * Collects the View for a view component scoped under a fragment, with all four ancestors fixed
   * at construction.
   */
  public static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view throws NullPointerException immediately.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds references to its fragment, activity, retained and singleton ancestors and defines no
   * injection methods.
   */
  public static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentC {
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Needs no runtime argument, so build() succeeds whenever it is called. Each call creates a new
   * retained component.
   */
  public static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Sits between the singleton and activity components. It owns the one lazily created
   * ActivityRetainedLifecycle shared by every activity component it builds.
   */
  public static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() reads it to build the provider.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Stays null until initialize() runs from the constructor. Reading it earlier would fail.
     */
    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Must run before getActivityRetainedLifecycle is called. Running it from the constructor
      // makes that order hold for every instance.
      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // DoubleCheck.provider caches the first result under locking. The lifecycle is created on
      // the first get() and the same object is returned afterward. Id 0 selects the lifecycle case
      // in SwitchingProvider.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder getActivityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the cached provider. Later calls on this
      // component return that same object.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * One provider class serves a binding chosen by its integer id. Only id 0 is defined here.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
          // Calls the lifecycle module's static factory method. The unchecked cast is sound only
          // because id 0 is always paired with ActivityRetainedLifecycle in initialize().
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id fails at get() time rather than at construction. For example, a provider
          // built with id 1 throws AssertionError(1) on its first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Service for a service component that sits directly under the singleton root.
   */
  public static final class ServiceCBuilder implements HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws NullPointerException immediately.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds only its singleton parent and a self-reference, with no injection methods or bindings of
   * its own.
   */
  public static final class ServiceCImpl extends HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Root of the tree. It keeps no cached objects, so each retained or service component it builds
   * gets its own state.
   */
  public static final class SingletonCImpl extends HiltComponents.SingletonC {
    public final SingletonCImpl singletonCImpl = this;

    public SingletonCImpl() {
    }

    @Override
    public void inject(app arg0) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set, so this component contributes no flag value for the fragment context fix.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder getActivityRetainedComponentBuilder() {
      // Each call returns a new builder, and each build() from it gives a separate retained
      // component with its own lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder getServiceComponentBuilder() {
      // New builder per call. The caller must pass the Service in before build().
      return new ServiceCBuilder(singletonCImpl);
    }
  }
}
