/*
 * Empty class whose annotation lists the AiVideoListFragment injector as a fragment-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.ai.chat.video.AiVideoListFragment_GeneratedInjector")
public class AiVideoListFragmentEntryPoint {
}
