/*
 * A Hilt entry point installed in ActivityComponent; its inject method lets that component inject
 * ReloadingSpecialListActivity.
 */
package app.reloading.di;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialListActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = ReloadingSpecialListActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ReloadingSpecialListInjector {

    void inject(ReloadingSpecialListActivity activity);

}
