/*
 * Empty class whose annotation lists the SplashVipCenterActivity injector as an activity-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.elvivan.lib_vip.activity.SplashVipCenterActivity_GeneratedInjector")
public class SplashVipCenterActivityEntryPoint {
}
