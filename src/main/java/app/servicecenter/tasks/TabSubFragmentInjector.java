/*
 * Declares the Hilt entry point in the fragment component that lets the component inject fields
 * into a SenceTabSubFragment instance.
 */
package app.servicecenter.tasks;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = SenceTabSubFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface TabSubFragmentInjector {
    void injectMembers(SenceTabSubFragment instance);
}
