/*
 * Annotation names the SenceTabFragment2 injector as an entry point of Hilt's FragmentComponent;
 * the class is empty.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabFragment2_GeneratedInjector"
)
public class SenceTabFragment2Injector {}
