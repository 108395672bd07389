/*
 * Injects a SenceListFragment. The presenter is passed to
 * ListFragmentPresenterInjector.injectPresenter, and the ReloadingAdapter is written straight into
 * the mReloadingAdapter field. The providers are fixed at construction and are queried afresh on
 * every injectMembers call.
 */
package app.servicecenter.tasks;

import mvpfragment.ListFragmentPresenterInjector;

import app.servicecenter.material.SceneMaterialPagePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ListFragmentMembersInjector implements dagger.MembersInjector<SenceListFragment> {
  /**
   * Queried once per injection; whether fragments share an instance depends on the provider it was
   * given.
   */
  public final javax.inject.Provider<SceneMaterialPagePresenter> supertypePresenterProvider;

  public final javax.inject.Provider<ReloadingAdapter> supertypeAdapterProvider;

  public ListFragmentMembersInjector(
      javax.inject.Provider<SceneMaterialPagePresenter> supertypePresenterProvider,
      javax.inject.Provider<ReloadingAdapter> supertypeAdapterProvider) {
    this.supertypePresenterProvider = supertypePresenterProvider;
    this.supertypeAdapterProvider = supertypeAdapterProvider;
  }

  public static dagger.MembersInjector<SenceListFragment> create(
      javax.inject.Provider<SceneMaterialPagePresenter> supertypePresenterProvider,
      javax.inject.Provider<ReloadingAdapter> supertypeAdapterProvider) {
    return new ListFragmentMembersInjector(supertypePresenterProvider, supertypeAdapterProvider);
  }

  @Override
  public void injectMembers(SenceListFragment instance) {
    // The presenter goes first, then the adapter; each value is fetched from its provider just
    // before it is handed over.
    ListFragmentPresenterInjector
        .injectPresenter(instance, supertypePresenterProvider.get());
    injectReloadingAdapter(instance, supertypeAdapterProvider.get());
  }

  @InjectedFieldSignature("com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment.mReloadingAdapter")
  public static void injectReloadingAdapter(SenceListFragment instance,
      ReloadingAdapter mReloadingAdapter) {
    instance.mReloadingAdapter = mReloadingAdapter;
  }
}
