/*
 * Injects a SenceTabSubFragment in two steps. First, the SceneCategoryListPresenter goes through
 * FragmentPresenterInjector.injectPresenter. Then a ReloadingSpecialAdapter is assigned directly
 * to the mReloadingSpecialAdapter field. Both providers are fixed at construction, and each is
 * asked for a value on every injectMembers call.
 */
package app.servicecenter.tasks;

import mvpfragment.FragmentPresenterInjector;

import app.servicecenter.material.SceneCategoryListPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class TabSubFragmentMembersInjector implements dagger.MembersInjector<SenceTabSubFragment> {
  /**
   * Queried once per injection; whether fragments share a presenter depends on the provider passed
   * in.
   */
  public final javax.inject.Provider<SceneCategoryListPresenter> supertypePresenterProvider;

  public final javax.inject.Provider<ReloadingSpecialAdapter> supertypeAdapterProvider;

  public TabSubFragmentMembersInjector(
      javax.inject.Provider<SceneCategoryListPresenter> supertypePresenterProvider,
      javax.inject.Provider<ReloadingSpecialAdapter> supertypeAdapterProvider) {
    this.supertypePresenterProvider = supertypePresenterProvider;
    this.supertypeAdapterProvider = supertypeAdapterProvider;
  }

  /**
   * A static factory that only forwards to the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static dagger.MembersInjector<SenceTabSubFragment> create(
      javax.inject.Provider<SceneCategoryListPresenter> supertypePresenterProvider,
      javax.inject.Provider<ReloadingSpecialAdapter> supertypeAdapterProvider) {
    return new TabSubFragmentMembersInjector(supertypePresenterProvider, supertypeAdapterProvider);
  }

  @Override
  public void injectMembers(SenceTabSubFragment instance) {
    FragmentPresenterInjector
        .injectPresenter(instance, supertypePresenterProvider.get());
    injectReloadingSpecialAdapter(instance, supertypeAdapterProvider.get());
  }

  @InjectedFieldSignature("com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment.mReloadingSpecialAdapter")
  public static void injectReloadingSpecialAdapter(SenceTabSubFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.mReloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
