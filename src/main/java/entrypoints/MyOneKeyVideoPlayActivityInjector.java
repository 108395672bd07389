/*
 * Pairs the one-key video play activity's injector with Hilt's ActivityComponent; the class body
 * is empty.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ai.chat.creation.activity.MyOneKeyVideoPlayActivity_GeneratedInjector"
)
public class MyOneKeyVideoPlayActivityInjector {}
