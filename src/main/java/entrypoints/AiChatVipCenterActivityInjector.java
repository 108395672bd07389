/*
 * Lists the VIP-center activity's injector as an entry point for Hilt's ActivityComponent; the
 * class has no members.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ai.chat.mine.activity.AiChatVipCenterActivity_GeneratedInjector"
)
public class AiChatVipCenterActivityInjector {}
