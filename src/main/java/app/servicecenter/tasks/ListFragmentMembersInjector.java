package app.servicecenter.tasks;

import base.ListBaseFragmentInjector;

import presenter.SenceListPresenter;

import SYxxqxq9.JJJYJ9_2;
import SYxxqxq9.SSxSqS9Jq_2;

import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingAdapter;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment;

@JJJYJ9_2
@SYxxqxq9.YxM999_2
public final class ListFragmentMembersInjector implements J9qxx9Y9xM.MY9SSM_2<SenceListFragment> {
  public final xJx9Y.qYxJS99SJ_2<SenceListPresenter> supertypePresenterProvider;

  public final xJx9Y.qYxJS99SJ_2<ReloadingAdapter> supertypeAdapterProvider;

  /**
   * Providers are stored as given without null checks, so a null provider fails only when
   * injection runs.
   */
  public ListFragmentMembersInjector(
      xJx9Y.qYxJS99SJ_2<SenceListPresenter> supertypePresenterProvider,
      xJx9Y.qYxJS99SJ_2<ReloadingAdapter> supertypeAdapterProvider) {
    this.supertypePresenterProvider = supertypePresenterProvider;
    this.supertypeAdapterProvider = supertypeAdapterProvider;
  }

  public static J9qxx9Y9xM.MY9SSM_2<SenceListFragment> create(
      xJx9Y.qYxJS99SJ_2<SenceListPresenter> supertypePresenterProvider,
      xJx9Y.qYxJS99SJ_2<ReloadingAdapter> supertypeAdapterProvider) {
    return new ListFragmentMembersInjector(supertypePresenterProvider, supertypeAdapterProvider);
  }

  /**
   * The presenter is set through the base-fragment injector first, then the adapter. get() is
   * called on each provider once per injection.
   */
  @Override
  public void MSJqxY9(SenceListFragment instance) {
    ListBaseFragmentInjector
        .injectPresenter(instance, supertypePresenterProvider.get());
    injectReloadingAdapter(instance, supertypeAdapterProvider.get());
  }

  /**
   * The string names the field written below.
   */
  @SSxSqS9Jq_2("com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment.mReloadingAdapter")
  public static void injectReloadingAdapter(SenceListFragment instance,
      ReloadingAdapter mReloadingAdapter) {
    // Overwrites any adapter already set, and a null value is stored as is.
    instance.mReloadingAdapter = mReloadingAdapter;
  }
}
