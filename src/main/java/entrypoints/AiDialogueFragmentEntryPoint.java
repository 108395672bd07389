/*
 * Empty class whose annotation lists the AiDialogueFragment injector as a fragment-component entry
 * point.
 */
package entrypoints;

@aggregated.EntryPointMetadata(
        components = "dagger.hilt.android.components.FragmentComponent",
        entryPoints = "com.ai.chat.dialogue.AiDialogueFragment_GeneratedInjector")
public class AiDialogueFragmentEntryPoint {
}
