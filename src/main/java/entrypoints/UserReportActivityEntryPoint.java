/*
 * Empty class whose annotation lists the UserReportActivity generated injector as an
 * activity-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.implement_module_servicecenter.mine.activity.UserReportActivity_GeneratedInjector")
public class UserReportActivityEntryPoint {
}
