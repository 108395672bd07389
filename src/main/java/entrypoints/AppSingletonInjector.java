/*
 * Pairs the application-level injector with Hilt's SingletonComponent through the annotation
 * alone.
 */
package entrypoints;

import aggregated.EntryPointMetadata;

@EntryPointMetadata(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.elvivan.centerservice.app_GeneratedInjector"
)
public class AppSingletonInjector {}
