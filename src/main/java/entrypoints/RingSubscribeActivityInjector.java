/*
 * Pairs the ring subscribe activity's injector with Hilt's ActivityComponent as an entry point; no
 * members.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.elvivan.module.ringring.activity.RingSubscribeActivity_GeneratedInjector"
)
public class RingSubscribeActivityInjector {}
