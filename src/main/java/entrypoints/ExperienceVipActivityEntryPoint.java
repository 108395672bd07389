/*
 * Empty class whose annotation lists the ExperienceVipActivity injector as an activity-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.lib_vip.activity.ExperienceVipActivity_GeneratedInjector")
public class ExperienceVipActivityEntryPoint {
}
