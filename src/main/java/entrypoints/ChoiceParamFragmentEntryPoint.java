/*
 * Empty class whose annotation lists the ChoiceParamFragment injector as a fragment-component
 * entry point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.ai.chat.creation.fragment.ChoiceParamFragment_GeneratedInjector")
public class ChoiceParamFragmentEntryPoint {
}
