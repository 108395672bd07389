/*
 * Empty class whose annotation lists the SetCallShowPayActivity injector as an activity-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.module.auth.activity.SetCallShowPayActivity_GeneratedInjector")
public class SetCallShowPayActivityEntryPoint {
}
