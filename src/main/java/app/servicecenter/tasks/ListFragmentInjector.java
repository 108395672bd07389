/*
 * Declares the Hilt entry point in the fragment component that lets the component inject fields
 * into a SenceListFragment instance.
 */
package app.servicecenter.tasks;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = SenceListFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ListFragmentInjector {
    void injectMembers(SenceListFragment instance);
}
