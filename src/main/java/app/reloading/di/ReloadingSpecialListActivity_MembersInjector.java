package app.reloading.di;

import J9qxx9Y9xM.MY9SSM_2;

import SYxxqxq9.JJJYJ9_2;

import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialListActivity;
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingSpecialListAdapter;

import xJx9Y.qYxJS99SJ_2;

@JJJYJ9_2
@SYxxqxq9.YxM999_2
public final class ReloadingSpecialListActivity_MembersInjector implements MY9SSM_2<ReloadingSpecialListActivity> {
  public final qYxJS99SJ_2<ReloadingSpecialListAdapter> mReloadingSpecialListAdapterProvider;

  public ReloadingSpecialListActivity_MembersInjector(
      qYxJS99SJ_2<ReloadingSpecialListAdapter> mReloadingSpecialListAdapterProvider) {
    this.mReloadingSpecialListAdapterProvider = mReloadingSpecialListAdapterProvider;
  }

  /**
   * Each call builds a new injector around the given provider field.
   */
  public static MY9SSM_2<ReloadingSpecialListActivity> create(
      qYxJS99SJ_2<ReloadingSpecialListAdapter> mReloadingSpecialListAdapterProvider) {
    return new ReloadingSpecialListActivity_MembersInjector(mReloadingSpecialListAdapterProvider);}

  /**
   * Calls get() on every injection, so each activity receives what the provider yields at that
   * moment.
   */
  @Override
  public void MSJqxY9(ReloadingSpecialListActivity instance) {
    injectMReloadingSpecialListAdapter(instance, mReloadingSpecialListAdapterProvider.get());
  }

  /**
   * The annotation string names the field written below and must match it if the field is renamed.
   */
  @SYxxqxq9.SSxSqS9Jq_2("com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialListActivity.mReloadingSpecialListAdapter")
  public static void injectMReloadingSpecialListAdapter(ReloadingSpecialListActivity instance,
      ReloadingSpecialListAdapter mReloadingSpecialListAdapter) {
    // This writes across packages, so the activity field must stay public.
    instance.mReloadingSpecialListAdapter = mReloadingSpecialListAdapter;
  }
}
