/*
 * Pairs the ring login activity's injector with Hilt's ActivityComponent as an entry point; no
 * members.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.elvivan.lib_login.activity.RingLoginActivity_GeneratedInjector"
)
public class RingLoginActivityInjector {}
