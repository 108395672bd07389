/*
 * Empty class whose annotation lists the ReloadingSpecialDetailsActivity generated injector as an
 * activity-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.implement_module_servicecenter.tab.activity.ReloadingSpecialDetailsActivity_GeneratedInjector")
public class ReloadingSpecialDetailsActivityEntryPoint {
}
