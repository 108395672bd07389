/*
 * Annotation pairs Hilt's ActivityComponent with the splash activity's injector entry point; the
 * class body is empty.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ai.chat.main.activity.AiChatSplashActivity_GeneratedInjector"
)
public class AiChatSplashActivityInjector {}
