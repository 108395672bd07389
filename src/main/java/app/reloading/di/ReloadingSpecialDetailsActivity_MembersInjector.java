/*
 * Performs Dagger field injection for ReloadingSpecialDetailsActivity. create wraps two providers,
 * and injectMembers takes a presenter and an adapter from them and puts both into the activity
 * instance. The presenter goes through CollectionPresenterInjector.injectPresenter, while the
 * adapter is written by the static helper, which can also be called on its own.
 */
package app.reloading.di;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;

import app.servicecenter.material.CollectionMaterialPagePresenter;

import mvpactivity.CollectionPresenterInjector;

import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter;

import javax.inject.Provider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ReloadingSpecialDetailsActivity_MembersInjector implements MembersInjector<ReloadingSpecialDetailsActivity> {
  public final Provider<CollectionMaterialPagePresenter> presenterProvider;

  public final Provider<ReloadingAdapter> mReloadingAdapterProvider;

  public ReloadingSpecialDetailsActivity_MembersInjector(
      Provider<CollectionMaterialPagePresenter> presenterProvider,
      Provider<ReloadingAdapter> mReloadingAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.mReloadingAdapterProvider = mReloadingAdapterProvider;
  }

  public static MembersInjector<ReloadingSpecialDetailsActivity> create(
      Provider<CollectionMaterialPagePresenter> presenterProvider,
      Provider<ReloadingAdapter> mReloadingAdapterProvider) {
    return new ReloadingSpecialDetailsActivity_MembersInjector(
        presenterProvider, mReloadingAdapterProvider);
  }

  @Override
  public void injectMembers(ReloadingSpecialDetailsActivity instance) {
    // The providers are read here at injection time rather than in the constructor, so each
    // injectMembers call asks them again; the presenter is set before the adapter.
    CollectionPresenterInjector.injectPresenter(instance, presenterProvider.get());
    injectMReloadingAdapter(instance, mReloadingAdapterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity.mReloadingAdapter")
  public static void injectMReloadingAdapter(ReloadingSpecialDetailsActivity instance,
      ReloadingAdapter mReloadingAdapter) {
    // This direct write requires mReloadingAdapter to be public, because the activity class lives
    // in another package.
    instance.mReloadingAdapter = mReloadingAdapter;
  }
}
