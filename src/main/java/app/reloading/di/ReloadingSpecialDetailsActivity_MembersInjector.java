package app.reloading.di;

import J9qxx9Y9xM.MY9SSM_2;

import SYxxqxq9.JJJYJ9_2;

import app.servicecenter.material.CollectionMaterialPagePresenter;

import base.BaseActivityMembersInjector;

import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter;

import xJx9Y.qYxJS99SJ_2;

@JJJYJ9_2
@SYxxqxq9.YxM999_2
public final class ReloadingSpecialDetailsActivity_MembersInjector implements MY9SSM_2<ReloadingSpecialDetailsActivity> {
  /**
   * Both provider fields are final and are set only in the constructor.
   */
  public final qYxJS99SJ_2<CollectionMaterialPagePresenter> presenterProvider;

  public final qYxJS99SJ_2<ReloadingAdapter> mReloadingAdapterProvider;

  public ReloadingSpecialDetailsActivity_MembersInjector(
      qYxJS99SJ_2<CollectionMaterialPagePresenter> presenterProvider,
      qYxJS99SJ_2<ReloadingAdapter> mReloadingAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.mReloadingAdapterProvider = mReloadingAdapterProvider;
  }

  public static MY9SSM_2<ReloadingSpecialDetailsActivity> create(
      qYxJS99SJ_2<CollectionMaterialPagePresenter> presenterProvider,
      qYxJS99SJ_2<ReloadingAdapter> mReloadingAdapterProvider) {
    return new ReloadingSpecialDetailsActivity_MembersInjector(
        presenterProvider, mReloadingAdapterProvider);
  }

  /**
   * The presenter goes in first through the shared base injector, then the adapter. get() runs
   * once per field on every injection.
   */
  @Override
  public void MSJqxY9(ReloadingSpecialDetailsActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMReloadingAdapter(instance, mReloadingAdapterProvider.get());
  }

  /**
   * The annotation string must name the exact field assigned below.
   */
  @SYxxqxq9.SSxSqS9Jq_2("com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity.mReloadingAdapter")
  public static void injectMReloadingAdapter(ReloadingSpecialDetailsActivity instance,
      ReloadingAdapter mReloadingAdapter) {
    // This writes across packages, so the activity field must stay public.
    instance.mReloadingAdapter = mReloadingAdapter;
  }
}
