/*
 * Empty class whose annotation lists the AiPaintingModelFragment injector as a fragment-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.ai.chat.painting.AiPaintingModelFragment_GeneratedInjector")
public class AiPaintingModelFragmentEntryPoint {
}
