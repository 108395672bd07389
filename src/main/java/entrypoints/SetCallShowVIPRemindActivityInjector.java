/*
 * Annotation names the call-show VIP reminder activity's injector as an entry point of Hilt's
 * ActivityComponent; empty class.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.elvivan.module.auth.activity.SetCallShowVIPRemindActivity_GeneratedInjector"
)
public class SetCallShowVIPRemindActivityInjector {}
