/*
 * Annotation names the guide-page fragment's injector as an entry point of Hilt's
 * FragmentComponent; empty class.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.elvivan.implement_module_servicecenter.entrance.fragment.GuidePageFragment_GeneratedInjector"
)
public class GuidePageFragmentInjector {}
