/*
 * Empty class whose annotation lists the SetWallPagerPayActivity injector as an activity-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.module.auth.activity.SetWallPagerPayActivity_GeneratedInjector")
public class SetWallPagerPayActivityEntryPoint {
}
