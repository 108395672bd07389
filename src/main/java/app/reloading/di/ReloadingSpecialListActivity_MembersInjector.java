/*
 * Dagger field injector for ReloadingSpecialListActivity with one dependency. create wraps a
 * single adapter provider, and injectMembers takes an adapter from it and stores it in the
 * activity through the static helper, which can also be called on its own.
 */
package app.reloading.di;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;

import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialListActivity;
import com.elvivan.implement_module_servicecenter.tab.adapter.ReloadingSpecialListAdapter;

import javax.inject.Provider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ReloadingSpecialListActivity_MembersInjector implements MembersInjector<ReloadingSpecialListActivity> {
  public final Provider<ReloadingSpecialListAdapter> mReloadingSpecialListAdapterProvider;

  public ReloadingSpecialListActivity_MembersInjector(
      Provider<ReloadingSpecialListAdapter> mReloadingSpecialListAdapterProvider) {
    this.mReloadingSpecialListAdapterProvider = mReloadingSpecialListAdapterProvider;
  }

  public static MembersInjector<ReloadingSpecialListActivity> create(
      Provider<ReloadingSpecialListAdapter> mReloadingSpecialListAdapterProvider) {
    return new ReloadingSpecialListActivity_MembersInjector(mReloadingSpecialListAdapterProvider);}

  @Override
  public void injectMembers(ReloadingSpecialListActivity instance) {
    // get() is called at each injection rather than at construction, so the provider decides on
    // every call which instance is returned.
    injectMReloadingSpecialListAdapter(instance, mReloadingSpecialListAdapterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialListActivity.mReloadingSpecialListAdapter")
  public static void injectMReloadingSpecialListAdapter(ReloadingSpecialListActivity instance,
      ReloadingSpecialListAdapter mReloadingSpecialListAdapter) {
    // This direct write needs the field to be public, because the activity is in another package.
    instance.mReloadingSpecialListAdapter = mReloadingSpecialListAdapter;
  }
}
