/*
 * Empty class whose annotation lists the OneKeyVideoManageActivity injector as an
 * activity-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.ai.chat.mine.activity.OneKeyVideoManageActivity_GeneratedInjector")
public class OneKeyVideoManageActivityEntryPoint {
}
