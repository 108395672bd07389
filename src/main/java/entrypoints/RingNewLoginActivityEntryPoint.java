/*
 * Empty class whose annotation lists the RingNewLoginActivity injector as an activity-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.lib_login.activity.RingNewLoginActivity_GeneratedInjector")
public class RingNewLoginActivityEntryPoint {
}
