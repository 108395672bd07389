/*
 * A Hilt entry point installed in the activity component; its inject method lets that component
 * fill ReloadingSpecialDetailsActivity's injected members.
 */
package app.reloading.di;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = ReloadingSpecialDetailsActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ReloadingSpecialDetailsInjector {
    void    inject(ReloadingSpecialDetailsActivity activity);
}
