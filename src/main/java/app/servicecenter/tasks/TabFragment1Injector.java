/*
 * Declares the Hilt entry point in the fragment component that lets the component inject fields
 * into a SenceTabFragment1 instance.
 */
package app.servicecenter.tasks;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabFragment1;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = SenceTabFragment1.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface TabFragment1Injector {
    void injectMembers(SenceTabFragment1 instance);
}
