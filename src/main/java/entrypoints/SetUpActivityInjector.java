/*
 * Annotation names the setup activity's injector as an entry point of Hilt's ActivityComponent;
 * the class is empty.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.elvivan.implement_module_servicecenter.mine.activity.SetUpActivity_GeneratedInjector"
)
public class SetUpActivityInjector {}
