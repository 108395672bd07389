/*
 * Empty class whose annotation lists the AiPaintingActivity injector as an activity-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.ai.chat.painting.activity.AiPaintingActivity_GeneratedInjector")
public class AiPaintingActivityEntryPoint {
}
