package app.servicecenter.tasks;

import base.TabSubBaseFragmentInjector;

import presenter.SenceTabSubPresenter;

import SYxxqxq9.JJJYJ9_2;
import SYxxqxq9.SSxSqS9Jq_2;

import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingSpecialAdapter;
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment;

@JJJYJ9_2
@SYxxqxq9.YxM999_2
public final class TabSubFragmentMembersInjector implements J9qxx9Y9xM.MY9SSM_2<SenceTabSubFragment> {
  public final xJx9Y.qYxJS99SJ_2<SenceTabSubPresenter> supertypePresenterProvider;

  public final xJx9Y.qYxJS99SJ_2<ReloadingSpecialAdapter> supertypeAdapterProvider;

  /**
   * Providers are stored as given without null checks, so a null provider fails only when
   * injection runs.
   */
  public TabSubFragmentMembersInjector(
      xJx9Y.qYxJS99SJ_2<SenceTabSubPresenter> supertypePresenterProvider,
      xJx9Y.qYxJS99SJ_2<ReloadingSpecialAdapter> supertypeAdapterProvider) {
    this.supertypePresenterProvider = supertypePresenterProvider;
    this.supertypeAdapterProvider = supertypeAdapterProvider;
  }

  public static J9qxx9Y9xM.MY9SSM_2<SenceTabSubFragment> create(
      xJx9Y.qYxJS99SJ_2<SenceTabSubPresenter> supertypePresenterProvider,
      xJx9Y.qYxJS99SJ_2<ReloadingSpecialAdapter> supertypeAdapterProvider) {
    return new TabSubFragmentMembersInjector(supertypePresenterProvider, supertypeAdapterProvider);
  }

  /**
   * The presenter is set through the base-fragment injector first, then the adapter. get() is
   * called on each provider once per injection.
   */
  @Override
  public void MSJqxY9(SenceTabSubFragment instance) {
    TabSubBaseFragmentInjector
        .injectPresenter(instance, supertypePresenterProvider.get());
    injectReloadingSpecialAdapter(instance, supertypeAdapterProvider.get());
  }

  /**
   * The string names the field written below.
   */
  @SSxSqS9Jq_2("com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment.mReloadingSpecialAdapter")
  public static void injectReloadingSpecialAdapter(SenceTabSubFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    // Overwrites any adapter already set, and a null value is stored as is.
    instance.mReloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
