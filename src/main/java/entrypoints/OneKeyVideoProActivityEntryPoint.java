/*
 * Empty class whose annotation lists the OneKeyVideoProActivity injector as an activity-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.ai.chat.creation.activity.OneKeyVideoProActivity_GeneratedInjector")
public class OneKeyVideoProActivityEntryPoint {
}
