package app.reloading.di;

import SqSqS.MSJqxY9_2;

import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialListActivity;

@SSYS9S.YxM999_2
@MSJqxY9_2(topLevelClass = ReloadingSpecialListActivity.class)
@xMJYYJ.YxM999_2(MYqYYx.MSJqxY9_2.class)
public interface ReloadingSpecialListInjector {

    /**
     * The annotation binds this single inject method to ReloadingSpecialListActivity.
     */
    void inject(ReloadingSpecialListActivity activity);

}
