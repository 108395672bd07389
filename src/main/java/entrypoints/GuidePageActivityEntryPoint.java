/*
 * Empty class whose annotation lists the GuidePageActivity injector as an activity-component entry
 * point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.implement_module_servicecenter.entrance.activity.GuidePageActivity_GeneratedInjector")
public class GuidePageActivityEntryPoint {
}
