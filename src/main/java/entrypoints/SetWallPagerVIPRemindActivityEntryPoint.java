/*
 * Empty class whose annotation lists the SetWallPagerVIPRemindActivity injector as an
 * activity-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.module.auth.activity.SetWallPagerVIPRemindActivity_GeneratedInjector")
public class SetWallPagerVIPRemindActivityEntryPoint {
}
