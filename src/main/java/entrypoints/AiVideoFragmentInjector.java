/*
 * Names the video fragment's injector as a FragmentComponent entry point; the body holds nothing.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ai.chat.video.AiVideoFragment_GeneratedInjector"
)
public class AiVideoFragmentInjector {}
