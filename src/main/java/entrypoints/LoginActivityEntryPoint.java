/*
 * Empty class whose annotation lists the LoginActivity injector as an activity-component entry
 * point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.lib_login.activity.LoginActivity_GeneratedInjector")
public class LoginActivityEntryPoint {
}
