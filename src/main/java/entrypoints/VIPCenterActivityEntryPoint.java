/*
 * Empty class whose annotation lists the VIPCenterActivity injector as an activity-component entry
 * point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.lib_vip.activity.VIPCenterActivity_GeneratedInjector")
public class VIPCenterActivityEntryPoint {
}
