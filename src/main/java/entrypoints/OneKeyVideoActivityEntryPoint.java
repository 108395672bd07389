/*
 * Empty class whose annotation lists the OneKeyVideoActivity injector as an activity-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.ai.chat.creation.activity.OneKeyVideoActivity_GeneratedInjector")
public class OneKeyVideoActivityEntryPoint {
}
