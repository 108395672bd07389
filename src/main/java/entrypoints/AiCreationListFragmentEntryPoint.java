/*
 * Empty class whose annotation lists the AiCreationListFragment injector as a fragment-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.ai.chat.creation.fragment.AiCreationListFragment_GeneratedInjector")
public class AiCreationListFragmentEntryPoint {
}
