/*
 * Empty class whose annotation lists the OneKeyVideoCustomActivity injector as an
 * activity-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.ActivityComponent",
        entryPoints = "com.ai.chat.creation.activity.OneKeyVideoCustomActivity_GeneratedInjector")
public class OneKeyVideoCustomActivityEntryPoint {
}
