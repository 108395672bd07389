package app.reloading.di;

import SqSqS.MSJqxY9_2;

import com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity;

@SSYS9S.YxM999_2
@MSJqxY9_2(topLevelClass = ReloadingSpecialDetailsActivity.class)
@xMJYYJ.YxM999_2(MYqYYx.MSJqxY9_2.class)
public interface ReloadingSpecialDetailsInjector {
    /**
     * The annotation binds this single inject method to ReloadingSpecialDetailsActivity.
     */
    void    inject(ReloadingSpecialDetailsActivity activity);
}
