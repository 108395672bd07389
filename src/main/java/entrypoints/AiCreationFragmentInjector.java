/*
 * Lists the creation fragment's injector as an entry point of Hilt's FragmentComponent; the class
 * is empty.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ai.chat.creation.fragment.AiCreationFragment_GeneratedInjector"
)
public class AiCreationFragmentInjector {}
