/*
 * Annotation names the filing-info activity's injector as an entry point of Hilt's
 * ActivityComponent; empty class.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.elvivan.implement_module_servicecenter.mine.activity.FilingInfoActivity_GeneratedInjector"
)
public class FilingInfoActivityInjector {}
