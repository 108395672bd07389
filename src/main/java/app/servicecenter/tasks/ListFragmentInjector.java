package app.servicecenter.tasks;

import SqSqS.MSJqxY9_2;

import com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment;

@SSYS9S.YxM999_2
@MSJqxY9_2(topLevelClass = SenceListFragment.class)
@xMJYYJ.YxM999_2(MYqYYx.qYxJS99SJ_2.class)
public interface ListFragmentInjector {
    /**
     * Fills the injected members of the given fragment instance in place.
     */
    void injectMembers(SenceListFragment instance);
}
