/*
 * Empty class whose annotation lists the ContentStoryboardFragment injector as a
 * fragment-component entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.ai.chat.creation.fragment.ContentStoryboardFragment_GeneratedInjector")
public class ContentStoryboardFragmentEntryPoint {
}
