/*
 * Empty class whose annotation lists the RingNewLoginSendCodeActivity injector as an
 * activity-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.lib_login.activity.RingNewLoginSendCodeActivity_GeneratedInjector")
public class RingNewLoginSendCodeActivityEntryPoint {
}
