/*
 * Annotation names the preview ad fragment's injector as an entry point of Hilt's
 * FragmentComponent; empty class.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.elvivan.implement_module_servicecenter.preview.fragment.PreviewADFragment_GeneratedInjector"
)
public class PreviewADFragmentInjector {}
