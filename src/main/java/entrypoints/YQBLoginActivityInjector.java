/*
 * Pairs the YQBLoginActivity injector with Hilt's ActivityComponent as an entry point; the class
 * has no members.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.elvivan.lib_login.activity.YQBLoginActivity_GeneratedInjector"
)
public class YQBLoginActivityInjector {}
