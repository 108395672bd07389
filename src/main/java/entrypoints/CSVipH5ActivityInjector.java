/*
 * Pairs an H5 VIP activity's injector with Hilt's ActivityComponent; the class has no members.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.elvivan.lib_vip.activity.CSVipH5Activity_GeneratedInjector"
)
public class CSVipH5ActivityInjector {}
